/*
 * Holds a zero constant; loading the class builds one unused Paint.
 */
package paint;

import android.graphics.Paint;

public final class PaintDefaults {

    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
        new Paint();
    }
}
