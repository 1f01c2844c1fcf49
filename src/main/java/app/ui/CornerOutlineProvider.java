package app.ui;

import android.graphics.Outline;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import eightbitlab.com.blurview.BlurView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rounds only the chosen corners by making the rounded rect larger than the view on some sides.
 * Corners pushed past the view bounds are never drawn, so those corners look square.
 */
public final class CornerOutlineProvider extends ViewOutlineProvider {

    public final float cornerRadius;
    public final ViewGroup container;
    public final EdgeFlags corners;

    public CornerOutlineProvider(float cornerRadius, BlurView container, EdgeFlags corners) {
        this.cornerRadius = cornerRadius;
        this.container = container;
        this.corners = corners;
    }

    /** Rounds the chosen corners of the view (radius in dp) and clips its drawing to them. */
    public static void round(float cornerRadius, BlurView view, EdgeFlags corners) {
        view.setOutlineProvider(new CornerOutlineProvider(cornerRadius, view, corners));
        view.setClipToOutline(true);
    }

    @Override
    public final void getOutline(View  view, Outline outline) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(outline, "outline");

        int width = view.getWidth();
        int height = view.getHeight();
        // cornerRadius is in dp and is converted with the container's display metrics, then
        // truncated. For example, 8 dp at density 2.0 gives 16 px.
        int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.cornerRadius,
                this.container.getResources().getDisplayMetrics());

        switch (this.corners) {
            case all:
                // Redondear todas las esquinas
                outline.setRoundRect(0, 0, width, height, radius);
                break;
            case top:
                // Redondear solo las esquinas superiores
                outline.setRoundRect(0, 0, width, height + radius, radius);
                break;
            case bottom:
                // Redondear solo las esquinas inferiores
                outline.setRoundRect(0, 0 - radius, width, height, radius);
                break;
            case right:
                // Redondear solo las esquinas derechas
                outline.setRoundRect(0 - radius, 0, width, height, radius);
                break;
            case left:
                // Redondear solo las esquinas izquierdas
                outline.setRoundRect(0, 0, width + radius, height, radius);
                break;
            case   top_left:
                // Redondear solo la esquina superior izquierda
                outline.setRoundRect(0, 0, width + radius, height + radius, radius);
                break;
            case top_right:
                // Redondear solo la esquina superior derecha
                outline.setRoundRect(0 - radius, 0, width, height + radius, radius);
                break;
            case bottom_left:
                // Redondear solo la esquina inferior izquierda
                outline.setRoundRect(0, 0 - radius, width + radius, height, radius);
                break;
            case bottom_right:
                // Redondear solo la esquina inferior derecha
                int offset = 0 - radius;
                outline.setRoundRect(offset, offset, width, height, radius);
                break;
        }
    }
}
