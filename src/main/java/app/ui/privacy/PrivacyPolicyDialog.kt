package app.ui.privacy

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.ixvilin.sanjab.R

/**
 * Shows the privacy policy that the login screens link to; OK closes it.
 */
class PrivacyPolicyDialog(private val activity: FragmentActivity) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(activity)
            .setTitle(R.string.privacy_policy)
            .setMessage(R.string.privacy_policy_text)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
