/*
 * Declares, as a Retrofit interface, the HTTP calls the SDK makes to its server. These cover
 * loading campaigns and a top banner, checking one campaign, fetching configuration and
 * participation, starting and ending a join, reading history, sending inquiries, reading and
 * spending virtual points, plus two calls to a caller-supplied URL. Retrofit builds the
 * implementation at runtime from the annotations: each parameter becomes a query entry or a
 * multipart part, and the response body is converted into the declared model type. Suspend methods
 * return the parsed body directly. The two methods returning Call send nothing until the caller
 * executes or enqueues that Call.
 */
package kr.welmeto.sdk.data.remote

import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.data.remote.model.campaign.Campaign
import kr.welmeto.sdk.data.remote.model.campaign.ParticipationResponse
import kr.welmeto.sdk.data.remote.model.campaign.StartJoinResponse
import kr.welmeto.sdk.data.remote.model.common.CommonResponse
import kr.welmeto.sdk.data.remote.model.config.OfferWallConfiguration
import kr.welmeto.sdk.data.remote.model.point.VirtualPointResponse
import kr.welmeto.sdk.data.remote.model.service.ServiceResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Every call reads its default arguments from WelmeTo.config when it is made, so config must be
 * filled in before the first request, and later changes show up on the next call. Parameters with
 * encoded = true are put into the URL exactly as given. Values that hold spaces, slashes or
 * non-ASCII text, such as the user agent, model or carrier, must already be percent-encoded by
 * whoever sets them. All data is sent in the query string. The POST bodies are empty, except for
 * the multipart sendInquiry.
 */
internal interface ApiService {

    /**
     * Returns a Campaign for one category. category is the only argument without a default, and it
     * comes after defaulted parameters, so a caller passes it by name, as in loadCampaign(category
     * = 3). The OS value goes out under the key platform here, as in getOfferWallConfiguration,
     * while most other calls send it as os_type, so keep the key per endpoint when editing.
     * category is an Int with no encoded flag, which makes no difference because its digits need
     * no escaping.
     */
    @POST("ofw/v2/r")
    suspend fun loadCampaign(
        @Query("ua", encoded = true) userAgent: String = WelmeTo.config.userAgent,
        @Query("app_id", encoded = true) appId: String = WelmeTo.config.appId,
        @Query("udid", encoded = true) udid: String = WelmeTo.config.gaid,
        @Query("u_id", encoded = true) uId: String = WelmeTo.config.uid,
        @Query("d_type", encoded = true) deviceType: String = WelmeTo.config.deviceType,
        @Query("platform", encoded = true) platform: String = WelmeTo.config.osType,
        @Query("bundle", encoded = true) bundle: String = WelmeTo.config.bundle,
        @Query("app_ver", encoded = true) appVersion: String = WelmeTo.config.appVersion,
        @Query("sdk_ver", encoded = true) sdkVersion: String = WelmeTo.config.sdkVersion,
        @Query("os_ver", encoded = true) osVersion: String = WelmeTo.config.osVersion,
        @Query("make", encoded = true) make: String = WelmeTo.config.make,
        @Query("model", encoded = true) model: String = WelmeTo.config.deviceModelName,
        @Query("cc", encoded = true) countryCode: String = WelmeTo.config.countryCode,
        @Query("language", encoded = true) language: String = WelmeTo.config.language,
        @Query("carrier", encoded = true) carrier: String = WelmeTo.config.carrier,
        @Query("conn_type", encoded = true) connectionType: String = WelmeTo.config.connectionType,
        @Query("root", encoded = true) rooted: String = WelmeTo.config.isRooted,
        @Query("emulator", encoded = true) emulator: String = WelmeTo.config.isEmulator,
        @Query("usim", encoded = true) hasSim: String = WelmeTo.config.hasSIM,
        @Query("category") category: Int
    ): Campaign

