/*
 * Builds the account screen's rows from the stored login state, shows them, and passes taps to a
 * Listener. refresh clears the list, adds the fixed rows and the rows that depend on login state,
 * and redraws every row. onBindViewHolder wires each row's click to the listener, and also the
 * info button of the about row.
 */
package useraccount

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.UserAccount
import app.ui.AppPrefs
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.core.App

/**
 * The rows of the account screen. Each row's outPut names what a tap on it does (the screen's
 * listener decides); the rows follow the login state: edit profile and logout for a logged-in
 * user, login otherwise. Only ABOUT_US has an info button.
 */
class UserAccountItemListAdapter : RecyclerView.Adapter<UserAccountItemListAdapter.RowHolder>() {

    interface Listener {
        fun onItemClicked(item: UserAccount)
        fun onItemInfoClicked(item: UserAccount)
    }

    /**
     * The listener is read when a click happens, not when the row is bound, so a listener set
     * after binding still gets taps; while it is null, taps are ignored.
     */
    var listener: Listener? = null

    private val items = ArrayList<UserAccount>()

    /** Rebuilds the rows for the current login state. */
    fun refresh() {
        // The user counts as logged in only when both the user id and the mobile number are
        // non-empty; a missing key counts as empty through the "" default.
        val loggedIn = AppPrefs.prefs.getString("CURRENT_USER_ID", "") != "" &&
                AppPrefs.prefs.getString("SHP_CURRENT_MOBILE_NUMBER", "") != ""
        items.clear()
        add("BOOKMARKS", R.string.bookmarksTitle, R.drawable.ic_account_bookmark, false)
        add("THEME", R.string.themeSwitch, R.drawable.ic_account_theme, true)
        // A logged-in user gets six rows, with edit profile third and logout last; a logged-out
        // user gets five, ending with login. Only THEME and ABOUT_US show a divider.
        if (loggedIn) add("EDIT_USER", R.string.editProfile, R.drawable.ic_account_edit, false)
        add("CONTACT_US", R.string.contactUs, R.drawable.ic_account_contact, false)
        add("ABOUT_US", R.string.aboutUs, R.drawable.ic_account_about, true)
        if (loggedIn) add("LOGOUT", R.string.logout, R.drawable.ic_account_logout, false)
        else add("LOGIN", R.string.login, R.drawable.ic_account_login, false)
        notifyDataSetChanged()
    }

    fun refreshItems() = refresh()

    private fun add(outPut: String, name: Int, icon: Int, divider: Boolean) {
        // The title is looked up in the app's string resources when the row is added, so it uses
        // the resources current at refresh time; this throws if App.instance is null.
        items.add(UserAccount(App.instance!!.getString(name), icon, divider, outPut))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_user_account, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tvName).text = item.name
        view.findViewById<ImageView>(R.id.ivIcon).setImageResource(item.icon)
        view.findViewById<View>(R.id.dividerView).visibility = if (item.divider) View.VISIBLE else View.GONE
        val info = view.findViewById<View>(R.id.tvInfo)
        info.visibility = if (item.outPut == "ABOUT_US") View.VISIBLE else View.GONE
        // Listeners are set again on every bind, so a recycled row reports the item it was last
        // bound to.
        info.setOnClickListener { listener?.onItemInfoClicked(item) }
        view.findViewById<View>(R.id.rowLyt).setOnClickListener { listener?.onItemClicked(item) }
    }

    override fun getItemCount(): Int = items.size

    class RowHolder(view: View) : RecyclerView.ViewHolder(view)
}
