/*
 * Scales each page's height to 0.8 + 0.2 × (1 − |position|), which is 1.0 for the centred page,
 * 0.9 halfway out and 0.8 for direct neighbours.
 */
package app.home2;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class InnerScaleTransformer implements ViewPager2.PageTransformer {
    @Override
    public final void transformPage(View view, float position) {
        view.setScaleY(((1 - Math.abs(position)) * 0.2f) + 0.8f);
    }
}
