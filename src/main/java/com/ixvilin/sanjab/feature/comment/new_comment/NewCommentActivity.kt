/*
 * Rating-and-comment form for one video passed in the intent. init fills the rating bar, cover and
 * title from the extras. The submit button hides the keyboard, shows progress on itself and passes
 * the rating and text to CommentsViewModel.postComment, which is built with the intent extras as
 * parameters. sendResult stops the progress and closes the screen after a success.
 */
package com.ixvilin.sanjab.feature.comment.new_comment

import android.os.Bundle
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.core.base.BaseActivity
import com.ixvilin.sanjab.data.model.VideoModel
import com.ixvilin.sanjab.feature.comment.CommentsViewModel
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import app.image.ImageLoader
import kotlinx.android.synthetic.main.activity_new_comment.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.ViewUtil

class NewCommentActivity : BaseActivity() {
    private val imageLoader by inject<ImageLoader>()

    private val commentsViewModel by viewModel<CommentsViewModel>(parameters = {
        org.koin.core.parameter.parametersOf(intent.extras)
    })

    private lateinit var video: VideoModel

    private fun init() {
        // The video extra is required: when it is missing, the !! throws and the screen cannot
        // start.
        video = intent.getParcelableExtra<VideoModel>("KEY_EXTRA_DATA")!!
        commentsRb.rating = intent.getFloatExtra("KEY_EXTRA_SIZE", 0F)
        // Fall back to the plain image when the video has no cover image
        val coverImageUrl = when {
            video.coverImageUrl.isNullOrEmpty() -> video.imageUrl
            else -> video.coverImageUrl
        }!!
        ImageLoader.loadImage(coverIv, coverImageUrl, this)
        videoNameTv.text = video.title
        backIv.setOnClickListener { finish() }
        submitCommentBtn.setOnClickListener {
            hideKeyboard()
            submitCommentBtn.showProgress()
            commentsViewModel.loading.value = true
            // toInt truncates a fractional rating, so a rating of 3.5 is sent as 3.
            commentsViewModel.postComment(commentsRb.rating.toInt(), commentEt.text.toString())
        }
        commentsViewModel.sendResult.observe(this) { posted ->
            submitCommentBtn.hideProgress()
            // A false or null answer only stops the progress, and the form stays open for another
            // try.
            if (posted == true) {
                ViewUtil.notifySuccess("")
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_comment)
        init()
    }

    companion object
}
