/*
 * Draws a divider drawable under RecyclerView children, spanning the width inside the left and
 * right padding, with the drawable's intrinsic height.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalDividerDecoration extends RecyclerView.ItemDecoration {
    public Drawable divider;

    public HorizontalDividerDecoration(Drawable drawable) {
        super();
        this.divider = drawable;
    }

    // Draws the divider below every child except the last one.
    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int paddingLeft = recyclerView.getPaddingLeft();
        int width = recyclerView.getWidth();
        int paddingRight = recyclerView.getPaddingRight();
        int childCount = recyclerView.getChildCount();
        int index = 0;
        // Indices run from 0 to childCount - 2. For example, 4 children draw 3 dividers, and 0 or
        // 1 child draws none.
        while (index <= childCount + -2) {
            View view = recyclerView.getChildAt(index);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The top is the child's bottom plus its bottom margin. For example, bottom 300 and
            // margin 8 give top 308, and a 2 px divider then ends at 310.
            int top = layoutParams.bottomMargin;
            int bottom = view.getBottom();
            top += bottom;
            bottom = this.divider.getIntrinsicHeight() + top;
            this.divider.setBounds(paddingLeft, top, width - paddingRight, bottom);
            this.divider.draw(canvas);
            index++;
        }
    }
}
