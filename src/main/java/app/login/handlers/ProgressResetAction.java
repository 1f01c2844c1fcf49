package app.login.handlers;

import tf.l_2;

public final class ProgressResetAction extends uf.k implements l_2 {
    /**
     * Holds no state, so one shared instance serves every caller. Sets options.e to -1.
     */
    public static final ProgressResetAction INSTANCE = new ProgressResetAction();

    public ProgressResetAction() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        com.github.razir.progressbutton.j_2 options = (com.github.razir.progressbutton.j_2) o;
        options.e = -1;
        return if_.l_2.a;
    }
}
