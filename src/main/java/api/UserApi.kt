/*
 * Declares Retrofit calls for registering and activating an account, completing the profile,
 * uploading or removing the profile image, reporting an advert visit and reading the latest app
 * version. Each call returns a cold Single, so no request goes out until something subscribes.
 * Form-encoded calls put their arguments in the request body as named fields. The advert visit
 * call sends a caller-built JsonObject as its body. The profile image upload sends a multipart
 * body instead.
 */
package api

import app.model.AppVersion
import app.model.RegisterModel
import app.model.UserModel
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import app.base.BaseApiModel
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import io.reactivex.Single

/**
 * These calls do not suspend. Each returns a Single, unlike the suspend APIs elsewhere.
 */
interface UserApi {

    @Headers("X-Cache: 0")
    @POST("user/RemoveProfileImage")
    fun removeProfileImage(): Single<BaseApiModel<String>>

    @GET("user/GetProfile")
    @Headers("X-Cache: 0")
    fun getProfile(): Single<BaseApiModel<UserModel>>

    /**
     * The cell number travels in the form body under the field name CellNumber, so it does not
     * appear in the URL.
     */
    @FormUrlEncoded
    @POST("Account/register")
    @Headers("X-Cache: 0")
    fun register(
        @Field("CellNumber") mobile: String
    ): Single<BaseApiModel<RegisterModel>>

    @Headers("X-Cache: 0")
    @POST("Advertise/PostAdvertiseVisit")
    fun postAdvertiseVisit(
        @Body body: JsonObject
    ): Single<BaseApiModel<Any>>

    @Headers("X-Cache: 0")
    @POST("appversion/GetLastVersion")
    fun getLastVersion(): Single<BaseApiModel<AppVersion>>

    @Headers("X-Cache: 0")
    @Multipart
    @POST("user/PostProfileImage")
    fun uploadProfileImage(
        @Part file: MultipartBody.Part,
    ): Single<BaseApiModel<String>>

    /**
     * All eight fields are non-null Strings, so every one of them is sent on each call, under the
     * names given in the annotations.
     */
    @FormUrlEncoded
    @POST("Account/Activate")
    @Headers("X-Cache: 0")
    fun activateAccount(
        @Field("Id") id: String,
        @Field("ActivationCode") activationCode: String,
        @Field("IntroducerCode") introducerCode: String,
        @Field("DeviceId") deviceId: String,
        @Field("OsType") osType: String,
        @Field("OsVersion") osVersion: String,
        @Field("FcmToken") fcmToken: String,
        @Field("AppVersion") appVersion: String,
    ): Single<BaseApiModel<String>>

    /**
     * Gender is sent as an Int, while the birth date is a String whose format is left to the
     * caller. The result stays a raw JsonElement for the caller to read.
     */
    @FormUrlEncoded
    @POST("Account/CompleteProfile")
    @Headers("X-Cache: 0")
    fun completeProfile(
        @Field("Id") id: String,
        @Field("FullName") fullName: String,
        @Field("Gender") gender: Int,
        @Field("Email") email: String,
        @Field("BirthDate") birthDate: String,
    ): Single<BaseApiModel<JsonElement>>
}
