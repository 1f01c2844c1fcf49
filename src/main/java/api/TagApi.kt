/*
 * Declares one suspend Retrofit GET that fetches the tag list, wrapped in BaseApiModel, and takes
 * no parameters.
 */
package api

import app.base.BaseApiModel
import com.ixvilin.sanjab.data.model.TagModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface TagApi {

    @GET("Tag/GetList")
    @Headers("X-Cache: 0")
    suspend fun getTagList(): Response<BaseApiModel<List<TagModel>>>
}
