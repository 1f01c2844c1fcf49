package app.repo.coroutines

import app.base.BaseApiModel
import com.google.gson.JsonObject
import retrofit2.Response

/**
 * Reports a comment (UserReport/PostCommentReport) with the user's message, as a block for
 * BaseRepository.toFlow. The body is {"CommentId": postId, "Message": message}.
 */
class ReportPostBlock(
    private val repository: VideoRepository,
    private val postId: Int,
    private val message: String
) : suspend () -> Response<BaseApiModel<Any>> {
    override suspend fun invoke(): Response<BaseApiModel<Any>> {
        val body = JsonObject()
        body.addProperty("CommentId", postId)
        body.addProperty("Message", message)
        return repository.videoApiService.postCommentReport(body)
    }
}
