/*
 * Base bottom sheet dialog fragment that inflates a given layout, applies the app bottom sheet
 * theme and attaches a show listener to the dialog it creates, then hands the inflated view to the
 * subclass through initViews. The screen height is measured once, at construction, from the passed
 * Context, so a subclass can size the sheet from it.
 */
package app.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import com.ixvilin.sanjab.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment(
    mContext: Context,
    @LayoutRes private val layoutRes: Int,
    @JvmField
    val peekHeightStyle: PeekHeightStyle = PeekHeightStyle.DEFAULT_SCREEN
) : BottomSheetDialogFragment() {
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    @JvmField
    protected var screenHeight = 0

    init {
        val metrics = DisplayMetrics()
        val windowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(metrics)
        // Full height in pixels of the default display, read here once when the fragment is built.
        screenHeight = metrics.heightPixels
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog, so the dialog is built with this theme.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setOnShowListener(DialogShowListener(this))
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    abstract fun initViews(view: View)

    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
