package p6;

/**
 * The static field is not assigned here, and registering or unregistering has no effect.
 */
public final class NoOpMemoryTrimmableRegistry implements com.facebook.common.memory.MemoryTrimmableRegistry {

    public static NoOpMemoryTrimmableRegistry instance;

    public NoOpMemoryTrimmableRegistry() {
        super();
    }

    @Override
    public final void registerMemoryTrimmable(com.facebook.common.memory.MemoryTrimmable trimmable) {
    }

    @Override
    public final void unregisterMemoryTrimmable(com.facebook.common.memory.MemoryTrimmable trimmable) {
    }
}
