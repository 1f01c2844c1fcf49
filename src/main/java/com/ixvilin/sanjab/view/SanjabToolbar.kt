/*
 * Inflates a toolbar with a back button and a title, sets both from XML attributes and lets
 * screens change the title and the back handler later. The init block runs before the secondary
 * constructor body, so view is already inflated when the attributes are read.
 */
package com.ixvilin.sanjab.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixvilin.sanjab.R

class SanjabToolbar : RelativeLayout {

    var view: View? = null

    init {
        view = View.inflate(context, R.layout.view_toolbar, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.SanjabToolbar)

            // Attribute indices within the SanjabToolbar styleable
            val title = attributes.getString(1)
            // A missing or empty title attribute leaves the layout's own title text in place.
            val isEmpty = title == null || title.isEmpty()
            // The back button stays visible unless the attribute is explicitly false.
            val isBackButtonAvailable = attributes.getBoolean(0, true)

            if (!isEmpty) {
                view?.findViewById<TextView>(R.id.toolbarTitleTv)?.let {
                    it.text = title
                }
            }

            if (!isBackButtonAvailable) {
                view?.findViewById<ImageView>(R.id.backBtn)?.visibility = View.GONE
                val params = view?.findViewById<TextView>(R.id.toolbarTitleTv)?.layoutParams as FrameLayout.LayoutParams
                // The margins are in pixels and are written into the title's existing params
                // object.
                params.setMargins(0, 0, 46, 0)
            }

            attributes.recycle()
        }
    }

    var onBackButtonClickListener: OnClickListener? = null
        set(value) {
            field = value
            // Passing null removes the handler from the back button.
            view?.findViewById<ImageView>(R.id.backBtn)?.setOnClickListener(field)
        }

    /**
     * The form the screens call with a lambda (AboutUs, CommentList, VideoList).
     */
    fun setOnBackButtonClickListener(listener: () -> Unit) {
        // Wraps the lambda so it goes through the property setter and reaches the back button.
        onBackButtonClickListener = OnClickListener { listener() }
    }

    fun setTitle(title: String) {
        view!!.findViewById<TextView>(R.id.toolbarTitleTv)!!.text = title
    }

}
