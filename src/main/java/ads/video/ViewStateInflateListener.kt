/*
 * Binds the views of an ad dialog's inflated stub once it inflates, choosing button labels, click
 * listeners, a vote list or recording controls from the dialog's current ad type. The inflated
 * root is stored on the dialog first, so the later lookups through fragment.viewStub and through
 * inflated reach the same views. Each ad type wires its own set of views. Any type not matched
 * leaves the layout as inflated.
 */
package ads.video

import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import recorder.AudioRecorder
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.feature.edit_profile.EditProfileActivity
import com.ixvilin.sanjab.feature.login.LoginActivity

class ViewStateInflateListener(val fragment: VideoAdsDialog) : ViewStub.OnInflateListener {

    // Binds the inflated stub's views according to the dialog's current ad type
    override fun onInflate(stub: ViewStub, inflated: View?) {
        // A null inflated view returns before anything is stored or bound, so the dialog keeps its
        // earlier viewStub value.
        fragment.viewStub = inflated ?: return

        when (val adsType = fragment.adsType) {
            is AdsType.BannerAd -> {
                inflated.findViewById<Button>(R.id.openAdsBtn).apply {
                    text = "بستن"
                }
                // Looks the button up again through the stored root. The integer given to the
                // listener differs by type: 1 here, 2 for NativeAd, 0 for ButtonLink and
                // DeepLinkButton.
                fragment.viewStub.findViewById<Button>(R.id.openAdsBtn)
                    .setOnClickListener(VideoClickListener(fragment, 1))
            }
            is AdsType.InterstitialAd -> {
                inflated.findViewById<Button>(R.id.openAdsBtn).apply {
                    text = "مشاهده ویدیو بعدی"
                }
                fragment.viewStub.findViewById<Button>(R.id.openAdsBtn)
                    .setOnClickListener(DeepLinkClickListener(fragment, 1))
            }
            is AdsType.NativeAd -> {
                inflated.findViewById<Button>(R.id.openAdsBtn).apply {
                    text = "مشاهده ویدیو"
                }
                fragment.viewStub.findViewById<Button>(R.id.openAdsBtn)
                    .setOnClickListener(VideoClickListener(fragment, 2))
            }
            is AdsType.DeepLinkButton -> {
                // The label depends on which activity class the deep link targets. Any other class
                // keeps the layout's own text but still gets the deep link listener.
                when (adsType.outPut) {
                    LoginActivity::class.java -> fragment.viewStub.findViewById<Button>(R.id.openAdsBtn).text = "ثبت نام/ورود"
                    EditProfileActivity::class.java -> fragment.viewStub.findViewById<Button>(R.id.openAdsBtn).text = "تکمیل ثبت نام"
                    else -> { }
                }
                fragment.viewStub.findViewById<Button>(R.id.openAdsBtn)
                    .setOnClickListener(DeepLinkClickListener(fragment, 0))
            }
            is AdsType.Vote -> {
                inflated.findViewById<TextView>(R.id.questionTv).apply {
                    text = adsType.question
                }

                val answerRv = fragment.viewStub.findViewById<RecyclerView>(R.id.answerRv)
                // Shows the answers in two columns. The adapter gets its answers only after it is
                // created, so notifyDataSetChanged is needed to make it draw them.
                answerRv.layoutManager = GridLayoutManager(fragment.requireContext(), 2)
                answerRv.adapter = AnswersAdapter(fragment.requireContext(), DismissOnResult(fragment))
                (answerRv.adapter as AnswersAdapter).answers = adsType.answers
                (answerRv.adapter as AnswersAdapter).notifyDataSetChanged()
            }
            is AdsType.ButtonLink -> {
                // ButtonLink keeps the button's text from the layout and only attaches a click
                // listener.
                inflated.findViewById<Button>(R.id.openAdsBtn)
                    .setOnClickListener(VideoClickListener(fragment, 0))
            }
            is AdsType.VoiceRecordAd -> {
                // The recorder is stored on the dialog before the seek bar and touch listeners are
                // attached, both of which are built from the dialog.
                fragment.recorder = AudioRecorder(fragment, fragment.requireContext())
                fragment.viewStub.findViewById<SeekBar>(R.id.sbAudio).apply {
                    setOnSeekBarChangeListener(AudioSeekListener(fragment))
                }
                fragment.viewStub.findViewById<FrameLayout>(R.id.flRecord).apply {
                    setOnTouchListener(RecordTouchListener(fragment))
                }
            }
            else -> { }
        }

    }

}