    /**
     * Sends the same device fields as loadCampaign to a different path, but with no category and
     * with the OS value under os_type rather than platform. The answer is parsed into the same
     * Campaign type, so a change to that model affects both calls.
     */
    @POST("ofw/v2/b")
    suspend fun loadCampaignTopBanner(
        @Query("ua", encoded = true) userAgent: String = WelmeTo.config.userAgent,
        @Query("app_id", encoded = true) appId: String = WelmeTo.config.appId,
        @Query("udid", encoded = true) udid: String = WelmeTo.config.gaid,
        @Query("u_id", encoded = true) uId: String = WelmeTo.config.uid,
        @Query("d_type", encoded = true) deviceType: String = WelmeTo.config.deviceType,
        @Query("os_type", encoded = true) osType: String = WelmeTo.config.osType,
        @Query("bundle", encoded = true) bundle: String = WelmeTo.config.bundle,
        @Query("app_ver", encoded = true) appVersion: String = WelmeTo.config.appVersion,
        @Query("sdk_ver", encoded = true) sdkVersion: String = WelmeTo.config.sdkVersion,
        @Query("os_ver", encoded = true) osVersion: String = WelmeTo.config.osVersion,
        @Query("make", encoded = true) make: String = WelmeTo.config.make,
        @Query("model", encoded = true) model: String = WelmeTo.config.deviceModelName,
        @Query("cc", encoded = true) countryCode: String = WelmeTo.config.countryCode,
        @Query("language", encoded = true) language: String = WelmeTo.config.language,
        @Query("carrier", encoded = true) carrier: String = WelmeTo.config.carrier,
        @Query("conn_type", encoded = true) connectionType: String = WelmeTo.config.connectionType,
        @Query("root", encoded = true) rooted: String = WelmeTo.config.isRooted,
        @Query("emulator", encoded = true) emulator: String = WelmeTo.config.isEmulator,
        @Query("usim", encoded = true) hasSim: String = WelmeTo.config.hasSIM
    ): Campaign

    /**
     * Unlike the campaign loads, sends no ua entry. campaignId is required and sits last after
     * defaulted parameters, so callers name it. A Long such as 1234567 is written as its plain
     * decimal digits. The body is read as a CommonResponse wrapping an Int.
     */
    @POST("ofw/v2/ck")
    suspend fun checkCampaign(
        @Query("app_id", encoded = true) appId: String = WelmeTo.config.appId,
        @Query("udid", encoded = true) udid: String = WelmeTo.config.gaid,
        @Query("u_id", encoded = true) uId: String = WelmeTo.config.uid,
        @Query("d_type", encoded = true) deviceType: String = WelmeTo.config.deviceType,
        @Query("os_type", encoded = true) osType: String = WelmeTo.config.osType,
        @Query("bundle", encoded = true) bundle: String = WelmeTo.config.bundle,
        @Query("app_ver", encoded = true) appVersion: String = WelmeTo.config.appVersion,
        @Query("sdk_ver", encoded = true) sdkVersion: String = WelmeTo.config.sdkVersion,
        @Query("os_ver", encoded = true) osVersion: String = WelmeTo.config.osVersion,
        @Query("make", encoded = true) make: String = WelmeTo.config.make,
        @Query("model", encoded = true) model: String = WelmeTo.config.deviceModelName,
        @Query("cc", encoded = true) countryCode: String = WelmeTo.config.countryCode,
        @Query("language", encoded = true) language: String = WelmeTo.config.language,
        @Query("carrier", encoded = true) carrier: String = WelmeTo.config.carrier,
        @Query("conn_type", encoded = true) connectionType: String = WelmeTo.config.connectionType,
        @Query("root", encoded = true) rooted: String = WelmeTo.config.isRooted,
        @Query("emulator", encoded = true) emulator: String = WelmeTo.config.isEmulator,
        @Query("usim", encoded = true) hasSim: String = WelmeTo.config.hasSIM,
        @Query("campaign_id", encoded = true) campaignId: Long
    ): CommonResponse<Int>

