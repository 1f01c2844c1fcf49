/*
 * Maps each video lookup result onto the player view model. The loading flag is true only for
 * Loading. Error clears videoLiveData to null, Success stores its data there, and Loading leaves
 * the last video in place.
 */
package app.videoplayer

import app.base.ApiResult
import androidx.lifecycle.MutableLiveData
import com.ixvilin.sanjab.feature.video_player.VideoPlayerViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class VideoByIdCollector(private val viewModel: VideoPlayerViewModel) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(value: ApiResult<*>) {
        viewModel.loading.setValue(value is ApiResult.Loading)
        when (value) {
            is ApiResult.Error -> {
                viewModel.videoLiveData.setValue(null)
            }
            is ApiResult.Success<*> -> {
                (viewModel.videoLiveData as MutableLiveData<Any?>).setValue(value.data)
            }
        }
    }
}
