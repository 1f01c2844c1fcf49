/*
 * Declares one Retrofit endpoint that fetches a page of home content for an id; the suspend call
 * returns the whole HTTP Response.
 */
package api

import app.base.BaseApiModel
import app.model.HomeModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface HomeApi {

    @GET("home/GetHomeContent")
    @Headers("X-Cache: 0")
    suspend fun getHomeContent(
        @Query("id") id: Int,
        @Query("pageNumber") pageNumber: Int
    ): Response<BaseApiModel<List<HomeModel>>>

}
