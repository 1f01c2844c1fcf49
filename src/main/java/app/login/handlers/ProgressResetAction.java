package app.login.handlers;

import com.github.razir.progressbutton.ProgressParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressResetAction extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance serves every caller. Sets the progress colour to -1.
     */
    public static final ProgressResetAction INSTANCE = new ProgressResetAction();

    public ProgressResetAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        ProgressParams options = (ProgressParams) value;
        options.setProgressColor(-1);
        return Unit.INSTANCE;
    }
}
