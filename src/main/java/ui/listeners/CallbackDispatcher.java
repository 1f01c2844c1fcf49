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
import com.google.android.material.search.SearchView;
import com.google.firebase.messaging.FirebaseMessaging;

import com.google.android.exoplayer2.text.CueGroup;

import androidx.paging.PagingDataAdapter;

import java.util.ArrayDeque;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;

import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Log;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.exoplayer2.video.VideoSize;

import com.google.firebase.messaging.SharedPreferencesQueue;
import com.google.firebase.messaging.TopicOperation;
import com.google.firebase.messaging.TopicsStore;
import com.google.firebase.messaging.TopicsSubscriber;

/**
 * One class serves many callback interfaces. kind picks the branch and target holds the object
 * that branch casts, so the kind and the target type must agree when the object is built.
 */
public final class CallbackDispatcher implements io.reactivex.functions.Action, SwipeRefreshLayout.OnRefreshListener, w5.b_2.a_2, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, ListenerSet.IterationFinishedEvent, ListenerSet.Event, Consumer, MediaCodecUtil.ScoreProvider, VideoFrameReleaseHelper.DisplayHelper.Listener, OnApplyWindowInsetsListener, SuccessContinuation {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        // Kind 0 expects a CommentsViewModel. Every other kind is cast to LoginViewModel, so a
        // mismatched target fails with ClassCastException.
        switch (this.kind) {
            case 0:
                BaseViewModel commentsViewModel = (CommentsViewModel) this.target;
                Intrinsics.checkNotNullParameter(commentsViewModel, "this$0");
                commentsViewModel.loadingState.postValue(Boolean.FALSE);
                return;
            default:
                BaseViewModel loginViewModel = (LoginViewModel) this.target;
                Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
                loginViewModel.loadingState.setValue(Boolean.FALSE);
                return;
        }
    }

    @Override
    public final void onRefresh() {
        // Kind 1 expects a HomeFragment and kind 3 a SearchFragment. Any other kind is cast to
        // VideoListFragment.
        switch (this.kind) {
            case 1:
                HomeFragment homeFragment = (HomeFragment) this.target;
                int noValue = HomeFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                PagingDataAdapter adapter = homeFragment.adapter;
                if (adapter != null) {
                    PagingDataAdapter receiver = adapter;
                    if (receiver != null) {
                        receiver.refresh();
                        return;
                    }
                    return;
                }
                // With no adapter set, this path always ends in a throw instead of skipping the
                // refresh.
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            case 3:
                SearchFragment searchFragment = (SearchFragment) this.target;
                int defaultIndex = SearchFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                searchFragment.fetchData(0L);
                return;
            default:
                VideoListFragment videoListFragment = (VideoListFragment) this.target;
                int initialIndex = VideoListFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(videoListFragment, "this$0");
                videoListFragment.fetchData();
                return;
        }
    }

    @Override
    public final Task then(Object obj) {
        TopicsSubscriber subscriber = (TopicsSubscriber) obj;
        com.google.firebase.messaging.Store staticRef = FirebaseMessaging.store;
        subscriber.getClass();
        TopicOperation operation = new TopicOperation("S", (String) this.target);
        TopicsStore store = subscriber.store;
        synchronized (store) {
            SharedPreferencesQueue queue = store.topicOperationsQueue;
            String topic = operation.serializedString;
            queue.getClass();
            boolean shouldAdd = false;
            // Empty topics and topics containing queue.c are skipped. execute is scheduled only
            // when add reports a change, so a topic already present schedules no second run.
            if (!TextUtils.isEmpty(topic) && !topic.contains(queue.itemSeparator)) {
                shouldAdd = true;
            }
            if (shouldAdd) {
                synchronized (queue.internalQueue) {
                    if (queue.internalQueue.add(topic)) {
                        queue.syncExecutor.execute(queue::syncState);
                    }
                }
            }
        }
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        // Callers with the same key share one deque, and each gets its own task, in arrival order.
        synchronized (subscriber.pendingOperations) {
            String key = operation.serializedString;
            ArrayDeque arrayDeque;
            if (subscriber.pendingOperations.containsKey(key)) {
                arrayDeque = (ArrayDeque) subscriber.pendingOperations.getOrDefault(key, null);
            } else {
                arrayDeque = new ArrayDeque();
                subscriber.pendingOperations.put(key, arrayDeque);
            }
            arrayDeque.add(taskCompletionSource);
        }
        final Task task = taskCompletionSource.getTask();
        // The source is already queued when subscriber.e() runs, so that call can see this entry.
        subscriber.startTopicsSyncIfNecessary();
        return task;
    }

    public CallbackDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) obj).drmSessionManagerError((Exception) this.target);
    }

    @Override
    public final int getScore(Object obj) {
        com.google.android.exoplayer2.Format format = (com.google.android.exoplayer2.Format) this.target;
        com.google.android.exoplayer2.mediacodec.MediaCodecInfo codecInfo = (com.google.android.exoplayer2.mediacodec.MediaCodecInfo) obj;
        Pattern pattern = MediaCodecUtil.PROFILE_PATTERN;
        boolean matches = false;
        // Returns 1 only when the codec name matches format.u or the mapped type and
        // codecInfo.c(format, false) also holds. Otherwise it returns 0.
        if (codecInfo.mimeType.equals(format.sampleMimeType) || codecInfo.mimeType.equals(MediaCodecUtil.getAlternativeCodecMimeType(format))) {
            matches = true;
        }
        return (!matches || !codecInfo.isCodecProfileAndLevelSupported(format, false)) ? 0 : 1;
    }

    @Override
    public final Object execute() {
        // Kind 6 expects a c target. Other kinds expect an n_2, visit every entry of
        // initializer.b.z() and return null.
        switch (this.kind) {
            case 6:
                return ((EventStore) this.target).cleanUp();
            default:
                WorkInitializer initializer = (WorkInitializer) this.target;
                for (com.google.android.datatransport.runtime.TransportContext context : initializer.store.loadActiveContexts()) {
                    initializer.scheduler.schedule(context, 1);
                }
                return null;
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Kinds 10 to 13 route to the listener method that matches the target's type. Any other
        // kind expects a p_2.
        switch (this.kind) {
            case 10:
                com.google.android.exoplayer2.trackselection.TrackSelectionParameters parameters = (com.google.android.exoplayer2.trackselection.TrackSelectionParameters) this.target;
                int staticValue = com.google.android.exoplayer2.ExoPlayerImpl.l0;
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
            default:
                VideoSize size = (VideoSize) this.target;
                ((Player.Listener) obj).onVideoSizeChanged(size);
                return;
        }
    }

    public final void onDefaultDisplayChanged(Display display) {
        VideoFrameReleaseHelper helper = (VideoFrameReleaseHelper) this.target;
        helper.getClass();
        if (display != null) {
            // frame interval in nanoseconds derived from the display refresh rate
            long refreshIntervalNs = (long) (1.0E9d / ((double) display.getRefreshRate()));
            helper.vsyncDurationNs = refreshIntervalNs;
            helper.vsyncOffsetNs = (refreshIntervalNs * 80) / 100;
            return;
        }
        Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // With no display, both fields take the same value, Long.MIN_VALUE + 1.
        helper.vsyncDurationNs = -9223372036854775807L;
        helper.vsyncOffsetNs = -9223372036854775807L;
    }

    @Override
    public final void invoke(Object obj, com.google.android.exoplayer2.util.FlagSet flags) {
        com.google.android.exoplayer2.ExoPlayerImpl exoPlayer = (com.google.android.exoplayer2.ExoPlayerImpl) this.target;
        Player.Listener listener = (Player.Listener) obj;
        Player player = exoPlayer.wrappingPlayer;
        listener.onEvents(player, new Player.Events(flags));
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        SearchView.a((SearchView) this.target, insets);
        // The insets are returned unchanged, so they keep propagating.
        return insets;
    }
}