    /**
     * Takes nothing beyond the config defaults, so a plain getAllHistory() call sends the current
     * device and user identity. It sits under cs/v2 like sendInquiry rather than ofw/v2, and it
     * sends no ua entry.
     */
    @POST("cs/v2/r")
    suspend fun getAllHistory(
        @Query("app_id", encoded = true) appId: String = WelmeTo.config.appId,
        @Query("udid", encoded = true) udid: String = WelmeTo.config.gaid,
        @Query("u_id", encoded = true) uId: String = WelmeTo.config.uid,
        @Query("d_type", encoded = true) deviceType: String = WelmeTo.config.deviceType,
        @Query("os_type", encoded = true) osType: String = WelmeTo.config.osType,
        @Query("bundle", encoded = true) bundle: String = WelmeTo.config.bundle,
        @Query("app_ver", encoded = true) appVersion: String = WelmeTo.config.appVersion,
        @Query("sdk_ver", encoded = true) sdkVersion: String = WelmeTo.config.sdkVersion,
        @Query("os_ver", encoded = true) osVersion: String = WelmeTo.config.osVersion,
        @Query("make", encoded = true) make: String = WelmeTo.config.make,
        @Query("model", encoded = true) model: String = WelmeTo.config.deviceModelName,
        @Query("cc", encoded = true) countryCode: String = WelmeTo.config.countryCode,
        @Query("language", encoded = true) language: String = WelmeTo.config.language,
        @Query("carrier", encoded = true) carrier: String = WelmeTo.config.carrier,
        @Query("conn_type", encoded = true) connectionType: String = WelmeTo.config.connectionType,
        @Query("root", encoded = true) rooted: String = WelmeTo.config.isRooted,
        @Query("emulator", encoded = true) emulator: String = WelmeTo.config.isEmulator,
        @Query("usim", encoded = true) hasSim: String = WelmeTo.config.hasSIM
    ): ServiceResponse

    /**
     * Shares the platform key and the ua entry with loadCampaign, and a call with no arguments is
     * enough. Because defaults are read per call, a fetch made before config.uid or config.gaid is
     * filled sends whatever those fields hold at that moment.
     */
    @POST("ofw/v2/c")
    suspend fun getOfferWallConfiguration(
        @Query("ua", encoded = true) userAgent: String = WelmeTo.config.userAgent,
        @Query("app_id", encoded = true) appId: String = WelmeTo.config.appId,
        @Query("udid", encoded = true) udid: String = WelmeTo.config.gaid,
        @Query("u_id", encoded = true) uId: String = WelmeTo.config.uid,
        @Query("d_type", encoded = true) deviceType: String = WelmeTo.config.deviceType,
        @Query("platform", encoded = true) platform: String = WelmeTo.config.osType,
        @Query("bundle", encoded = true) bundle: String = WelmeTo.config.bundle,
        @Query("app_ver", encoded = true) appVersion: String = WelmeTo.config.appVersion,
        @Query("sdk_ver", encoded = true) sdkVersion: String = WelmeTo.config.sdkVersion,
        @Query("os_ver", encoded = true) osVersion: String = WelmeTo.config.osVersion,
        @Query("make", encoded = true) make: String = WelmeTo.config.make,
        @Query("model", encoded = true) model: String = WelmeTo.config.deviceModelName,
        @Query("cc", encoded = true) countryCode: String = WelmeTo.config.countryCode,
        @Query("language", encoded = true) language: String = WelmeTo.config.language,
        @Query("carrier", encoded = true) carrier: String = WelmeTo.config.carrier,
        @Query("conn_type", encoded = true) connectionType: String = WelmeTo.config.connectionType,
        @Query("root", encoded = true) rooted: String = WelmeTo.config.isRooted,
        @Query("emulator", encoded = true) emulator: String = WelmeTo.config.isEmulator,
        @Query("usim", encoded = true) hasSim: String = WelmeTo.config.hasSIM
    ): OfferWallConfiguration

    /**
     * Besides checkImageHeaders, the only endpoint that is not a suspend function. It returns a
     * Retrofit Call, so nothing is sent until the caller runs execute(), which blocks the current
     * thread, or enqueue(), which reports back through a callback. The defaults are read from
     * config when getParticipation itself is called, not when the Call runs, so a Call built early
     * keeps the old values. A Call can run only once, so a retry needs clone() or a new call of
     * this method.
     */
    @POST("ofw/v2/el")
    fun getParticipation(
        @Query("app_id", encoded = true) appId: String = WelmeTo.config.appId,
        @Query("udid", encoded = true) udid: String = WelmeTo.config.gaid,
        @Query("u_id", encoded = true) uId: String = WelmeTo.config.uid,
        @Query("d_type", encoded = true) deviceType: String = WelmeTo.config.deviceType,
        @Query("os_type", encoded = true) osType: String = WelmeTo.config.osType,
        @Query("bundle", encoded = true) bundle: String = WelmeTo.config.bundle,
        @Query("app_ver", encoded = true) appVersion: String = WelmeTo.config.appVersion,
        @Query("sdk_ver", encoded = true) sdkVersion: String = WelmeTo.config.sdkVersion,
        @Query("os_ver", encoded = true) osVersion: String = WelmeTo.config.osVersion,
        @Query("make", encoded = true) make: String = WelmeTo.config.make,
        @Query("model", encoded = true) model: String = WelmeTo.config.deviceModelName,
        @Query("cc", encoded = true) countryCode: String = WelmeTo.config.countryCode,
        @Query("language", encoded = true) language: String = WelmeTo.config.language,
        @Query("carrier", encoded = true) carrier: String = WelmeTo.config.carrier,
        @Query("conn_type", encoded = true) connectionType: String = WelmeTo.config.connectionType,
        @Query("root", encoded = true) rooted: String = WelmeTo.config.isRooted,
        @Query("emulator", encoded = true) emulator: String = WelmeTo.config.isEmulator,
        @Query("usim", encoded = true) hasSim: String = WelmeTo.config.hasSIM
    ): Call<ParticipationResponse>

