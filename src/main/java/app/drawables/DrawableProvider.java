/*
 * Contract that turns a pipeline CloseableImage into a Drawable and can be cleared.
 */
package app.drawables;

import android.graphics.drawable.Drawable;

import com.facebook.imagepipeline.image.CloseableImage;

public interface DrawableProvider {
    void clear();
    Drawable getDrawable(CloseableImage request);
}
