/*
 * Stand-in for the ExpandableLayout view library (com.github.chuross.library), which no registry
 * here serves: a FrameLayout that starts collapsed (unless its layout sets android:visibility), shows its content when expanded and hides it
 * when collapsed. No animation.
 */
package com.github.chuross.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // collapsed at first, unless the layout gives it android:visibility (the ad dialog's player)
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "visibility") == null) {
            setVisibility(GONE);
        }
    }

    public void expand() {
        setVisibility(VISIBLE);
    }

    public void collapse() {
        setVisibility(GONE);
    }
}
