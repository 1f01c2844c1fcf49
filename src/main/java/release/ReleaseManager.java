/*
 * Abstract contract for queuing and withdrawing Releasable handles, with one static
 * MainThreadReleaseManager instance field.
 */
package release;

import release.ReleaseManager.Releasable;

public abstract class ReleaseManager {

    public static MainThreadReleaseManager instance;

    public interface Releasable {
        void release();
    }

    public abstract void enqueue(Releasable handle);

    public abstract void unregister(Releasable releasable);
}
