/*
 * Shared view helpers for the app's screens: Rx threading, dp-to-pixel conversion, countdown
 * formatting, keyboard and visibility toggles, a press spring effect, URL opening, carousel setup,
 * scroll-direction callbacks and toasts. splitDuration or forEachDurationPart produce zero-padded
 * hour, minute and second strings, which formatTime joins into a clock label. The extension forms
 * at the end forward to the plain functions, so both call styles reach the same code.
 */
@file:JvmName("ViewUtilsKt")

package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.ixvilin.sanjab.core.App
import java.util.concurrent.TimeUnit

/**
 * Subscribes on the io scheduler and delivers the result on the Android main thread, wrapping the
 * Single directly in the SubscribeOn and ObserveOn operators.
 */
fun <T> io.reactivex.Single<T>.observeOnMain(): io.reactivex.internal.operators.single.SingleObserveOn<T> {
    val subscribeScheduler: io.reactivex.Scheduler = io.reactivex.schedulers.Schedulers.io() ?: throw NullPointerException("scheduler is null")
    val subscribed = io.reactivex.internal.operators.single.SingleSubscribeOn(this, subscribeScheduler)
    val observeScheduler: io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread() ?: throw NullPointerException("scheduler == null")
    return io.reactivex.internal.operators.single.SingleObserveOn(subscribed, observeScheduler)
}

/**
 * Scales by densityDpi over the 160 baseline, so at 480 dpi 25f gives 75f. A null context falls
 * back to the system display metrics.
 */
fun Float.dpToPx(context: Context?): Float = (if (context != null) context.resources.displayMetrics.densityDpi else Resources.getSystem().displayMetrics.densityDpi).toFloat()/ DisplayMetrics.DENSITY_DEFAULT * this

/**
 * Drops the hour field only when it is exactly "00": ("00","02","05") gives "02:05" and
 * ("01","02","05") gives "01:02:05".
 */
inline fun formatTime(hour:String,minute:String,second:String): String {
    val time = StringBuilder()
    if (hour == "00") {
        time.append(minute).append(":").append(second)
    } else {
        time.append(hour).append(":").append(minute)
            .append(":").append(second)
    }
    return time.toString()
}

/**
 * Reads the platform's status_bar_height dimension by name. getIdentifier returns 0 when it is
 * absent, so the height stays 0.
 */
internal inline fun statusBarHeight(context: Context?): Int {
    var statusBarHeight = 0
    val resourceId =
       context!!.resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
    }
    return statusBarHeight
}

 /**
  * Each field subtracts the whole larger units, so 3,725,000 ms gives ("01","02","05"). Hours do
  * not wrap at 24: 90,000,000 ms gives "25".
  */
 inline fun splitDuration(millisUntilFinished:Long): Triple<String,String,String> {
    val hours =
        String.format(
            "%02d",
            TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        )
    val minutes =
        String.format(
            "%02d",
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                    TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    )
        )
    val seconds =
        String.format(
            "%02d",
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                    TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(
                            millisUntilFinished
                        )
                    )
        )
    return Triple(hours,minutes,seconds)
}


/**
 * Same split as splitDuration, but it hands the three strings to action instead of building a
 * Triple.
 */
inline fun forEachDurationPart(
    millisUntilFinished: Long,
    action: (String, String, String) -> Unit
): Unit {
    val hours =
        String.format(
            "%02d",
            TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        )
    val minutes =
        String.format(
            "%02d",
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                    TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    )
        )
    val seconds =
        String.format(
            "%02d",
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                    TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(
                            millisUntilFinished
                        )
                    )
        )
    action(hours, minutes, seconds)
}


inline fun hideKeyboard(activity: FragmentActivity) {
    //Only a focused view provides the window token needed to hide the keyboard.
    if (activity.currentFocus != null) {
        val imm: InputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
    }
}

inline fun View.show(){
    visibility = View.VISIBLE
}
inline fun View.hide(){
    visibility = View.GONE
}

/**
 * Both springs target a scale of 0.9. They go with the view to SpringTouchListener, which replaces
 * any touch listener the view already had.
 */
@SuppressLint("ClickableViewAccessibility")
inline fun addPressScaleEffect(view: View) {
    val scaleX = SpringAnimation(view, DynamicAnimation.SCALE_X, 0.9f)
    val scaleY = SpringAnimation(view, DynamicAnimation.SCALE_Y, 0.9f)
    view.setOnTouchListener(SpringTouchListener(scaleX, scaleY, view))
}

inline fun makeInvisible(view: View){
    view.visibility = View.INVISIBLE
}

inline fun openUrl(context: Context, url: String) {
    val link =
        if (!url.startsWith("http://") && !url.startsWith("https://")) "http://$url" else url
    context.startActivity(
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse(link)
        )
    )
}


/**
 * Turning off clipping lets neighbouring pages draw inside the padding, and offscreenPageLimit 2
 * keeps them laid out so the peek is filled. At 480 dpi the padding is 75px on every side, and
 * MarginPageTransformer adds a 60px gap between pages.
 */
inline fun setupCarouselPadding(pager:ViewPager2,mContext:Context) {
    pager.clipToPadding = false
    pager.clipChildren = false
    pager.offscreenPageLimit = 2

    val nextItemVisiblePx = 25f.dpToPx(mContext)
    val currentItemHorizontalMargin = 25f.dpToPx(mContext)

    pager.setPadding(
        nextItemVisiblePx.toInt(),
        nextItemVisiblePx.toInt(),
        currentItemHorizontalMargin.toInt(),
        nextItemVisiblePx.toInt()
    )

    val pageMarginPx = 20f.dpToPx(mContext)

    pager.setPageTransformer(MarginPageTransformer(pageMarginPx.toInt()))

}


/**
 * One scroll event may report two directions, horizontal first: dx=5, dy=-3 calls RIGHT then UP,
 * while a zero delta on an axis reports nothing for it. crossinline is needed because the listener
 * runs inside the anonymous object.
 */
inline fun RecyclerView.addDirectionalScrollListener(crossinline mListener: (direction: SwipeDirection) -> Unit) {
    this.addOnScrollListener(
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dx > 0) {
                    mListener(SwipeDirection.RIGHT)
                } else if (dx < 0) {
                    mListener(SwipeDirection.LEFT)
                }
                if (dy > 0) {
                    mListener(SwipeDirection.DOWN)
                } else if (dy < 0) {
                    mListener(SwipeDirection.UP)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            }

        }
    )
}


/**
 * Uses the application instance rather than an activity, so any code path can show a short toast
 * without a screen context.
 */
fun osToast(message: String){
     Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show()
}

fun String.showToast() = osToast(this)

fun Fragment.showToast(message: String) = osToast(message)

// The extension forms the screens call (requireActivity().hideKeyboard(), context.statusBarHeight);
// JVM names of their own, as the plain forms above already take these parameters.
@JvmName("hideKeyboardOf")
fun FragmentActivity.hideKeyboard() = hideKeyboard(this)

val Context.statusBarHeight: Int
    get() = statusBarHeight(this)

@JvmName("statusBarHeightOf")
fun Context.statusBarHeight(): Int = statusBarHeight(this)

/** The same schedulers as observeOnMain, under the name the Java handlers call. */
fun <T> applySchedulers(single: io.reactivex.Single<T>) = single.observeOnMain()
