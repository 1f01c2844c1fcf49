package app.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.base.ActionClickListener
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.view.textpicker.BaseTextPicker
import com.ixvilin.sanjab.view.textpicker.PersianTextPicker

/**
 * Picks one of items on a wheel (the profile's year, month and day). The wheel starts on selected
 * (the first item when it is null or not in the list); the submit button (ActionClickListener 11)
 * hands the picked item's 1-based position to onValueSelected and closes the dialog.
 */
class TextPickerDialog(
    private val items: List<String>,
    private val selected: String?,
    @JvmField val onValueSelected: (Int) -> Unit
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_text_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<PersianTextPicker>(R.id.numberPicker).apply {
            minValue = 1
            maxValue = items.size
            displayedValues = items.toTypedArray()
        }
        view.findViewById<BaseTextPicker>(R.id.textPicker).value = items.indexOf(selected) + 1
        view.findViewById<View>(R.id.pickerSubmitBtn).setOnClickListener(ActionClickListener(this, 11))
    }

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    companion object {
        const val classFlags = 0
    }
}
