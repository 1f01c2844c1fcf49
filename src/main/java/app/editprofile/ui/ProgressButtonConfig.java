package app.editprofile.ui;

import com.github.razir.progressbutton.ProgressParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Holds no state, so the single INSTANCE serves every call; it only sets the progress colour of the
 * argument to -1.
 */
public final class ProgressButtonConfig extends Lambda implements Function1 {
    public static final ProgressButtonConfig INSTANCE = new ProgressButtonConfig();

    public ProgressButtonConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        ProgressParams params = (ProgressParams) value;
        params.setProgressColor(-1);
        return Unit.INSTANCE;
    }
}
