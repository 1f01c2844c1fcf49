package app.videoplayer

import app.repo.coroutines.GetVideoByIdCoroutine
import com.ixvilin.sanjab.feature.video_player.VideoPlayerViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun getVideoByIdJob(viewModel: VideoPlayerViewModel, videoId: String) {
    viewModel.videoRepository.run {
        // Suspends until the flow completes; each result goes to VideoByIdCollector.
        resultFlow(GetVideoByIdCoroutine(this, videoId, null)).collect(VideoByIdCollector(viewModel))
    }
}

/**
 * getVideoByIdJob as the block that launch runs (the player's previous button starts it from Java).
 * completion stands where the compiler's suspend lambda took its continuation; callers pass null.
 */
class GetVideoByIdJob(
    private val viewModel: VideoPlayerViewModel,
    private val videoId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = getVideoByIdJob(viewModel, videoId)
}
