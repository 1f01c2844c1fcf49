package app.moviedetails

import app.base.ApiResult
import app.ui.osToast
import com.google.gson.JsonObject
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.feature.movie_details.MovieDetailsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reports the shown video (UserReport/PostVideoReport, body {"VideoId", "Message"}) with the reason
 * given in the report dialog, as the block ReportSubmitAction launches; the loading view follows
 * the call and a failure is toasted, as the comment report does. completion stands where the
 * compiler's suspend lambda took its continuation; callers pass null.
 */
class ReportVideoCoroutine(
    private val fragment: MovieDetailsFragment,
    private val reason: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = fragment.viewModel.videoRepository
        val body = JsonObject()
        body.addProperty("VideoId", fragment.viewModel.videoId)
        body.addProperty("Message", reason)
        repository.toFlow { repository.videoApiService.postVideoReport(body) }.collect { result ->
            fragment.setLoading(result is ApiResult.Loading, true)
            if (result is ApiResult.Error) {
                osToast(fragment.getString(R.string.report_post_error))
            }
        }
    }
}
