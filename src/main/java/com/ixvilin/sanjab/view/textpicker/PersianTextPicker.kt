package com.ixvilin.sanjab.view.textpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * The wheel inside BaseTextPicker; BaseTextPicker reads and writes its value.
 */
class PersianTextPicker(context: Context, attrs: AttributeSet?) : NumberPicker(context, attrs)
