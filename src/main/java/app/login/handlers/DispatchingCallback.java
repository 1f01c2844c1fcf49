/*
 * Implements several unrelated callback interfaces in one class, with the constructor's id
 * choosing the behaviour of some methods. As a player listener event it forwards the
 * first-rendered-frame signal. As an extractors factory it yields a single AC-4 extractor. As a
 * token task listener it saves the FCM token to preferences on success, or logs the failure.
 */
package app.login.handlers;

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

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/** One callback class whose behaviour is selected by {@link #id}. */
public final class DispatchingCallback implements OnFailureListener, OnCompleteListener<String>, ListenerSet.Event, com.google.android.exoplayer2.util.Consumer, ExtractorsFactory {
    /**
     * Set once in the constructor and never changed. invoke and createExtractors(Uri, Map) both
     * switch on it.
     */
    public final int id;

    public DispatchingCallback(int id) {
        this.id = id;
    }

    @Override
    public final void accept(Object obj) {
    }

    /**
     * Id 8 calls onRenderedFirstFrame(); any other id does nothing.
     */
    @Override
    public final void invoke(Object listener) {
        // With id 8 the argument must be a Player.Listener, or the cast throws ClassCastException.
        switch (this.id) {
            case 8:
                ((Player.Listener) listener).onRenderedFirstFrame();
                return;
        }
    }

    /**
     * Each call builds a new array holding a fresh Ac4Extractor, so callers never share extractor
     * state.
     */
    public final com.google.android.exoplayer2.extractor.Extractor[] createExtractors() {
        return new com.google.android.exoplayer2.extractor.Extractor[]{new com.google.android.exoplayer2.extractor.ts.Ac4Extractor()};
    }

    @Override
    public final com.google.android.exoplayer2.extractor.Extractor[] createExtractors(Uri uri, Map map) {
        // Every id falls to default, so uri and map are ignored and the result matches the
        // no-argument overload.
        switch (this.id) {
            default:
                return createExtractors();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        LoginActivity.Companion companion = LoginActivity.Companion;
    }

    @Override
    public final void onComplete(Task task) {
        // On success the token is stored under "FCM_TOKEN", where VerifyCodeSubmitAction reads it
        // for the login request.
        if (task.isSuccessful()) {
            AppPrefs.putString("FCM_TOKEN", (String) task.getResult());
            Object result = task.getResult();
            // checkNotNull throws on a null result, but only after the preferences write has
            // already run.
            Intrinsics.checkNotNull(result);
            String token = (String) result;
            return;
        }
        // On failure only a debug log is written and the stored token is left as it was, so later
        // reads get the previous value or the "" default.
        Timber.d("Fetching FCM registration token failed -> " + task.getException());
    }
}
