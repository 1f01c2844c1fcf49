package app.moviedetails

import app.base.ApiMessage
import app.base.ApiResult
import app.base.BaseApiModel
import app.repo.coroutines.GetVideoByIdCoroutine
import app.ui.observeOnMain
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.core.App
import com.ixvilin.sanjab.data.model.VideoModel
import com.ixvilin.sanjab.feature.movie_details.MovieDetailsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the details screen's video (Video/GetVideoById) in the view model's scope: the loading flag
 * follows the call, the answer goes to videoDetails (a failure as a failed envelope with its message),
 * and a loaded video's category brings the similar videos (Video/GetListByCategory, VideoDetailsObserver).
 */
class VideoDetailsCoroutine(private val viewModel: MovieDetailsViewModel, private val videoId: String) :
    suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.videoRepository
        repository.resultFlow(GetVideoByIdCoroutine(repository, videoId, null)).collect { result ->
            viewModel.loading.value = result is ApiResult.Loading
            when (result) {
                is ApiResult.Success -> {
                    @Suppress("UNCHECKED_CAST")
                    viewModel.videoDetails.value = result.data as BaseApiModel<VideoModel?>
                    val categoryId = result.data.extra?.videoCategoryId ?: return@collect
                    repository.videoApiService.getVideosByCategory(categoryId).observeOnMain()
                        .subscribe(VideoDetailsObserver(viewModel, viewModel.compositeDisposable))
                }
                is ApiResult.Error -> {
                    val message = result.exception.message ?: App.instance!!.getString(R.string.server_error)
                    viewModel.videoDetails.value = BaseApiModel(false, listOf(ApiMessage(0, message)), null)
                }
                else -> {}
            }
        }
    }
}
