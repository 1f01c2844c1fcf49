package app.media;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import com.ixvilin.sanjab.feature.splash.SplashActivity;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Rating;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import app.login.handlers.DispatchingCallback;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.util.Util;

import com.google.common.collect.ImmutableList;

/**
 * One handler serves many callback interfaces. Only fromBundle and apply switch on kind; every
 * other override behaves the same for all kinds.
 */
public final class MultiTaskHandler implements OnFailureListener, OnCompleteListener, com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function, Bundleable.Creator, com.google.android.exoplayer2.util.ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent, com.google.android.exoplayer2.util.Consumer, com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference, com.google.android.exoplayer2.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, com.google.android.exoplayer2.extractor.ExtractorsFactory, com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate {

	/**
	 * fromBundle handles 10 to 13 and 17 to 19, and apply handles 4 to 6. Any other value falls to
	 * the default branch of each switch.
	 */
	public final int kind;

	public MultiTaskHandler(int i) {
		this.kind = i;
	}

	@Override
	public final Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
		int[] extractorOrder = com.google.android.exoplayer2.extractor.DefaultExtractorsFactory.DEFAULT_EXTRACTOR_ORDER;
		// The class is loaded by name at run time. A missing class throws ClassNotFoundException,
		// a class that is not an a9.i_2 throws ClassCastException, and a missing no-arg
		// constructor throws NoSuchMethodException.
		return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(com.google.android.exoplayer2.extractor.Extractor.class)
				.getConstructor();
	}

	@Override
	public final void accept(Object item) {
		((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) item).drmKeysLoaded();
	}

	public final com.google.android.exoplayer2.extractor.Extractor[] createExtractors() {
		// Each call builds a new array holding a new instance, so no two callers share one.
		return new com.google.android.exoplayer2.extractor.Extractor[]{new com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor()};
	}

	@Override
	public final void invoke(Object obj, com.google.android.exoplayer2.util.FlagSet flags) {
		com.google.android.exoplayer2.analytics.AnalyticsListener listener = (com.google.android.exoplayer2.analytics.AnalyticsListener) obj;
	}

	@Override
	public final com.google.android.exoplayer2.extractor.Extractor[] createExtractors(Uri uri, Map map) {
		// uri and map are ignored, and the result is the same as c().
		return createExtractors();
	}

	// Accepts the frame ids C,O,M,M and M,L,L,T (four-letter ids, or three letters in major version 2).
	@Override
	public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
		return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
				|| id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
	}

	@Override
	public final void release() {
	}

	@Override
	public final void invoke(Object obj) {
		Player.Listener listener = (Player.Listener) obj;
		int i = com.google.android.exoplayer2.ExoPlayerImpl.l0;
		// Each call hands the listener a newly built exception that wraps a timeout exception.
		listener.onPlayerError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));
	}

	@Override
	public final Bundleable fromBundle(Bundle bundle) {
		// Each case rebuilds one type from its bundle. Absent keys fall back to defaults, so a
		// partial bundle still yields an object.
		switch (kind) {
			case 10: {
				com.google.android.exoplayer2.Format defaults = com.google.android.exoplayer2.Format.DEFAULT;
				com.google.android.exoplayer2.Format.Builder builder = new com.google.android.exoplayer2.Format.Builder();
				if (bundle != null) {
					// The class loader is set before the getParcelable calls below, which need it
					// to find their classes.
					ClassLoader classLoader = com.google.android.exoplayer2.util.BundleableUtil.class.getClassLoader();
					int sdkInt = Util.SDK_INT;
					bundle.setClassLoader(classLoader);
				}
				String id = bundle.getString(com.google.android.exoplayer2.Format.FIELD_ID);
				// getString yields null for an absent key, so each string falls back to the value
				// in defaults.
				builder.id = id == null ? defaults.id : id;
				String label = bundle.getString(com.google.android.exoplayer2.Format.FIELD_LABEL);
				builder.label = label == null ? defaults.label : label;
				String language = bundle.getString(com.google.android.exoplayer2.Format.FIELD_LANGUAGE);
				builder.language = language == null ? defaults.language : language;
				builder.selectionFlags = bundle.getInt(com.google.android.exoplayer2.Format.FIELD_SELECTION_FLAGS, defaults.selectionFlags);
				builder.roleFlags = bundle.getInt(com.google.android.exoplayer2.Format.FIELD_ROLE_FLAGS, defaults.roleFlags);
				builder.averageBitrate = bundle.getInt(com.google.android.exoplayer2.Format.FIELD_AVERAGE_BITRATE, defaults.averageBitrate);
				builder.peakBitrate = bundle.getInt(com.google.android.exoplayer2.Format.FIELD_PEAK_BITRATE, defaults.peakBitrate);
				String codecs = bundle.getString(com.google.android.exoplayer2.Format.FIELD_CODECS);
				builder.codecs = codecs == null ? defaults.codecs : codecs;
				Metadata metadata = (Metadata) bundle.getParcelable(com.google.android.exoplayer2.Format.FIELD_METADATA);
				builder.metadata = metadata == null ? defaults.metadata : metadata;
				String containerMimeType = bundle.getString(com.google.android.exoplayer2.Format.FIELD_CONTAINER_MIME_TYPE);
				builder.containerMimeType = containerMimeType == null ? defaults.containerMimeType : containerMimeType;
				String sampleMimeType = bundle.getString(com.google.android.exoplayer2.Format.FIELD_SAMPLE_MIME_TYPE);
				builder.sampleMimeType = sampleMimeType == null ? defaults.sampleMimeType : sampleMimeType;
				builder.maxInputSize = bundle.getInt(com.google.android.exoplayer2.Format.FIELD_MAX_INPUT_SIZE, defaults.maxInputSize);
				// Byte arrays sit under consecutive indexed keys starting at 0, and the first
				// missing index ends the list. For example, with entries at 0, 1 and 3, only two
				// are read and index 3 is lost.
				ArrayList list = new ArrayList<>();
				int index = 0;
				while (true) {
					byte[] byteArray = bundle.getByteArray(com.google.android.exoplayer2.Format.keyForInitializationData(index));
					if (byteArray == null) {
						builder.initializationData = list;
						// There is no default here, so an absent DrmInitData stays null.
						builder.drmInitData = (DrmInitData) bundle.getParcelable(com.google.android.exoplayer2.Format.FIELD_DRM_INIT_DATA);
						builder.subsampleOffsetUs = bundle.getLong(com.google.android.exoplayer2.Format.FIELD_SUBSAMPLE_OFFSET_US, defaults.subsampleOffsetUs);
						builder.width = bundle.getInt(com.google.android.exoplayer2.Format.FIELD_WIDTH, defaults.width);
						builder.height = bundle.getInt(com.google.android.exoplayer2.Format.FIELD_HEIGHT, defaults.height);
						builder.frameRate = bundle.getFloat(com.google.android.exoplayer2.Format.FIELD_FRAME_RATE, defaults.frameRate);
						builder.rotationDegrees = bundle.getInt(com.google.android.exoplayer2.Format.FIELD_ROTATION_DEGREES, defaults.rotationDegrees);
						builder.pixelWidthHeightRatio = bundle.getFloat(com.google.android.exoplayer2.Format.FIELD_PIXEL_WIDTH_HEIGHT_RATIO, defaults.pixelWidthHeightRatio);
						builder.projectionData = bundle.getByteArray(com.google.android.exoplayer2.Format.FIELD_PROJECTION_DATA);
						builder.stereoMode = bundle.getInt(com.google.android.exoplayer2.Format.FIELD_STEREO_MODE, defaults.stereoMode);
						Bundle colorBundle = bundle.getBundle(com.google.android.exoplayer2.Format.FIELD_COLOR_INFO);
						// Without a color bundle, builder.w keeps whatever value the builder
						// starts with.
						if (colorBundle != null) {
							builder.colorInfo = (com.google.android.exoplayer2.video.ColorInfo) com.google.android.exoplayer2.video.ColorInfo.CREATOR.fromBundle(colorBundle);
						}
						builder.channelCount = bundle.getInt(com.google.android.exoplayer2.Format.FIELD_CHANNEL_COUNT, defaults.channelCount);
						builder.sampleRate = bundle.getInt(com.google.android.exoplayer2.Format.FIELD_SAMPLE_RATE, defaults.sampleRate);
						builder.pcmEncoding = bundle.getInt(com.google.android.exoplayer2.Format.FIELD_PCM_ENCODING, defaults.pcmEncoding);
						builder.encoderDelay = bundle.getInt(com.google.android.exoplayer2.Format.FIELD_ENCODER_DELAY, defaults.encoderDelay);
						builder.encoderPadding = bundle.getInt(com.google.android.exoplayer2.Format.FIELD_ENCODER_PADDING, defaults.encoderPadding);
						builder.accessibilityChannel = bundle.getInt(com.google.android.exoplayer2.Format.FIELD_ACCESSIBILITY_CHANNEL, defaults.accessibilityChannel);
						builder.tileCountHorizontal = bundle.getInt(com.google.android.exoplayer2.Format.FIELD_TILE_COUNT_HORIZONTAL, defaults.tileCountHorizontal);
						builder.tileCountVertical = bundle.getInt(com.google.android.exoplayer2.Format.FIELD_TILE_COUNT_VERTICAL, defaults.tileCountVertical);
						builder.cryptoType = bundle.getInt(com.google.android.exoplayer2.Format.FIELD_CRYPTO_TYPE, defaults.cryptoType);
						return new com.google.android.exoplayer2.Format(builder);
					}
					list.add(byteArray);
					index++;
				}
			}
			case 11: {
				// getString with a fallback never gives null, so an absent id becomes the empty
				// string.
				String mediaId = bundle.getString(com.google.android.exoplayer2.MediaItem.FIELD_MEDIA_ID, "");
				// null check
				mediaId.getClass();
				Bundle liveBundle = bundle.getBundle(com.google.android.exoplayer2.MediaItem.FIELD_LIVE_CONFIGURATION);
				// Each nested bundle is optional, and an absent one is replaced by a shared static
				// instance.
				com.google.android.exoplayer2.MediaItem.LiveConfiguration liveConfiguration = liveBundle == null ? com.google.android.exoplayer2.MediaItem.LiveConfiguration.UNSET
						: (com.google.android.exoplayer2.MediaItem.LiveConfiguration) com.google.android.exoplayer2.MediaItem.LiveConfiguration.CREATOR.fromBundle(liveBundle);
				Bundle metadataBundle = bundle.getBundle(com.google.android.exoplayer2.MediaItem.FIELD_MEDIA_METADATA);
				MediaMetadata mediaMetadata = metadataBundle == null ? MediaMetadata.EMPTY : (MediaMetadata) MediaMetadata.CREATOR.fromBundle(metadataBundle);
				Bundle clippingBundle = bundle.getBundle(com.google.android.exoplayer2.MediaItem.FIELD_CLIPPING_PROPERTIES);
				com.google.android.exoplayer2.MediaItem.ClippingProperties clipping = clippingBundle == null ? com.google.android.exoplayer2.MediaItem.ClippingProperties.UNSET
						: (com.google.android.exoplayer2.MediaItem.ClippingProperties) com.google.android.exoplayer2.MediaItem.ClippingConfiguration.CREATOR.fromBundle(clippingBundle);
				Bundle requestBundle = bundle.getBundle(com.google.android.exoplayer2.MediaItem.FIELD_REQUEST_METADATA);
				com.google.android.exoplayer2.MediaItem.RequestMetadata requestMetadata = requestBundle == null ? com.google.android.exoplayer2.MediaItem.RequestMetadata.EMPTY
						: (com.google.android.exoplayer2.MediaItem.RequestMetadata) com.google.android.exoplayer2.MediaItem.RequestMetadata.CREATOR.fromBundle(requestBundle);
				return new com.google.android.exoplayer2.MediaItem(mediaId, clipping, null, liveConfiguration, mediaMetadata, requestMetadata);
			}
			case 12: {
				com.google.android.exoplayer2.MediaItem.LiveConfiguration defaults = com.google.android.exoplayer2.MediaItem.LiveConfiguration.UNSET;
				// The argument order must match the constructor, three longs then two floats, each
				// defaulting to the matching field of e_2.o.
				return new com.google.android.exoplayer2.MediaItem.LiveConfiguration(bundle.getLong(com.google.android.exoplayer2.MediaItem.LiveConfiguration.FIELD_TARGET_OFFSET_MS, defaults.targetOffsetMs),
						bundle.getLong(com.google.android.exoplayer2.MediaItem.LiveConfiguration.FIELD_MIN_OFFSET_MS, defaults.minOffsetMs),
						bundle.getLong(com.google.android.exoplayer2.MediaItem.LiveConfiguration.FIELD_MAX_OFFSET_MS, defaults.maxOffsetMs),
						bundle.getFloat(com.google.android.exoplayer2.MediaItem.LiveConfiguration.FIELD_MIN_PLAYBACK_SPEED, defaults.minPlaybackSpeed),
						bundle.getFloat(com.google.android.exoplayer2.MediaItem.LiveConfiguration.FIELD_MAX_PLAYBACK_SPEED, defaults.maxPlaybackSpeed));
			}
			case 13: {
				MediaMetadata defaults = MediaMetadata.EMPTY;
				MediaMetadata.Builder builder = new MediaMetadata.Builder();
				// getCharSequence returns null for absent keys, so these fields stay null rather
				// than taking values from defaults.
				builder.title = bundle.getCharSequence(MediaMetadata.FIELD_TITLE);
				builder.artist = bundle.getCharSequence(MediaMetadata.FIELD_ARTIST);
				builder.albumTitle = bundle.getCharSequence(MediaMetadata.FIELD_ALBUM_TITLE);
				builder.albumArtist = bundle.getCharSequence(MediaMetadata.FIELD_ALBUM_ARTIST);
				builder.displayTitle = bundle.getCharSequence(MediaMetadata.FIELD_DISPLAY_TITLE);
				builder.subtitle = bundle.getCharSequence(MediaMetadata.FIELD_SUBTITLE);
				builder.description = bundle.getCharSequence(MediaMetadata.FIELD_DESCRIPTION);
				byte[] byteArray = bundle.getByteArray(MediaMetadata.FIELD_ARTWORK_DATA);
				String typeKey = MediaMetadata.FIELD_ARTWORK_DATA_TYPE;
				// containsKey tells an absent key from a stored 0; getInt alone would turn an
				// absent key into 0.
				Integer integer = bundle.containsKey(typeKey) ? Integer.valueOf(bundle.getInt(typeKey)) : null;
				// The array is cloned, so later changes to the bundle's array do not reach the
				// builder.
				builder.artworkData = byteArray != null ? (byte[]) byteArray.clone() : null;
				builder.artworkDataType = integer;
				builder.artworkUri = (Uri) bundle.getParcelable(MediaMetadata.FIELD_ARTWORK_URI);
				builder.writer = bundle.getCharSequence(MediaMetadata.FIELD_WRITER);
				builder.composer = bundle.getCharSequence(MediaMetadata.FIELD_COMPOSER);
				builder.conductor = bundle.getCharSequence(MediaMetadata.FIELD_CONDUCTOR);
				builder.genre = bundle.getCharSequence(MediaMetadata.FIELD_GENRE);
				builder.compilation = bundle.getCharSequence(MediaMetadata.FIELD_COMPILATION);
				builder.station = bundle.getCharSequence(MediaMetadata.FIELD_STATION);
				builder.extras = bundle.getBundle(MediaMetadata.FIELD_EXTRAS);
				String key = MediaMetadata.FIELD_USER_RATING;
				// A rating is read only when the key exists and holds a bundle; otherwise
				// builder.h is left as it is.
				if (bundle.containsKey(key)) {
					Bundle ratingBundle = bundle.getBundle(key);
					if (ratingBundle != null) {
						builder.userRating = (Rating) Rating.CREATOR.fromBundle(ratingBundle);
					}
				}
				key = MediaMetadata.FIELD_OVERALL_RATING;
				if (bundle.containsKey(key)) {
					Bundle ratingBundle = bundle.getBundle(key);
					if (ratingBundle != null) {
						builder.overallRating = (Rating) Rating.CREATOR.fromBundle(ratingBundle);
					}
				}
				// Each int or boolean below is set only when its key is present, so builder
				// defaults survive. An unguarded getInt would write 0, and getBoolean would write
				// false.
				key = MediaMetadata.FIELD_TRACK_NUMBER;
				if (bundle.containsKey(key)) {
					builder.trackNumber = bundle.getInt(key);
				}
				key = MediaMetadata.FIELD_TOTAL_TRACK_COUNT;
				if (bundle.containsKey(key)) {
					builder.totalTrackCount = bundle.getInt(key);
				}
				key = MediaMetadata.FIELD_FOLDER_TYPE;
				if (bundle.containsKey(key)) {
					builder.folderType = bundle.getInt(key);
				}
				key = MediaMetadata.FIELD_IS_BROWSABLE;
				if (bundle.containsKey(key)) {
					builder.isBrowsable = bundle.getBoolean(key);
				}
				key = MediaMetadata.FIELD_IS_PLAYABLE;
				if (bundle.containsKey(key)) {
					builder.isPlayable = bundle.getBoolean(key);
				}
				key = MediaMetadata.FIELD_RECORDING_YEAR;
				if (bundle.containsKey(key)) {
					builder.recordingYear = bundle.getInt(key);
				}
				key = MediaMetadata.FIELD_RECORDING_MONTH;
				if (bundle.containsKey(key)) {
					builder.recordingMonth = bundle.getInt(key);
				}
				key = MediaMetadata.FIELD_RECORDING_DAY;
				if (bundle.containsKey(key)) {
					builder.recordingDay = bundle.getInt(key);
				}
				key = MediaMetadata.FIELD_RELEASE_YEAR;
				if (bundle.containsKey(key)) {
					builder.releaseYear = bundle.getInt(key);
				}
				key = MediaMetadata.FIELD_RELEASE_MONTH;
				if (bundle.containsKey(key)) {
					builder.releaseMonth = bundle.getInt(key);
				}
				key = MediaMetadata.FIELD_RELEASE_DAY;
				if (bundle.containsKey(key)) {
					builder.releaseDay = bundle.getInt(key);
				}
				key = MediaMetadata.FIELD_DISC_NUMBER;
				if (bundle.containsKey(key)) {
					builder.discNumber = bundle.getInt(key);
				}
				key = MediaMetadata.FIELD_TOTAL_DISC_COUNT;
				if (bundle.containsKey(key)) {
					builder.totalDiscCount = bundle.getInt(key);
				}
				key = MediaMetadata.FIELD_MEDIA_TYPE;
				if (bundle.containsKey(key)) {
					builder.mediaType = bundle.getInt(key);
				}
				return new MediaMetadata(builder);
			}
			case 17: {
				String ratingKey = StarRating.FIELD_MAX_STARS;
				// The type key is read with -1 as the fallback, so a bundle without it never
				// compares equal to 2.
				com.google.android.exoplayer2.util.Assertions.checkArgument(bundle.getInt(Rating.FIELD_RATING_TYPE, -1) == 2);
				// maxStars defaults to 5. An absent rating reads as -1.0F and selects the
				// constructor without a rating, so a stored -1.0F is treated the same way.
				int maxStars = bundle.getInt(StarRating.FIELD_MAX_STARS, 5);
				float starRating = bundle.getFloat(StarRating.FIELD_STAR_RATING, -1.0F);
				return starRating == -1.0F ? new StarRating(maxStars) : new StarRating(maxStars, starRating);
			}
			case 18: {
				String ratingKey = ThumbRating.FIELD_RATED;
				// The same -1 fallback applies, so a bundle without the type key never equals 3.
				com.google.android.exoplayer2.util.Assertions.checkArgument(bundle.getInt(Rating.FIELD_RATING_TYPE, -1) == 3);
				// The second flag is read only when the first one is true; otherwise the no-arg
				// constructor is used.
				return bundle.getBoolean(ThumbRating.FIELD_RATED, false) ? new ThumbRating(bundle.getBoolean(ThumbRating.FIELD_IS_THUMBS_UP, false)) : new ThumbRating();
			}
			case 19: {
				int windowIndex = bundle.getInt(Timeline.Period.FIELD_WINDOW_INDEX, 0);
				// An absent duration falls back to -9223372036854775807L, which is Long.MIN_VALUE
				// + 1, not 0.
				long durationUs = bundle.getLong(Timeline.Period.FIELD_DURATION_US, -9223372036854775807L);
				long positionInWindowUs = bundle.getLong(Timeline.Period.FIELD_POSITION_IN_WINDOW_US, 0L);
				boolean isPlaceholder = bundle.getBoolean(Timeline.Period.FIELD_PLACEHOLDER, false);
				Bundle adBundle = bundle.getBundle(Timeline.Period.FIELD_AD_PLAYBACK_STATE);
				com.google.android.exoplayer2.source.ads.AdPlaybackState adState = adBundle != null
						? (com.google.android.exoplayer2.source.ads.AdPlaybackState) com.google.android.exoplayer2.source.ads.AdPlaybackState.CREATOR.fromBundle(adBundle)
						: com.google.android.exoplayer2.source.ads.AdPlaybackState.NONE;
				Timeline.Period period = new Timeline.Period();
				period.set(null, null, windowIndex, durationUs, positionInWindowUs, adState, isPlaceholder);
				return period;
			}
			default: {
				// Any kind not listed above ends up here. A missing list yields q0_2.n rather than
				// null.
				ArrayList parcelableArrayList = bundle.getParcelableArrayList(com.google.android.exoplayer2.Tracks.FIELD_TRACK_GROUPS);
				ImmutableList groups = parcelableArrayList == null ? ImmutableList.of()
						: com.google.android.exoplayer2.util.BundleableUtil.fromBundleList(com.google.android.exoplayer2.Tracks.Group.CREATOR, parcelableArrayList);
				return new com.google.android.exoplayer2.Tracks(groups);
			}
		}
	}

	@Override
	public final void onComplete(Task task) {
		Intrinsics.checkNotNullParameter(task, "task");
		if (!task.isSuccessful()) {
			// Only success or failure is logged; the task's exception is never read.
			timber.log.Timber.d("ERROR_SET_TOPIC");
		} else {
			timber.log.Timber.d("SUCCESS_SET_TOPIC -> production_sanjab_all_user");
		}
	}

	@Override
	public final void onFailure(Exception e) {
		int initMarker = SplashActivity.initMarker;
		Intrinsics.checkNotNullParameter(e, "e");
	}

	@Override
	public final Object apply(Object obj) {
		// Each case casts obj to its own type, so an argument of the wrong type fails with
		// ClassCastException.
		switch (kind) {
			case 4: {
				SQLiteDatabase database = (SQLiteDatabase) obj;
				com.google.android.datatransport.Encoding encoding = com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.PROTOBUF_ENCODING;
				// This lists each transport context that has at least one event. distinct removes
				// the repeats the join with events would produce.
				return (List) com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.tryWithCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new DispatchingCallback(4));
			}
			case 5: {
				Throwable cause = (Throwable) obj;
				com.google.android.datatransport.Encoding encoding = com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.PROTOBUF_ENCODING;
				// This branch always throws, wrapping the given cause, and never returns.
				throw new SynchronizationException("Timed out while trying to open db.", cause);
			}
			case 6:
				// This moves the cursor one row forward and gives false once it passes the last
				// row.
				return Boolean.valueOf(((Cursor) obj).moveToNext());
			default: {
				Cursor cursor = (Cursor) obj;
				com.google.android.datatransport.Encoding encoding = com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.PROTOBUF_ENCODING;
				// Only the next row is read. The result is null when no row is left, otherwise the
				// value of column 0.
				return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
			}
		}
	}
}
