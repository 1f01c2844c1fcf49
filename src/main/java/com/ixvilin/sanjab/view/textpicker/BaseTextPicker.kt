/*
 * Wraps the view_text_picker layout and exposes its PersianTextPicker's value; both the getter and
 * the setter find the picker again on each access.
 */
package com.ixvilin.sanjab.view.textpicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ixvilin.sanjab.R

class BaseTextPicker : FrameLayout {

    private var pickerView: View = View.inflate(context, R.layout.view_text_picker, this)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var value: Int
        get() {
            return pickerView.findViewById<PersianTextPicker>(R.id.numberPicker).value
        }
        set(value) {
            pickerView.findViewById<PersianTextPicker>(R.id.numberPicker).value = value
        }
}