    /**
     * Requires q, which is inserted unescaped like the device fields and so must arrive already
     * percent-encoded. cp is the only parameter in the interface with encoded = false, so Retrofit
     * percent-encodes it itself. A cp holding a space or an ampersand is therefore escaped once
     * and must not be pre-encoded; otherwise its percent signs get escaped again, turning %20 into
     * %2520. Because q has no default and follows defaulted parameters, callers name it.
     */
    @POST("ofw/v2/s")
    suspend fun startJoin(
        @Query("ua", encoded = true) userAgent: String = WelmeTo.config.userAgent,
        @Query("app_id", encoded = true) appId: String = WelmeTo.config.appId,
        @Query("udid", encoded = true) udid: String = WelmeTo.config.gaid,
        @Query("u_id", encoded = true) uId: String = WelmeTo.config.uid,
        @Query("d_type", encoded = true) deviceType: String = WelmeTo.config.deviceType,
        @Query("os_type", encoded = true) osType: String = WelmeTo.config.osType,
        @Query("bundle", encoded = true) bundle: String = WelmeTo.config.bundle,
        @Query("app_ver", encoded = true) appVersion: String = WelmeTo.config.appVersion,
        @Query("sdk_ver", encoded = true) sdkVersion: String = WelmeTo.config.sdkVersion,
        @Query("os_ver", encoded = true) osVersion: String = WelmeTo.config.osVersion,
        @Query("make", encoded = true) make: String = WelmeTo.config.make,
        @Query("model", encoded = true) model: String = WelmeTo.config.deviceModelName,
        @Query("cc", encoded = true) countryCode: String = WelmeTo.config.countryCode,
        @Query("language", encoded = true) language: String = WelmeTo.config.language,
        @Query("carrier", encoded = true) carrier: String = WelmeTo.config.carrier,
        @Query("conn_type", encoded = true) connectionType: String = WelmeTo.config.connectionType,
        @Query("root", encoded = true) rooted: String = WelmeTo.config.isRooted,
        @Query("emulator", encoded = true) emulator: String = WelmeTo.config.isEmulator,
        @Query("usim", encoded = true) hasSim: String = WelmeTo.config.hasSIM,
        @Query("q", encoded = true) query: String,
        @Query(value = "cp", encoded = false) cp: String = WelmeTo.config.cp
    ): StartJoinResponse

