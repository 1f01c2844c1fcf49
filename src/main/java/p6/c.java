package p6;

/**
 * The static field is not assigned here, and a() has no effect.
 */
public final class c implements com.facebook.common.memory.MemoryTrimmableRegistry {

    public static c a;

    public c() {
        super();
    }

    @Override
    public final void registerMemoryTrimmable(com.facebook.common.memory.MemoryTrimmable trimmable) {
    }

    @Override
    public final void unregisterMemoryTrimmable(com.facebook.common.memory.MemoryTrimmable trimmable) {
    }
}
