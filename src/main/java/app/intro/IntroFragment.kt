/*
 * Shows one intro slide: it inflates the intro layout, requires a HelpSlider under the "data"
 * argument and hides the description and both shadow views. The views map is emptied through
 * clearViewCache whenever the view is destroyed. onScrolled is an EventBus subscriber for String
 * events.
 */
package app.intro

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.BaseFragment
import app.image.ImageLoader
import app.ui.hide
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.data.model.HelpSlider
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.greenrobot.eventbus.Subscribe

class IntroFragment : BaseFragment() {
    /**
     * Views keyed by Int, held only while the view exists and emptied by clearViewCache.
     */
    private val views: MutableMap<Int, View> = mutableMapOf()
    private val imageLoader by inject<ImageLoader>()

    companion object {
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_intro, container, false)

        // error() throws IllegalStateException, so creating the view fails when "data" is absent
        // or null.
        val current = requireArguments().getParcelable<HelpSlider>("data") ?: kotlin.run {
            error("Slider can not be null")
        }

        val descriptionTv = view.findViewById<TextView>(R.id.descriptionTv)
        // These three views start hidden each time the view is created.
        descriptionTv.hide()

        val vFirstShadow = view.findViewById<View>(R.id.vFirstShadow)
        vFirstShadow.hide()

        val vTwiceShadow = view.findViewById<View>(R.id.vTwiceShadow)
        vTwiceShadow.hide()

        return view
    }

    /**
     * EventBus delivers posted String events here on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScrolled(message: String) {
    }

    override fun clearViewCache() {
        views.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so no destroyed views stay referenced from the map.
        clearViewCache()
    }

}
