/*
 * Lets one final class act as eight different callback types from Play services tasks and
 * ExoPlayer. Each override does one fixed job: it logs a task result, tells a DRM event dispatcher
 * that keys loaded, reports a playback error to a player listener, builds a Matroska extractor
 * list, or matches ID3 frame ids. The class keeps no mutable state, so its methods share nothing
 * and can be called in any order, on one instance or many.
 */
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

import timber.log.Timber;

import com.google.android.exoplayer2.util.Util;

import com.google.common.collect.ImmutableList;

/**
 * One handler serves many callback interfaces. No override switches on kind; every override
 * behaves the same for all kinds.
 */
public final class MultiTaskHandler implements OnFailureListener, OnCompleteListener<Void>, com.google.android.exoplayer2.util.ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent, com.google.android.exoplayer2.util.Consumer, com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference, com.google.android.exoplayer2.extractor.ExtractorsFactory, com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate {

	/**
	 * The app creates kind 0 (SmsRetriever start failure) and kind 1 (FCM topic subscription);
	 * nothing reads it.
	 */
	public final int kind;

	public MultiTaskHandler(int kind) {
		this.kind = kind;
	}

	/**
	 * The item must be a DRM EventDispatcher, or the cast throws ClassCastException. drmKeysLoaded
	 * is then called on it with no further arguments.
	 */
	@Override
	public final void accept(Object item) {
		((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) item).drmKeysLoaded();
	}

	/**
	 * Each call builds a new array holding a new MatroskaExtractor, so no two callers share an
	 * extractor instance.
	 */
	public final com.google.android.exoplayer2.extractor.Extractor[] createExtractors() {
		return new com.google.android.exoplayer2.extractor.Extractor[]{new com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor()};
	}

	/**
	 * The cast fails with ClassCastException unless target is an AnalyticsListener, and flags is
	 * not read. Nothing is called on the listener after the cast.
	 */
	@Override
	public final void invoke(Object target, com.google.android.exoplayer2.util.FlagSet flags) {
		com.google.android.exoplayer2.analytics.AnalyticsListener listener = (com.google.android.exoplayer2.analytics.AnalyticsListener) target;
	}

	@Override
	public final com.google.android.exoplayer2.extractor.Extractor[] createExtractors(Uri uri, Map map) {
		// uri and map are ignored, and the result is the same as createExtractors().
		return createExtractors();
	}

	// Accepts the frame ids C,O,M,M and M,L,L,T (four-letter ids, or three letters in major version 2).
	@Override
	public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
		// Example: majorVersion 2 with ids 67,79,77,0 matches, because the version test replaces
		// the fourth id. With majorVersion 3 the same ids fail, since id3 must then be 77.
		return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
				|| id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
	}

	/**
	 * Releasing this DRM session reference has no effect, so calling it once or many times is the
	 * same.
	 */
	@Override
	public final void release() {
	}

	@Override
	public final void invoke(Object target) {
		Player.Listener listener = (Player.Listener) target;
		// Every listener passed in receives the same kind of error, built from a fresh
		// ExoTimeoutException with code 1003.
		listener.onPlayerError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));
	}

	@Override
	public final void onComplete(Task task) {
		Intrinsics.checkNotNullParameter(task, "task");
		// Only the task's success flag is read. Its exception and result are ignored, and either
		// branch just writes a debug log line.
		if (!task.isSuccessful()) {
			Timber.d("ERROR_SET_TOPIC");
		} else {
			Timber.d("SUCCESS_SET_TOPIC -> production_sanjab_all_user");
		}
	}

	@Override
	public final void onFailure(Exception e) {
		int initMarker = SplashActivity.DEFAULT_CODE;
		// The exception is checked for null, which throws if it is missing, and is otherwise not
		// logged or rethrown.
		Intrinsics.checkNotNullParameter(e, "e");
	}
}
