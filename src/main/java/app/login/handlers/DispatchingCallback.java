package app.login.handlers;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import app.ui.AppPrefs;

import com.ixvilin.sanjab.feature.login.LoginActivity;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Rating;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Pattern;

import com.google.android.datatransport.runtime.TransportContext;

import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import com.google.android.exoplayer2.source.TrackGroup;

/** One callback class whose behaviour is selected by {@link #id}. */
public final class DispatchingCallback implements OnFailureListener, OnCompleteListener, SQLiteEventStore.Function, Bundleable.Creator, ListenerSet.Event, com.google.android.exoplayer2.util.Consumer, com.google.android.exoplayer2.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, ExtractorsFactory, MediaCodecUtil.ScoreProvider {
    /**
     * Selects which behaviour each interface method takes. One instance serves unrelated
     * callbacks, so a method gives a meaningful result only for the ids its switch handles.
     */
    public final int id;

    public DispatchingCallback(int id) {
        this.id = id;
    }

    /**
     * Finds the FLAC extension by reflection. Returns null when FlacLibrary.isAvailable() is not
     * TRUE. ClassNotFoundException propagates when the extension classes are absent. The returned
     * constructor takes one int.
     */
    @Override
    public final Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Reading this non-constant static field forces a9.f_2 to initialize before the lookup.
        // The value itself is unused.
        int[] classInit = com.google.android.exoplayer2.extractor.DefaultExtractorsFactory.DEFAULT_EXTRACTOR_ORDER;
        // Boolean.TRUE.equals treats a null or non-Boolean result as unavailable.
        if (!Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
            return null;
        }
        return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(com.google.android.exoplayer2.extractor.Extractor.class).getConstructor(Integer.TYPE);
    }

    /**
     * Every id takes a Cursor except id 3, which takes a Throwable.
     */
    @Override
    public final Object apply(Object obj) {
        boolean hasRows = true;
        switch (this.id) {
            case 2:
                Cursor cursor = (Cursor) obj;
                com.google.android.datatransport.Encoding classInit = SQLiteEventStore.PROTOBUF_ENCODING;
                // Reads only column 0 of the first row. An empty cursor gives 0.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
            case 3:
                Throwable cause = (Throwable) obj;
                com.google.android.datatransport.Encoding classInit2 = SQLiteEventStore.PROTOBUF_ENCODING;
                // Id 3 always throws and never returns a value.
                throw new SynchronizationException("Timed out while trying to acquire the lock.", cause);
            case 4:
                Cursor cursor2 = (Cursor) obj;
                com.google.android.datatransport.Encoding classInit3 = SQLiteEventStore.PROTOBUF_ENCODING;
                ArrayList contexts = new ArrayList();
                // Per row: column 1 is a string, column 2 an int passed to u8.a_2.b, and column 3
                // an optional Base64 string.
                while (cursor2.moveToNext()) {
                    TransportContext.Builder builder = TransportContext.builder();
                    builder.setBackendName(cursor2.getString(1));
                    builder.setPriority(com.google.android.datatransport.runtime.util.PriorityMapping.valueOf(cursor2.getInt(2)));
                    String string = cursor2.getString(3);
                    // A null column leaves the bytes null instead of decoding. Flag 0 is
                    // Base64.DEFAULT.
                    builder.setExtras(string == null ? null : Base64.decode(string, 0));
                    contexts.add(builder.build());
                }
                return contexts;
            case 5:
                Cursor cursor3 = (Cursor) obj;
                com.google.android.datatransport.Encoding classInit4 = SQLiteEventStore.PROTOBUF_ENCODING;
                // getCount does not move the cursor. The result is true only for one or more rows.
                if (cursor3.getCount() <= 0) {
                    hasRows = false;
                }
                return Boolean.valueOf(hasRows);
            default:
                Cursor cursor4 = (Cursor) obj;
                com.google.android.datatransport.Encoding classInit5 = SQLiteEventStore.PROTOBUF_ENCODING;
                // Joins the column-0 blobs of all rows in row order. Two passes are needed because
                // the total length is known only after every row is read. Chunks of 3 and 5 bytes
                // give an 8-byte array, with the second chunk at offset 3. An empty cursor gives a
                // zero-length array.
                ArrayList chunks = new ArrayList();
                int totalLength = 0;
                while (cursor4.moveToNext()) {
                    byte[] blob = cursor4.getBlob(0);
                    chunks.add(blob);
                    totalLength += blob.length;
                }
                byte[] merged = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < chunks.size(); index++) {
                    byte[] chunk = (byte[]) chunks.get(index);
                    System.arraycopy(chunk, 0, merged, offset, chunk.length);
                    offset += chunk.length;
                }
                return merged;
        }
    }

    /**
     * No-op for every id.
     */
    @Override
    public final void accept(Object obj) {
    }

    /**
     * Id 8 calls f(); any other id calls r().
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.id) {
            case 8:
                ((Player.Listener) obj).onSeekProcessed();
                return;
            default:
                ((Player.Listener) obj).onRenderedFirstFrame();
                return;
        }
    }

    /**
     * Scores 1 for codec names starting with "OMX.google" (a case-sensitive prefix), otherwise 0.
     */
    @Override
    public final int getScore(Object obj) {
        com.google.android.exoplayer2.mediacodec.MediaCodecInfo codecInfo = (com.google.android.exoplayer2.mediacodec.MediaCodecInfo) obj;
        Pattern pattern = MediaCodecUtil.PROFILE_PATTERN;
        return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
    }

    /**
     * Builds a new one-element array on each call.
     */
    public final com.google.android.exoplayer2.extractor.Extractor[] createExtractors() {
        return new com.google.android.exoplayer2.extractor.Extractor[]{new com.google.android.exoplayer2.extractor.ts.Ac4Extractor()};
    }

    @Override
    public final com.google.android.exoplayer2.extractor.Extractor[] createExtractors(Uri uri, Map map) {
        // Ignores uri and map; every id returns the same result.
        switch (this.id) {
            default:
                return createExtractors();
        }
    }

    /**
     * The exception is neither logged nor rethrown; this only reads the companion field.
     */
    @Override
    public final void onFailure(Exception e) {
        LoginActivity.Companion companion = LoginActivity.companion;
    }

    /**
     * Rebuilds an object from a Bundle, chosen by id. The default label sits before cases 15, 17
     * and 18, but Java matches labels regardless of position and default returns, so those cases
     * are still reached and nothing falls through.
     */
    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        int ratingType;
        boolean valid = true;
        Object config = null;
        switch (this.id) {
            case 10:
                String classInit = com.google.android.exoplayer2.HeartRating.FIELD_RATED;
                // Id 10 needs the stored type to be exactly 0. A missing key reads as -1 and makes
                // valid false.
                if (bundle.getInt(Rating.FIELD_RATING_TYPE, -1) != 0) {
                    valid = false;
                }
                com.google.android.exoplayer2.util.Assertions.checkArgument(valid);
                // The second boolean is read only when the first flag is set.
                if (bundle.getBoolean(com.google.android.exoplayer2.HeartRating.FIELD_RATED, false)) {
                    return new com.google.android.exoplayer2.HeartRating(bundle.getBoolean(com.google.android.exoplayer2.HeartRating.FIELD_IS_HEART, false));
                }
                return new com.google.android.exoplayer2.HeartRating();
            case 11:
                MediaItem.ClippingConfiguration classInit2 = MediaItem.ClippingConfiguration.UNSET;
                MediaItem.ClippingConfiguration.Builder builder = new MediaItem.ClippingConfiguration.Builder();
                String startKey = MediaItem.ClippingConfiguration.FIELD_START_POSITION_MS;
                MediaItem.ClippingConfiguration defaults = MediaItem.ClippingConfiguration.UNSET;
                // Missing keys take the default instance's values. start must be at least 0; end
                // must be Long.MIN_VALUE or at least 0.
                long start = bundle.getLong(startKey, defaults.startPositionMs);
                com.google.android.exoplayer2.util.Assertions.checkArgument(start >= 0);
                builder.startPositionMs = start;
                long end = bundle.getLong(MediaItem.ClippingConfiguration.FIELD_END_POSITION_MS, defaults.endPositionMs);
                com.google.android.exoplayer2.util.Assertions.checkArgument(end == Long.MIN_VALUE || end >= 0);
                builder.endPositionMs = end;
                builder.relativeToLiveWindow = bundle.getBoolean(MediaItem.ClippingConfiguration.FIELD_RELATIVE_TO_LIVE_WINDOW, defaults.relativeToLiveWindow);
                builder.relativeToDefaultPosition = bundle.getBoolean(MediaItem.ClippingConfiguration.FIELD_RELATIVE_TO_DEFAULT_POSITION, defaults.relativeToDefaultPosition);
                builder.startsAtKeyFrame = bundle.getBoolean(MediaItem.ClippingConfiguration.FIELD_STARTS_AT_KEY_FRAME, defaults.startsAtKeyFrame);
                return new MediaItem.ClippingProperties(builder);
            case 12:
                MediaItem.RequestMetadata classInit3 = MediaItem.RequestMetadata.EMPTY;
                MediaItem.RequestMetadata.Builder builder2 = new MediaItem.RequestMetadata.Builder();
                // getParcelable, getString and getBundle return null for absent keys, so each
                // field may be null.
                builder2.mediaUri = (Uri) bundle.getParcelable(MediaItem.RequestMetadata.FIELD_MEDIA_URI);
                builder2.searchQuery = bundle.getString(MediaItem.RequestMetadata.FIELD_SEARCH_QUERY);
                builder2.extras = bundle.getBundle(MediaItem.RequestMetadata.FIELD_EXTRAS);
                return new MediaItem.RequestMetadata(builder2);
            case 13:
                String classInit4 = PercentageRating.FIELD_PERCENT;
                // Id 13 needs the stored type to be exactly 1.
                if (bundle.getInt(Rating.FIELD_RATING_TYPE, -1) != 1) {
                    valid = false;
                }
                com.google.android.exoplayer2.util.Assertions.checkArgument(valid);
                float percent = bundle.getFloat(PercentageRating.FIELD_PERCENT, -1.0f);
                // -1.0f is also the getFloat fallback, so a missing key selects the no-argument
                // constructor.
                if (percent == -1.0f) {
                    return new PercentageRating();
                }
                return new PercentageRating(percent);
            default:
                com.google.android.exoplayer2.audio.AudioAttributes classInit5 = com.google.android.exoplayer2.audio.AudioAttributes.DEFAULT;
                com.google.android.exoplayer2.audio.AudioAttributes.Builder builder3 = new com.google.android.exoplayer2.audio.AudioAttributes.Builder();
                String key1 = com.google.android.exoplayer2.audio.AudioAttributes.FIELD_CONTENT_TYPE;
                // containsKey keeps the builder's defaults for absent keys, where getInt would
                // give 0.
                if (bundle.containsKey(key1)) {
                    builder3.contentType = bundle.getInt(key1);
                }
                String key2 = com.google.android.exoplayer2.audio.AudioAttributes.FIELD_FLAGS;
                if (bundle.containsKey(key2)) {
                    builder3.flags = bundle.getInt(key2);
                }
                String key3 = com.google.android.exoplayer2.audio.AudioAttributes.FIELD_USAGE;
                if (bundle.containsKey(key3)) {
                    builder3.usage = bundle.getInt(key3);
                }
                String key4 = com.google.android.exoplayer2.audio.AudioAttributes.FIELD_ALLOWED_CAPTURE_POLICY;
                if (bundle.containsKey(key4)) {
                    builder3.allowedCapturePolicy = bundle.getInt(key4);
                }
                String key5 = com.google.android.exoplayer2.audio.AudioAttributes.FIELD_SPATIALIZATION_BEHAVIOR;
                if (bundle.containsKey(key5)) {
                    builder3.spatializationBehavior = bundle.getInt(key5);
                }
                return new com.google.android.exoplayer2.audio.AudioAttributes(builder3.contentType, builder3.flags, builder3.usage, builder3.allowedCapturePolicy, builder3.spatializationBehavior);
            case 15:
                // Only 0 to 3 are accepted. Any other value, including a missing key (-1), throws.
                int rawType = bundle.getInt(Rating.FIELD_RATING_TYPE, -1);
                if (rawType == 0) {
                    ratingType = 0;
                } else if (rawType == 1) {
                    ratingType = 1;
                } else if (rawType == 2) {
                    ratingType = 2;
                } else if (rawType == 3) {
                    ratingType = 3;
                } else {
                    throw new IllegalArgumentException("Unknown RatingType: " + rawType);
                }
                // Each type delegates the whole bundle to its own static creator.
                if (ratingType != 0) {
                    if (ratingType == 1) {
                        return (Rating) PercentageRating.CREATOR.fromBundle(bundle);
                    }
                    if (ratingType == 2) {
                        return (Rating) com.google.android.exoplayer2.StarRating.CREATOR.fromBundle(bundle);
                    }
                    if (ratingType == 3) {
                        return (Rating) ThumbRating.CREATOR.fromBundle(bundle);
                    }
                    throw new IllegalArgumentException();
                }
                return (Rating) com.google.android.exoplayer2.HeartRating.CREATOR.fromBundle(bundle);
            case 17:
                Bundle itemBundle = bundle.getBundle(Timeline.Window.FIELD_MEDIA_ITEM);
                // A missing item bundle falls back to q_2.p. A missing config bundle leaves config
                // null.
                MediaItem item = itemBundle == null ? MediaItem.EMPTY : (MediaItem) MediaItem.CREATOR.fromBundle(itemBundle);
                long time1 = bundle.getLong(Timeline.Window.FIELD_PRESENTATION_START_TIME_MS, -9223372036854775807L);
                long time2 = bundle.getLong(Timeline.Window.FIELD_WINDOW_START_TIME_MS, -9223372036854775807L);
                long time3 = bundle.getLong(Timeline.Window.FIELD_ELAPSED_REALTIME_EPOCH_OFFSET_MS, -9223372036854775807L);
                boolean flag1 = bundle.getBoolean(Timeline.Window.FIELD_IS_SEEKABLE, false);
                boolean flag2 = bundle.getBoolean(Timeline.Window.FIELD_IS_DYNAMIC, false);
                Bundle configBundle = bundle.getBundle(Timeline.Window.FIELD_LIVE_CONFIGURATION);
                if (configBundle != null) {
                    config = (MediaItem.LiveConfiguration) MediaItem.LiveConfiguration.CREATOR.fromBundle(configBundle);
                }
                boolean flag3 = bundle.getBoolean(Timeline.Window.FIELD_IS_PLACEHOLDER, false);
                long time4 = bundle.getLong(Timeline.Window.FIELD_DEFAULT_POSITION_US, 0L);
                long time5 = bundle.getLong(Timeline.Window.FIELD_DURATION_US, -9223372036854775807L);
                int index1 = bundle.getInt(Timeline.Window.FIELD_FIRST_PERIOD_INDEX, 0);
                int index2 = bundle.getInt(Timeline.Window.FIELD_LAST_PERIOD_INDEX, 0);
                long time6 = bundle.getLong(Timeline.Window.FIELD_POSITION_IN_FIRST_PERIOD_US, 0L);
                Timeline.Window window = new Timeline.Window();
                window.set(Timeline.Window.FAKE_WINDOW_UID, item, null, time1, time2, time3, flag1, flag2, (MediaItem.LiveConfiguration) config, time4, time5, index1, index2, time6);
                // flag3 is not among the arguments to b(...); it is assigned directly afterwards.
                window.isPlaceholder = flag3;
                return window;
            case 18:
                String groupKey = Tracks.Group.FIELD_TRACK_GROUP;
                Bundleable.Creator creator = TrackGroup.CREATOR;
                Bundle groupBundle = bundle.getBundle(groupKey);
                // Throws NullPointerException when the group key is absent, before creator.e is
                // reached.
                groupBundle.getClass();
                TrackGroup group = (TrackGroup) creator.fromBundle(groupBundle);
                int[] ints = com.google.common.base.MoreObjects.firstNonNull(bundle.getIntArray(Tracks.Group.FIELD_TRACK_SUPPORT), new int[group.length]);
                boolean[] flags = com.google.common.base.MoreObjects.firstNonNull(bundle.getBooleanArray(Tracks.Group.FIELD_TRACK_SELECTED), new boolean[group.length]);
                boolean groupFlag = bundle.getBoolean(Tracks.Group.FIELD_ADAPTIVE_SUPPORTED, false);
                return new Tracks.Group(group, groupFlag, ints, flags);
        }
    }

    /**
     * On success, stores the token under "FCM_TOKEN", which VerifyCodeSubmitAction sends at login.
     * Until this succeeds, that key reads as empty.
     */
    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            AppPrefs.putString("FCM_TOKEN", (String) task.getResult());
            Object result = task.getResult();
            kotlin.jvm.internal.Intrinsics.checkNotNull(result);
            String token = (String) result;
            return;
        }
        // On failure, only a log line is written; any stored token stays as it was.
        timber.log.Timber.d("Fetching FCM registration token failed -> " + task.getException());
    }
}
