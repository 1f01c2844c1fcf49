package com.ixvilin.sanjab.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NestedRecyclerLinearLayoutManager extends LinearLayoutManager {
    /**
     * A buffer reused for every item, holding [width, height] of the last measured view with its
     * margins included.
     */
    public int[] measuredDimensions = new int[2];

    public NestedRecyclerLinearLayoutManager(Context context) {
        super(context);
    }

    // Sizes the list from its measured items unless a spec is exact.
    @Override
    public final void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        // Each pass measures one view and then folds its size into the running totals.
        for (int i = 0; i < getItemCount(); i++) {
            int childWidthSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
            int childHeightSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
            int[] dimensions = this.measuredDimensions;
            try {
                View view = recycler.getViewForPosition(0);
                // When the view is null, or the try block throws and the exception is only
                // printed, the buffer keeps the previous item's size and that size is counted
                // again.
                if (view != null) {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                    view.measure(ViewGroup.getChildMeasureSpec(childWidthSpec, getPaddingLeft() + getPaddingRight(), layoutParams.width), ViewGroup.getChildMeasureSpec(childHeightSpec, getPaddingTop() + getPaddingBottom(), layoutParams.height));
                    dimensions[0] = view.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
                    dimensions[1] = view.getMeasuredHeight() + layoutParams.bottomMargin + layoutParams.topMargin;
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When the orientation is HORIZONTAL, widths add up and the height comes from the first item; otherwise
            // heights add up and the width comes from the first item. For example, three 100x40
            // items laid out horizontally give 300x40.
            if (getOrientation() == HORIZONTAL) {
                width += this.measuredDimensions[0];
                if (i == 0) {
                    height = this.measuredDimensions[1];
                }
            } else {
                height += this.measuredDimensions[1];
                if (i == 0) {
                    width = this.measuredDimensions[0];
                }
            }
        }
        // An exact spec (MeasureSpec.EXACTLY) overrides the summed size for
        // that axis.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        setMeasuredDimension(width, height);
    }

    public NestedRecyclerLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