    /**
     * Sends the same fields as startJoin except cp, so no cp entry goes out on this call. q again
     * must be pre-encoded and passed by name. The result is a CommonResponse wrapping a String.
     */
    @POST("ofw/v2/e")
    suspend fun endJoin(
        @Query("ua", encoded = true) userAgent: String = WelmeTo.config.userAgent,
        @Query("app_id", encoded = true) appId: String = WelmeTo.config.appId,
        @Query("udid", encoded = true) udid: String = WelmeTo.config.gaid,
        @Query("u_id", encoded = true) uId: String = WelmeTo.config.uid,
        @Query("d_type", encoded = true) deviceType: String = WelmeTo.config.deviceType,
        @Query("os_type", encoded = true) osType: String = WelmeTo.config.osType,
        @Query("bundle", encoded = true) bundle: String = WelmeTo.config.bundle,
        @Query("app_ver", encoded = true) appVersion: String = WelmeTo.config.appVersion,
        @Query("sdk_ver", encoded = true) sdkVersion: String = WelmeTo.config.sdkVersion,
        @Query("os_ver", encoded = true) osVersion: String = WelmeTo.config.osVersion,
        @Query("make", encoded = true) make: String = WelmeTo.config.make,
        @Query("model", encoded = true) model: String = WelmeTo.config.deviceModelName,
        @Query("cc", encoded = true) countryCode: String = WelmeTo.config.countryCode,
        @Query("language", encoded = true) language: String = WelmeTo.config.language,
        @Query("carrier", encoded = true) carrier: String = WelmeTo.config.carrier,
        @Query("conn_type", encoded = true) connectionType: String = WelmeTo.config.connectionType,
        @Query("root", encoded = true) rooted: String = WelmeTo.config.isRooted,
        @Query("emulator", encoded = true) emulator: String = WelmeTo.config.isEmulator,
        @Query("usim", encoded = true) hasSim: String = WelmeTo.config.hasSIM,
        @Query("q", encoded = true) query: String
    ): CommonResponse<String>

    /**
     * Multipart overload that posts to the same path as the query overload below but takes no
     * config defaults. Every field, including any device identity the server expects, must be
     * supplied by the caller in parts or partMap. Each map key becomes a part name.
     * JvmSuppressWildcards is needed because Kotlin would otherwise expose the map's value type as
     * a wildcard, which Retrofit rejects when it parses the method.
     */
    @Multipart
    @POST("cs/v2/s")
    suspend fun sendInquiry(
        @Part parts: List<MultipartBody.Part>,
        @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>
    ): CommonResponse<String>

    /**
     * Query-only overload that sends the whole inquiry in the URL with an empty body. title,
     * contents, name, email and mdn are free text inserted as given, so any spaces, line breaks or
     * non-ASCII characters in them must be percent-encoded first. eventId, campaignId and txId
     * default to null, and Retrofit drops a query entry whose value is null. An inquiry about no
     * event therefore sends none of those three keys. Kotlin chooses between the two overloads by
     * the argument names and types.
     */
    @POST("cs/v2/s")
    suspend fun sendInquiry(
        @Query("title", encoded = true) title: String,
        @Query("contents", encoded = true) contents: String,
        @Query("name", encoded = true) name: String,
        @Query("email", encoded = true) email: String,
        @Query("mdn", encoded = true) mdn: String,
        @Query("event_id", encoded = true) eventId: Long? = null,
        @Query("campaign_id", encoded = true) campaignId: Long? = null,
        @Query("tx_id", encoded = true) txId: Long? = null,
        @Query("app_id", encoded = true) appId: String = WelmeTo.config.appId,
        @Query("udid", encoded = true) udid: String = WelmeTo.config.gaid,
        @Query("u_id", encoded = true) uId: String = WelmeTo.config.uid,
        @Query("d_type", encoded = true) deviceType: String = WelmeTo.config.deviceType,
        @Query("os_type", encoded = true) osType: String = WelmeTo.config.osType,
        @Query("bundle", encoded = true) bundle: String = WelmeTo.config.bundle,
        @Query("app_ver", encoded = true) appVersion: String = WelmeTo.config.appVersion,
        @Query("sdk_ver", encoded = true) sdkVersion: String = WelmeTo.config.sdkVersion,
        @Query("os_ver", encoded = true) osVersion: String = WelmeTo.config.osVersion,
        @Query("make", encoded = true) make: String = WelmeTo.config.make,
        @Query("model", encoded = true) model: String = WelmeTo.config.deviceModelName,
        @Query("cc", encoded = true) countryCode: String = WelmeTo.config.countryCode,
        @Query("language", encoded = true) language: String = WelmeTo.config.language,
        @Query("carrier", encoded = true) carrier: String = WelmeTo.config.carrier,
        @Query("conn_type", encoded = true) connectionType: String = WelmeTo.config.connectionType,
        @Query("root", encoded = true) rooted: String = WelmeTo.config.isRooted,
        @Query("emulator", encoded = true) emulator: String = WelmeTo.config.isEmulator,
        @Query("usim", encoded = true) hasSim: String = WelmeTo.config.hasSIM
    ): CommonResponse<String>

