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
import com.google.android.exoplayer2.i_2;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.w_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.search.SearchView;
import com.google.firebase.messaging.FirebaseMessaging;

import da.d_2;

import g1.j2_2;
import g1.o1_2;

import java.util.ArrayDeque;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import l0.r0_2;
import l0.s_2;

import q8.n_2;

import qa.f_2;
import qa.l_2;
import qa.m_2;

import r8.c;

import ra.k;
import ra.p_2;

import xc.a0_2;
import xc.c0_2;
import xc.d0_2;
import xc.f0_2;

/**
 * One class serves many callback interfaces. kind picks the branch and target holds the object
 * that branch casts, so the kind and the target type must agree when the object is built.
 */
public final class CallbackDispatcher implements ve.a_2, SwipeRefreshLayout.OnRefreshListener, w5.b_2.a_2, s8.a_2.a_3, l_2.b_2, l_2.a_2, f_2, MediaCodecUtil.e_2, k.b_2.a_2, s_2, SuccessContinuation {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        // Kind 0 expects a CommentsViewModel. Every other kind is cast to LoginViewModel, so a
        // mismatched target fails with ClassCastException.
        switch (this.kind) {
            case 0:
                BaseViewModel commentsViewModel = (CommentsViewModel) this.target;
                Intrinsics.f(commentsViewModel, "this$0");
                commentsViewModel.loadingState.k(Boolean.FALSE);
                return;
            default:
                BaseViewModel loginViewModel = (LoginViewModel) this.target;
                Intrinsics.f(loginViewModel, "this$0");
                loginViewModel.loadingState.j(Boolean.FALSE);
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
                Intrinsics.f(homeFragment, "this$0");
                o1_2 adapter = homeFragment.adapter;
                if (adapter != null) {
                    j2_2 receiver = adapter.e.f.d;
                    if (receiver != null) {
                        receiver.b();
                        return;
                    }
                    return;
                }
                // With no adapter set, this path always ends in a throw instead of skipping the
                // refresh.
                Intrinsics.l("mAdapter");
                throw null;
            case 3:
                SearchFragment searchFragment = (SearchFragment) this.target;
                int defaultIndex = SearchFragment.DEFAULT_INDEX;
                Intrinsics.f(searchFragment, "this$0");
                searchFragment.fetchData(0L);
                return;
            default:
                VideoListFragment videoListFragment = (VideoListFragment) this.target;
                int initialIndex = VideoListFragment.INITIAL_INDEX;
                Intrinsics.f(videoListFragment, "this$0");
                videoListFragment.fetchData();
                return;
        }
    }

    @Override
    public final Task then(Object obj) {
        f0_2 subscriber = (f0_2) obj;
        com.google.firebase.messaging.a_2 staticRef = FirebaseMessaging.o;
        subscriber.getClass();
        c0_2 operation = new c0_2("S", (String) this.target);
        d0_2 store = subscriber.h;
        synchronized (store) {
            a0_2 queue = store.a;
            String topic = operation.c;
            queue.getClass();
            boolean shouldAdd = false;
            // Empty topics and topics containing queue.c are skipped. execute is scheduled only
            // when add reports a change, so a topic already present schedules no second run.
            if (!TextUtils.isEmpty(topic) && !topic.contains(queue.c)) {
                shouldAdd = true;
            }
            if (shouldAdd) {
                synchronized (queue.d) {
                    if (queue.d.add(topic)) {
                        queue.e.execute(new androidx.activity.b_2(queue, 26));
                    }
                }
            }
        }
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        // Callers with the same key share one deque, and each gets its own task, in arrival order.
        synchronized (subscriber.e) {
            String key = operation.c;
            ArrayDeque arrayDeque;
            if (subscriber.e.containsKey(key)) {
                arrayDeque = (ArrayDeque) subscriber.e.getOrDefault(key, null);
            } else {
                arrayDeque = new ArrayDeque();
                subscriber.e.put(key, arrayDeque);
            }
            arrayDeque.add(taskCompletionSource);
        }
        final Task task = taskCompletionSource.getTask();
        // The source is already queued when subscriber.e() runs, so that call can see this entry.
        subscriber.e();
        return task;
    }

    public CallbackDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.b_2.a_2) obj).e((Exception) this.target);
    }

    @Override
    public final int c(Object obj) {
        com.google.android.exoplayer2.n_2 format = (com.google.android.exoplayer2.n_2) this.target;
        com.google.android.exoplayer2.mediacodec.d_2 codecInfo = (com.google.android.exoplayer2.mediacodec.d_2) obj;
        Pattern pattern = MediaCodecUtil.a;
        boolean matches = false;
        // Returns 1 only when the codec name matches format.u or the mapped type and
        // codecInfo.c(format, false) also holds. Otherwise it returns 0.
        if (codecInfo.b.equals(format.u) || codecInfo.b.equals(MediaCodecUtil.b(format))) {
            matches = true;
        }
        return (!matches || !codecInfo.c(format, false)) ? 0 : 1;
    }

    @Override
    public final Object a() {
        // Kind 6 expects a c target. Other kinds expect an n_2, visit every entry of
        // initializer.b.z() and return null.
        switch (this.kind) {
            case 6:
                return ((c) this.target).q();
            default:
                n_2 initializer = (n_2) this.target;
                for (k8.s_2 context : initializer.b.z()) {
                    initializer.c.a(context, 1);
                }
                return null;
        }
    }

    @Override
    public final void b(Object obj) {
        // Kinds 10 to 13 route to the listener method that matches the target's type. Any other
        // kind expects a p_2.
        switch (this.kind) {
            case 10:
                na.k parameters = (na.k) this.target;
                int staticValue = com.google.android.exoplayer2.k.l0;
                ((w_2.c) obj).X(parameters);
                return;
            case 11:
                Metadata metadata = (Metadata) this.target;
                ((w_2.c) obj).m(metadata);
                return;
            case 12:
                i_2 info = (i_2) this.target;
                ((w_2.c) obj).O(info);
                return;
            case 13:
                d_2 data = (d_2) this.target;
                ((w_2.c) obj).g(data);
                return;
            default:
                p_2 size = (p_2) this.target;
                ((w_2.c) obj).b(size);
                return;
        }
    }

    public final void f(Display display) {
        k helper = (k) this.target;
        helper.getClass();
        if (display != null) {
            // frame interval in nanoseconds derived from the display refresh rate
            long refreshIntervalNs = (long) (1.0E9d / ((double) display.getRefreshRate()));
            helper.k_2 = refreshIntervalNs;
            helper.l = (refreshIntervalNs * 80) / 100;
            return;
        }
        m_2.f("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // With no display, both fields take the same value, Long.MIN_VALUE + 1.
        helper.k_2 = -9223372036854775807L;
        helper.l = -9223372036854775807L;
    }

    @Override
    public final void d(Object obj, qa.i_2 flags) {
        com.google.android.exoplayer2.k exoPlayer = (com.google.android.exoplayer2.k) this.target;
        w_2.c listener = (w_2.c) obj;
        w_2 player = exoPlayer.f;
        listener.U(new w_2.b_2(flags));
    }

    @Override
    public final r0_2 e(View view, r0_2 insets) {
        SearchView.a((SearchView) this.target, insets);
        // The insets are returned unchanged, so they keep propagating.
        return insets;
    }
}
