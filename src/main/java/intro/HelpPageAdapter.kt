package intro

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.intro.IntroFragment
import com.ixvilin.sanjab.data.model.HelpSlider

/**
 * The intro's pages: one IntroFragment per slide, which reads its slide from the "data" argument.
 */
class HelpPageAdapter(private val slides: List<HelpSlider>, activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    override fun getItemCount() = slides.size

    override fun createFragment(position: Int): Fragment =
        IntroFragment().apply { arguments = bundleOf("data" to slides[position]) }
}
