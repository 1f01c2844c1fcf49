/*
 * Custom keypad that inflates its layout and attaches click handlers. The clear and change-number
 * buttons get a KeyboardButtonClickListener with indexes 0 and 1, clear also gets a long-click
 * handler, and every TextView under llRoot gets key click and long-click listeners. The enable
 * flag and onKeyboardClickListener are public state held on the view, and the nested interface
 * declares key, enable-change and clear callbacks.
 */
package com.ixvilin.sanjab.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.children

import com.ixvilin.sanjab.R

import listeners.ClearLongClickListener
import listeners.KeyClickListener
import listeners.KeyLongClickListener
import listeners.KeyboardButtonClickListener

class BaseVerifyKeyboard : LinearLayout {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @JvmField
    var rootView: View
    var enable : Boolean = true
    var onKeyboardClickListener : KeyboardClickListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        rootView = View.inflate(context, R.layout.view_verify_keyboard, this)

        rootView.findViewById<ImageButton>(R.id.btnClear).setOnClickListener(KeyboardButtonClickListener(this, DEFAULT_INDEX))

        rootView.findViewById<ImageButton>(R.id.btnClear).setOnLongClickListener(ClearLongClickListener(this))

        rootView.findViewById<ImageButton>(R.id.btnChangeNumber).setOnClickListener(KeyboardButtonClickListener(this, 1))

        val linearLayout = rootView.findViewById<LinearLayout>(R.id.llRoot)
        setupClickListeners(linearLayout)
    }


    /**
     * Recurses depth-first into nested ViewGroups and gives each TextView leaf its parent and its
     * index within that parent. An ImageButton is not a TextView, so it gets no key listeners
     * here.
     */
    fun setupClickListeners(viewGroup: ViewGroup) {
        viewGroup.children.forEachIndexed { i, _ ->
            if (viewGroup.getChildAt(i) is ViewGroup) {
                setupClickListeners(viewGroup.getChildAt(i) as ViewGroup)
            } else if (viewGroup.getChildAt(i) is TextView){
                (viewGroup.getChildAt(i) as TextView).setOnClickListener(KeyClickListener(this, viewGroup, i))
                (viewGroup.getChildAt(i) as TextView).setOnLongClickListener(KeyLongClickListener(this, viewGroup, i))
            }
        }
    }

    interface KeyboardClickListener {
        fun onKeyPressed(key : String)
        fun onEnableChanged(enabled : Boolean)
        fun onClearPressed()
    }
}
