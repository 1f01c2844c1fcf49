/*
 * Compound view that shows a verification code as a row of single-character EditTexts inside the
 * container R.id.layout and treats them as one input. The fields etFirstNumber to etFifthNumber
 * are each chained to the next through a DigitInputWatcher, and each has the soft keyboard
 * suppressed on focus, so characters arrive through setText, fillFirstEmpty and clearLastDigit.
 * Every method walks the container's children by index and acts only on EditTexts, which makes
 * child order the digit order.
 */
package com.ixvilin.sanjab.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixvilin.sanjab.R

import listeners.DigitInputWatcher

class BaseVerifyInput : ConstraintLayout {

    @JvmField
    var rootView: View

    /**
     * Runs before the secondary constructor's body, so rootView is already inflated when that body
     * looks up the fields.
     */
    init {
        rootView = View.inflate(context, R.layout.view_verify_input, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Without attributes, no watchers are attached and no hint is set.
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs,
                R.styleable.BaseVerifyInput
            )

            // Index 0 of the styleable is read as the hint and index 1 as the initial text, both
            // before recycle.
            val hint = attributes.getString(0)

            if (hint == null || hint.isEmpty())
                setHint("-----")
            else
                setHint(hint)

            val text = attributes.getString(1)
            attributes.recycle()

            // Each watcher gets its own field and the next one; the fifth field's watcher gets
            // null because no field follows it.
            rootView.findViewById<EditText>(R.id.etFirstNumber).addTextChangedListener(
                DigitInputWatcher(
                    rootView.findViewById(R.id.etFirstNumber),
                    rootView.findViewById(R.id.etSecondNumber)
                )
            )
            rootView.findViewById<EditText>(R.id.etFirstNumber).showSoftInputOnFocus = false
            rootView.findViewById<EditText>(R.id.etSecondNumber).addTextChangedListener(
                DigitInputWatcher(
                    rootView.findViewById(R.id.etSecondNumber),
                    rootView.findViewById(R.id.etThirdNumber)
                )
            )
            rootView.findViewById<EditText>(R.id.etSecondNumber).showSoftInputOnFocus = false
            rootView.findViewById<EditText>(R.id.etThirdNumber).addTextChangedListener(
                DigitInputWatcher(
                    rootView.findViewById(R.id.etThirdNumber),
                    rootView.findViewById(R.id.etFourthNumber)
                )
            )
            rootView.findViewById<EditText>(R.id.etThirdNumber).showSoftInputOnFocus = false
            rootView.findViewById<EditText>(R.id.etFourthNumber).addTextChangedListener(
                DigitInputWatcher(
                    rootView.findViewById(R.id.etFourthNumber),
                    rootView.findViewById(R.id.etFifthNumber)
                )
            )
            rootView.findViewById<EditText>(R.id.etFourthNumber).showSoftInputOnFocus = false
            rootView.findViewById<EditText>(R.id.etThirdNumber).showSoftInputOnFocus = false
            rootView.findViewById<EditText>(R.id.etFifthNumber).addTextChangedListener(
                DigitInputWatcher(
                    rootView.findViewById(R.id.etFifthNumber),
                    null
                )
            )
            rootView.findViewById<EditText>(R.id.etFifthNumber).showSoftInputOnFocus = false
            // The initial text is applied last, after the watchers are attached, so they also run
            // for it.
            if (text != null) setText(text)
        }
    }

    /**
     * Joins the fields' text in child order. Empty fields add nothing, so the result is shorter
     * rather than padded.
     */
    fun getText() : String {
        var allText = ""
        for (i in 0 until rootView.findViewById<ConstraintLayout>(R.id.layout).childCount) {
            if (rootView.findViewById<ConstraintLayout>(R.id.layout).getChildAt(i) is EditText) {
                allText += (rootView.findViewById<ConstraintLayout>(R.id.layout).getChildAt(i) as EditText).text
            }
        }
        return allText
    }

    fun addCompletionListener(listener : (isComplete : Boolean, text : String) -> Unit) {

        val layoutChildCount = rootView.findViewById<ConstraintLayout>(R.id.layout).childCount
        for (i in 0 until layoutChildCount) {
            if (rootView.findViewById<ConstraintLayout>(R.id.layout).getChildAt(i) is EditText) {
                (rootView.findViewById<ConstraintLayout>(R.id.layout).getChildAt(i) as EditText)
                    .addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                        override fun afterTextChanged(s: Editable?) {}
                        // Fires on every change in any field. Completion means the joined length
                        // equals the container's total child count: with five one-digit fields and
                        // no other children, the fifth digit makes it true. Each call to this
                        // method adds another watcher to every field.
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                            val text = getText()
                            listener(text.length == layoutChildCount, text)
                        }
                    })
            }
        }

    }

    /**
     * Writes only the first character of text into the first empty field, then stops. When every
     * field is filled, nothing changes; an empty string throws from first() once an empty field is
     * found.
     */
    fun fillFirstEmpty(text: String) {
        for (i in 0 until rootView.findViewById<ConstraintLayout>(R.id.layout).childCount) {
            if (rootView.findViewById<ConstraintLayout>(R.id.layout).getChildAt(i) is EditText &&
                (rootView.findViewById<ConstraintLayout>(R.id.layout).getChildAt(i) as EditText).text.toString()
                    .isEmpty()
            ) {
                ((rootView.findViewById<ConstraintLayout>(R.id.layout).getChildAt(i)) as EditText)
                    .setText(text.first().toString())
                return
            }
        }
    }

    /**
     * Gives the child at index i the hint's i-th character. An index past the hint's end throws
     * inside the try and leaves that hint blank. Example: hint "12" over five fields gives "1",
     * "2" and three blanks.
     */
    fun setHint(hint: String) {
        for (i in 0 until rootView.findViewById<ConstraintLayout>(R.id.layout).childCount) {
            if (rootView.findViewById<ConstraintLayout>(R.id.layout).getChildAt(i) is EditText) {
                try {
                    (rootView.findViewById<ConstraintLayout>(R.id.layout).getChildAt(i) as EditText)
                        .hint = hint.subSequence(i, i + 1)
                } catch (e: Exception) {
                    (rootView.findViewById<ConstraintLayout>(R.id.layout).getChildAt(i) as EditText).hint =
                        ""
                }
            }
        }
    }

    /**
     * Clears the fields, then feeds at most five characters one at a time. For example, "1234567"
     * fills the fields with 1 to 5 and drops 6 and 7.
     */
    fun setText(text: String) {
        clearAll()
        for ((i, it) in text.withIndex()) {
            if (i > 4)
                break
            fillFirstEmpty(it.toString())
        }
    }

    fun clearLastDigit() {
        // Starts at childCount, an index past the last child: getChildAt returns null there, so
        // the is-check fails. Empties only the last non-empty field.
        for (i in rootView.findViewById<ConstraintLayout>(R.id.layout).childCount downTo 0) {
            if (rootView.findViewById<ConstraintLayout>(R.id.layout).getChildAt(i) is EditText &&
                 (rootView.findViewById<ConstraintLayout>(R.id.layout).getChildAt(i) as EditText)
                    .text.toString().isNotEmpty()) {
                (rootView.findViewById<ConstraintLayout>(R.id.layout).getChildAt(i) as EditText)
                    .setText("")
                return
            }
        }
    }

    fun clearAll() {
        for (i in 0 until rootView.findViewById<ConstraintLayout>(R.id.layout).childCount) {
            if (rootView.findViewById<ConstraintLayout>(R.id.layout).getChildAt(i) is EditText) {
                (rootView.findViewById<ConstraintLayout>(R.id.layout).getChildAt(i) as EditText)
                    .setText("")
            }
        }
    }
}
