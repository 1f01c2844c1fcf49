package app.videoplayer

import app.repo.coroutines.GetVideoByIdCoroutine
import com.ixvilin.sanjab.feature.video_player.VideoPlayerViewModel

internal suspend fun getVideoByIdJob(viewModel: VideoPlayerViewModel, videoId: String) {
    viewModel.videoRepository.run {
        // Suspends until the flow completes; each result goes to VideoByIdCollector.
        resultFlow(GetVideoByIdCoroutine(this, videoId, null)).collect(VideoByIdCollector(viewModel))
    }
}
