package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/**
 * A spinner in a dialog that the user cannot cancel, shown while a request runs (the player's ad
 * click); the caller dismisses it.
 */
class LoadingDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = false
        return ProgressBar(inflater.context)
    }

    companion object {
        @JvmStatic
        fun newInstance() = LoadingDialog()
    }
}
