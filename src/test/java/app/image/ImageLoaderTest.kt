/*
 * Checks both ImageLoader paths against images served by the test API server: a plain ImageView
 * through one helper and a SimpleDraweeView through the other. Each test checks the placeholder at
 * once, then runs the looper with Phone until the server has served the file.
 */
package app.image

import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import android.widget.ImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.Phone
import com.ixvilin.sanjab.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** ImageLoader on both branches, under the app's own start-up (App initializes Fresco), against the API server. */
@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {
    @get:Rule
    val app = AppRule()

    /**
     * Builds an address on the test server's actual port, so the requests reach its media paths.
     */
    private fun url(path: String) = "http://127.0.0.1:${app.server.port()}$path"

    @Test
    fun aPlainImageViewShowsThePlaceholderThenTheServedImageThroughGlide() {
        val context = RuntimeEnvironment.getApplication()
        val view = ImageView(context).apply { layoutParams = ViewGroup.LayoutParams(100, 100) }

        ImageLoader.loadImageWithPlaceholder(view, url("/media/banners/1.jpg"), 20, context)

        val placeholder = context.getDrawable(R.drawable.ic_place_holder)!!
        // This check comes before any looper run: the placeholder is already set when the call
        // returns, and is recognized by its intrinsic width.
        assertTrue((view.drawable as BitmapDrawable).bitmap.width == placeholder.intrinsicWidth)
        // the served image, center-cropped to the view's 100 x 100, replaces the placeholder
        assertTrue(Phone().runUntil(5000) { (view.drawable as BitmapDrawable).bitmap.width == 100 })
        assertTrue("/media/banners/1.jpg" in app.server.mediaServed())
    }

    @Test
    fun aDraweeViewGetsItsPlaceholderAndFetchesTheUrlThroughFresco() {
        val context = RuntimeEnvironment.getApplication()
        val view = SimpleDraweeView(context)

        ImageLoader.loadImageWithPlaceholders(view, url("/media/actors/2.jpg"), R.drawable.ic_place_holder, R.drawable.ic_place_holder, context)

        // The placeholder is on the hierarchy as soon as the call returns; the fetch is shown only
        // by the server's list of served files, not by the view's image.
        assertTrue(view.hierarchy.hasPlaceholderImage())
        assertTrue(Phone().runUntil(5000) { "/media/actors/2.jpg" in app.server.mediaServed() })
    }
}
