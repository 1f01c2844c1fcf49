/*
 * Inflates dialog_image_picker and connects its two buttons to the Listener given at construction.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.ixvilin.sanjab.R

/**
 * The profile picture's choices: pick a new picture or remove the current one. Either closes the
 * dialog and goes to listener.
 */
class ImagePickerDialog(private val screen: FragmentActivity, private val listener: Listener) : DialogFragment() {

    interface Listener {
        fun pickImage()
        fun remove()
    }

    /**
     * The layout must contain pickImageBtn and removeImageBtn, or the lookups in onViewCreated
     * return null and setting their click listeners throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_image_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each button requests dismiss() before calling the listener, so whatever the listener
        // opens starts after this dialog is already closing.
        view.findViewById<View>(R.id.pickImageBtn).setOnClickListener {
            dismiss()
            listener.pickImage()
        }
        view.findViewById<View>(R.id.removeImageBtn).setOnClickListener {
            dismiss()
            listener.remove()
        }
    }
}
