/*
 * Delays the release of handles enqueued on the main thread to a later main-looper message,
 * batching them so that one posted Runnable releases every handle queued before it runs. The two
 * lists are swapped under the lock: pending collects handles and releasing is the batch being
 * worked through. Handles enqueued during a release pass therefore go into the other list and
 * trigger a new post.
 */
package release;

import android.os.Handler;
import android.os.Looper;

import release.ReleaseManager.Releasable;

import java.util.ArrayList;

public final class MainThreadReleaseManager extends ReleaseManager {

    public final Object lock = new Object();

    public final Handler handler;

    public ArrayList<Releasable> pending = new ArrayList<>();

    public ArrayList<Releasable> releasing = new ArrayList<>();

    // Swaps the pending list out under the lock, then releases its items
    public final Runnable releaseRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public final void run() {
            ArrayList<Releasable> toRelease;
            synchronized (MainThreadReleaseManager.this.lock) {
                MainThreadReleaseManager manager = MainThreadReleaseManager.this;
                ArrayList<Releasable> previous = manager.releasing;
                toRelease = manager.pending;
                manager.releasing = toRelease;
                manager.pending = previous;
            }
            int size = toRelease.size();
            for (int i = 0; i < size; i++) {
                MainThreadReleaseManager.this.releasing.get(i).release();
            }
            MainThreadReleaseManager.this.releasing.clear();
        }
    };

    public MainThreadReleaseManager() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    // Off the main thread the handle is released at once; on it, releases are batched and posted
    @Override // release.ReleaseManager
    public final void enqueue(Releasable handle) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            handle.release();
            return;
        }
        boolean shouldPost = false;
        synchronized (this.lock) {
            // A handle that is already pending is skipped, so it is released once per batch.
            if (this.pending.contains(handle)) {
                return;
            }
            this.pending.add(handle);
            // Only the change from empty to one item posts; later adds use the Runnable already
            // queued. For example, enqueueing A, B and C in one main-thread turn posts once and
            // releases all three.
            if (this.pending.size() == 1) {
                shouldPost = true;
            }
        }
        if (shouldPost) {
            this.handler.post(this.releaseRunnable);
        }
    }

    @Override // release.ReleaseManager
    public final void unregister(Releasable releasable) {
        synchronized (this.lock) {
            // This removes only handles not yet swapped out; once run has taken the batch, removal
            // does not stop their release.
            this.pending.remove(releasable);
        }
    }
}
