// Stand-in for the BlurView library (eightbitlab.com.blurview, not served by Maven Central):
// a FrameLayout that keeps its blur settings and draws its content over the frame-clear drawable,
// without blurring what lies behind it.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    ViewGroup rootView;
    Drawable frameClearDrawable;
    float blurRadius = 16f;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Remembers the view whose content the real library would blur; returns the settings. */
    public BlurViewFacade setupWith(ViewGroup rootView) {
        this.rootView = rootView;
        setWillNotDraw(false);
        return new BlurViewFacade(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (frameClearDrawable != null) {
            frameClearDrawable.setBounds(0, 0, getWidth(), getHeight());
            frameClearDrawable.draw(canvas);
        }
        super.onDraw(canvas);
    }

    public static final class BlurViewFacade {
        private final BlurView view;

        BlurViewFacade(BlurView view) {
            this.view = view;
        }

        public BlurViewFacade setFrameClearDrawable(Drawable drawable) {
            view.frameClearDrawable = drawable;
            view.invalidate();
            return this;
        }

        public BlurViewFacade setBlurRadius(float radius) {
            view.blurRadius = radius;
            return this;
        }
    }
}
