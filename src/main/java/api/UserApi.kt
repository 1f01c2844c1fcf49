package api

import app.model.AppVersion
import app.model.RegisterModel
import app.model.UserModel
import cd.o_2
import cd.q_2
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
import se.k

/**
 * These calls do not suspend. Each returns a k wrapper, unlike the suspend APIs elsewhere.
 */
interface UserApi {

    @Headers("X-Cache: 0")
    @POST("user/RemoveProfileImage")
    fun removeProfileImage(): k<BaseApiModel<String>>

    @GET("user/GetProfile")
    @Headers("X-Cache: 0")
    fun getProfile(): k<BaseApiModel<UserModel>>

    @FormUrlEncoded
    @POST("Account/register")
    @Headers("X-Cache: 0")
    fun register(
        @Field("CellNumber") mobile: String
    ): k<BaseApiModel<RegisterModel>>

    @Headers("X-Cache: 0")
    @POST("Advertise/PostAdvertiseVisit")
    fun postAdvertiseVisit(
        @Body body: q_2
    ): k<BaseApiModel<Any>>

    @Headers("X-Cache: 0")
    @POST("appversion/GetLastVersion")
    fun getLastVersion(): k<BaseApiModel<AppVersion>>

    @Headers("X-Cache: 0")
    @Multipart
    @POST("user/PostProfileImage")
    fun uploadProfileImage(
        @Part file: MultipartBody.Part,
    ): k<BaseApiModel<String>>

    /**
     * All fields are non-null, so an empty introducerCode is still sent, as an empty
     * IntroducerCode field.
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
    ): k<BaseApiModel<String>>

    /**
     * Gender is sent as the decimal text of the Int.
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
    ): k<BaseApiModel<o_2>>
}