    /**
     * Reads the virtual point balance using only the config defaults. It returns the same
     * CommonResponse<VirtualPointResponse> type as spendVirtualPoint, so a change to
     * VirtualPointResponse touches both calls.
     */
    @POST("ofw/v2/vpr")
    suspend fun getVirtualPoint(
        @Query("app_id", encoded = true) appId: String = WelmeTo.config.appId,
        @Query("udid", encoded = true) udid: String = WelmeTo.config.gaid,
        @Query("u_id", encoded = true) uId: String = WelmeTo.config.uid,
        @Query("d_type", encoded = true) deviceType: String = WelmeTo.config.deviceType,
        @Query("os_type", encoded = true) osType: String = WelmeTo.config.osType,
        @Query("bundle", encoded = true) bundle: String = WelmeTo.config.bundle,
        @Query("app_ver", encoded = true) appVersion: String = WelmeTo.config.appVersion,
        @Query("sdk_ver", encoded = true) sdkVersion: String = WelmeTo.config.sdkVersion,
        @Query("os_ver", encoded = true) osVersion: String = WelmeTo.config.osVersion,
        @Query("make", encoded = true) make: String = WelmeTo.config.make,
        @Query("model", encoded = true) model: String = WelmeTo.config.deviceModelName,
        @Query("cc", encoded = true) countryCode: String = WelmeTo.config.countryCode,
        @Query("language", encoded = true) language: String = WelmeTo.config.language,
        @Query("carrier", encoded = true) carrier: String = WelmeTo.config.carrier,
        @Query("conn_type", encoded = true) connectionType: String = WelmeTo.config.connectionType,
        @Query("root", encoded = true) rooted: String = WelmeTo.config.isRooted,
        @Query("emulator", encoded = true) emulator: String = WelmeTo.config.isEmulator,
        @Query("usim", encoded = true) hasSim: String = WelmeTo.config.hasSIM
    ): CommonResponse<VirtualPointResponse>

    /**
     * point is the first parameter and has no default, so it can be passed positionally. For
     * example, spendVirtualPoint(100) sends point=100 ahead of the device fields. As a Long it is
     * written as plain decimal digits and needs no escaping. The reply has the same shape as
     * getVirtualPoint's.
     */
    @POST("ofw/v2/vps")
    suspend fun spendVirtualPoint(
        @Query("point", encoded = true) point: Long,
        @Query("app_id", encoded = true) appId: String = WelmeTo.config.appId,
        @Query("udid", encoded = true) udid: String = WelmeTo.config.gaid,
        @Query("u_id", encoded = true) uId: String = WelmeTo.config.uid,
        @Query("d_type", encoded = true) deviceType: String = WelmeTo.config.deviceType,
        @Query("os_type", encoded = true) osType: String = WelmeTo.config.osType,
        @Query("bundle", encoded = true) bundle: String = WelmeTo.config.bundle,
        @Query("app_ver", encoded = true) appVersion: String = WelmeTo.config.appVersion,
        @Query("sdk_ver", encoded = true) sdkVersion: String = WelmeTo.config.sdkVersion,
        @Query("os_ver", encoded = true) osVersion: String = WelmeTo.config.osVersion,
        @Query("make", encoded = true) make: String = WelmeTo.config.make,
        @Query("model", encoded = true) model: String = WelmeTo.config.deviceModelName,
        @Query("cc", encoded = true) countryCode: String = WelmeTo.config.countryCode,
        @Query("language", encoded = true) language: String = WelmeTo.config.language,
        @Query("carrier", encoded = true) carrier: String = WelmeTo.config.carrier,
        @Query("conn_type", encoded = true) connectionType: String = WelmeTo.config.connectionType,
        @Query("root", encoded = true) rooted: String = WelmeTo.config.isRooted,
        @Query("emulator", encoded = true) emulator: String = WelmeTo.config.isEmulator,
        @Query("usim", encoded = true) hasSim: String = WelmeTo.config.hasSIM
    ): CommonResponse<VirtualPointResponse>

    @GET
    suspend fun sendTracker(@Url url: String)

    /**
     * Issues a HEAD request to the given URL. Retrofit requires Void or Unit as the response type
     * for HEAD, since such a response carries no body. The caller runs the returned Call and reads
     * the status and Response.headers(), such as content type or length, without downloading the
     * image.
     */
    @HEAD
    fun checkImageHeaders(@Url url: String): Call<Void>

}
