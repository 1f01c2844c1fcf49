package app.base;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both callbacks only check timeBar for null; neither changes any state.
 */
public final class TimeBarListener implements f8.a_2.a_3 {
    @Override
    public final void a(f8.a_2 timeBar, f8.b_2 value) {
        Intrinsics.checkNotNullParameter(timeBar, "timeBar");
    }

    @Override
    public final void b(f8.a_2 timeBar) {
        Intrinsics.checkNotNullParameter(timeBar, "timeBar");
    }
}
