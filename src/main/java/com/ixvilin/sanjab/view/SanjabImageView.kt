/*
 * Subclasses Fresco's SimpleDraweeView without adding behavior; each of the five constructors only
 * forwards its arguments to the matching super constructor.
 */
package com.ixvilin.sanjab.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.view.SimpleDraweeView

@SuppressLint("ViewConstructor")
class SanjabImageView : SimpleDraweeView {
    /**
     * Takes a prebuilt drawee hierarchy instead of building one from XML attributes.
     */
    constructor(context: Context?, hierarchy: GenericDraweeHierarchy?) : super(context, hierarchy) {}
    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {

    }

}
