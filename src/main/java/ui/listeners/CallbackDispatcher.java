/*
 * Packs several small callbacks into one class, where the kind number and target object given at
 * construction decide what each interface method does. run() clears a loading flag on the comments
 * or login view model, and onRefresh() reloads the home, search or video-list screen. accept()
 * reports the target exception to a DRM event dispatcher, and invoke() forwards the target to the
 * matching ExoPlayer listener method. Every branch casts the target, so it must have the type that
 * the chosen kind and method expect.
 */
package ui.listeners;

import android.text.TextUtils;
import android.view.Display;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvilin.sanjab.core.base.BaseViewModel;
import com.ixvilin.sanjab.feature.comment.CommentsViewModel;
import com.ixvilin.sanjab.feature.home.HomeFragment;
import com.ixvilin.sanjab.feature.login.LoginViewModel;
import com.ixvilin.sanjab.feature.search.SearchFragment;
import com.ixvilin.sanjab.feature.video_list.VideoListFragment;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import com.google.android.exoplayer2.text.CueGroup;

import androidx.paging.PagingDataAdapter;

import java.util.ArrayDeque;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;

import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Log;


import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.exoplayer2.video.VideoSize;


public final class CallbackDispatcher implements io.reactivex.functions.Action, SwipeRefreshLayout.OnRefreshListener, ListenerSet.Event, Consumer {
    /**
     * Selects the branch in whichever method is called. Each method has its own default, so one
     * kind value maps to different targets in different methods.
     */
    public final int kind;
    /**
     * Cast in each branch to the type that branch needs. A mismatch throws ClassCastException.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 clears loading on a comments view model with postValue. Every other kind
            // treats the target as a login view model and uses setValue.
            case 0:
                BaseViewModel commentsViewModel = (CommentsViewModel) this.target;
                Intrinsics.checkNotNullParameter(commentsViewModel, "this$0");
                commentsViewModel.loading.postValue(Boolean.FALSE);
                return;
            default:
                BaseViewModel loginViewModel = (LoginViewModel) this.target;
                Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
                loginViewModel.loading.setValue(Boolean.FALSE);
                return;
        }
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 1:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                PagingDataAdapter adapter = homeFragment.mAdapter;
                if (adapter != null) {
                    adapter.refresh();
                    return;
                }
                // An unset mAdapter throws UninitializedPropertyAccessException instead of
                // refreshing.
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            case 3:
                SearchFragment searchFragment = (SearchFragment) this.target;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                // Search refresh passes 0L to fetchData. Kinds other than 1 and 3, including 0 and
                // 2, reach the video-list branch.
                searchFragment.fetchData(0L);
                return;
            default:
                VideoListFragment videoListFragment = (VideoListFragment) this.target;
                Intrinsics.checkNotNullParameter(videoListFragment, "this$0");
                videoListFragment.fetchData();
                return;
        }
    }

    public CallbackDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Ignores kind. The target is always treated as the Exception and the argument as the DRM
     * event dispatcher that receives it.
     */
    @Override
    public final void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) obj).drmSessionManagerError((Exception) this.target);
    }

    @Override
    public final void invoke(Object obj) {
        // Kinds 10 to 13 route to the listener method that matches the target's type. Any other
        // kind expects a VideoSize.
        switch (this.kind) {
            case 10:
                com.google.android.exoplayer2.trackselection.TrackSelectionParameters parameters = (com.google.android.exoplayer2.trackselection.TrackSelectionParameters) this.target;
                ((Player.Listener) obj).onTrackSelectionParametersChanged(parameters);
                return;
            case 11:
                Metadata metadata = (Metadata) this.target;
                ((Player.Listener) obj).onMetadata(metadata);
                return;
            case 12:
                DeviceInfo info = (DeviceInfo) this.target;
                ((Player.Listener) obj).onDeviceInfoChanged(info);
                return;
            case 13:
                CueGroup data = (CueGroup) this.target;
                ((Player.Listener) obj).onCues(data);
                return;
            // Kinds below 10 and above 13 all land here, so those kinds need a VideoSize target.
            default:
                VideoSize size = (VideoSize) this.target;
                ((Player.Listener) obj).onVideoSizeChanged(size);
                return;
        }
    }
}
