/*
 * Logs the user out when invoked. It blanks the stored user id and mobile number and clears the
 * local database. When login is optional it refreshes the account screen in place; otherwise it
 * restarts the app at the splash screen.
 */
package useraccount

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.ui.AppPrefs
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.feature.splash.SplashActivity
import com.ixvilin.sanjab.feature.user_account.UserAccountFragment
import com.ixvilin.sanjab.feature.user_account.UserAccountViewModel
import config.AppConfig

class LogoutAction(private val fragment: UserAccountFragment) : Function0<Unit> {

    override fun invoke() {
        val viewModel = (fragment.viewModel as UserAccountViewModel)
        AppPrefs.putString("CURRENT_USER_ID", "")
        AppPrefs.putString("SHP_CURRENT_MOBILE_NUMBER", "")
        viewModel.appDatabase.getDao().clear()
        if (AppConfig.LOGIN_IS_OPTIONAL) {
            fragment.onLoggedOut()
            (fragment.findCachedViewById(R.id.userAccountRv) as RecyclerView).let { rv ->
                (rv.adapter as UserAccountItemListAdapter).let { adapter ->
                    adapter.refreshItems()
                }
            }
        } else {
            val intent = Intent(fragment.requireContext(), SplashActivity::class.java)
            // Clearing the task removes every existing activity, so Back cannot return to the
            // logged-in screens.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            fragment.startActivity(intent)
        }
    }
}
