package app.drawables;

import android.graphics.drawable.Drawable;

import app.requests.DrawableRequest;

/**
 * Supplies drawables per DrawableRequest. clear() takes no request.
 */
public interface DrawableProvider {
    void clear();
    Drawable getDrawable(DrawableRequest request);
}
