/*
 * Declares Retrofit calls for videos. Some list videos by search, category, attribute filter,
 * bookmarks or watch history, and others fetch one video or its comments. The rest post likes,
 * bookmarks, comments, reports and watch duration. Form-encoded calls send their arguments as body
 * fields, and GET calls send them as URL query parameters. The JsonObject and FilterRequestModel
 * calls serialize the object as the request body. Paged calls pass their page number under the
 * query name pageId.
 */
package api

import app.base.BaseApiModel
import app.model.FilterModel
import app.model.FilterRequestModel
import com.google.gson.JsonObject
import com.ixvilin.sanjab.data.model.VideoComment
import com.ixvilin.sanjab.data.model.VideoModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Single

/**
 * Some calls suspend and return Response, so a non-2xx status arrives as a value. Others return Single.
 */
interface VideoApi {

    /**
     * The JsonObject body is sent exactly as the caller builds it, so the caller decides its keys
     * and values.
     */
    @Headers("X-Cache: 0")
    @POST("video/AddVideoDuration")
    fun addVideoDuration(@Body body: JsonObject): Single<BaseApiModel<Any>>

    @POST("video/postVideoBookmark")
    @Headers("X-Cache: 0")
    fun postVideoBookmark(@Body body: JsonObject): Single<BaseApiModel<String>>

    @POST("video/PostVideoComment")
    @Headers("X-Cache: 0")
    fun postVideoComment(@Body body: JsonObject): Single<BaseApiModel<String>>

    @POST("UserReport/PostVideoReport")
    @Headers("X-Cache: 0")
    suspend fun postVideoReport(@Body body: JsonObject): Response<BaseApiModel<Any>>

    @FormUrlEncoded
    @Headers("X-Cache: 0")
    @POST("video/PostVideoLike")
    fun postVideoLike(@Field(value = "VideoId") videoId: String): Single<BaseApiModel<String>>

    /**
     * The search text travels in the POST body as the SearchQuery field rather than in the URL.
     */
    @FormUrlEncoded
    @Headers("X-Cache: 0")
    @POST("Video/GetListBySearch")
    suspend fun searchVideos(
        @Field(value = "SearchQuery") query: String,
    ): Response<BaseApiModel<List<VideoModel>>>

    /**
     * This path under Filter returns FilterModel items, unlike Video/GetListByCategory further
     * down, which returns videos for one category id.
     */
    @GET("Filter/GetListByCategory")
    @Headers("X-Cache: 0")
    suspend fun getCategories(): Response<BaseApiModel<List<FilterModel>>>

    /**
     * The whole FilterRequestModel is serialized by Retrofit's configured converter and sent as
     * the request body.
     */
    @Headers("X-Cache: 0")
    @POST("video/GetListByAttribute")
    suspend fun getVideosByAttribute(
        @Body body: FilterRequestModel
    ): Response<BaseApiModel<List<VideoModel>>>

    @FormUrlEncoded
    @POST("Video/GetListByCategory")
    @Headers("X-Cache: 0")
    fun getVideosByCategory(
        @Field(value = "VideoCategoryId") categoryId: String
    ): Single<BaseApiModel<List<VideoModel>>>

    /**
     * The parameter named page goes out as pageId; for example, page 2 requests
     * Video/GetBookmarkVideo?pageId=2.
     */
    @GET("Video/GetBookmarkVideo")
    @Headers("X-Cache: 0")
    suspend fun getBookmarkVideos(
        @Query("pageId") page: Int
    ): Response<BaseApiModel<List<VideoModel>>>

    /**
     * Both arguments go in the query string; for example, videoId abc and page 1 request
     * Video/GetVideoComment?videoId=abc&pageId=1.
     */
    @GET("Video/GetVideoComment")
    @Headers("X-Cache: 0")
    fun getVideoComments(
        @Query("videoId") videoId: String,
        @Query("pageId") page: Int
    ): Single<BaseApiModel<List<VideoComment>>>

    @Headers("X-Cache: 0")
    @POST("UserReport/PostCommentReport")
    suspend fun postCommentReport(@Body body: JsonObject): Response<BaseApiModel<Any>>

    /**
     * The result is paged through pageId in the same way as the bookmark list.
     */
    @Headers("X-Cache: 0")
    @GET("Video/GetUserVisitedVideos")
    suspend fun getUserVisitedVideos(
        @Query("pageId") page: Int
    ): Response<BaseApiModel<List<VideoModel>>>

    /**
     * One video is fetched by posting its id as the VideoId form field, and the data is a single
     * VideoModel, not a list.
     */
    @FormUrlEncoded
    @Headers("X-Cache: 0")
    @POST("Video/GetVideoById")
    suspend fun getVideoById(
        @Field("VideoId") videoId: String,
    ): Response<BaseApiModel<VideoModel>>

}
