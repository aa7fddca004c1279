/*
 * Opens the offer wall, fetches the participation list, and reads or spends virtual points for the
 * current user. Every public operation first passes through getGAID, which needs a user id and
 * builds the shared WelmeToConfig once. That config holds the advertising id and device details.
 * getGAID then runs a continuation that makes the network request. On the offer wall path, the
 * library check leads to getGAID, then to getUiKitConfig, which fetches the configuration, stores
 * clamped timing values in uiConfig and uikitConfig, and then launches OfferWallActivity. Point
 * requests run on Dispatchers.IO and report through VirtualPointListener on the main thread, with
 * result codes and exceptions turned into localized strings.
 */
package kr.welmeto.sdk

import android.app.Activity
import android.content.Intent
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kr.welmeto.sdk.core.common.Constants
import kr.welmeto.sdk.core.common.ads.GAID
import kr.welmeto.sdk.core.common.ads.OnGAIDListener
import kr.welmeto.sdk.core.common.extension.showToast
import kr.welmeto.sdk.core.common.util.DeviceUtil
import kr.welmeto.sdk.core.common.util.LogUtil
import kr.welmeto.sdk.core.common.util.WelmeToConfigManager
import kr.welmeto.sdk.core.common.util.ProcessChecker
import kr.welmeto.sdk.data.local.WelmeToSharedPreference
import kr.welmeto.sdk.data.remote.Retrofit
import kr.welmeto.sdk.data.remote.model.campaign.ParticipationItem
import kr.welmeto.sdk.data.remote.model.campaign.ParticipationResponse
import kr.welmeto.sdk.data.remote.model.config.ConfigurationData
import kr.welmeto.sdk.data.remote.model.config.WelmeToConfig
import kr.welmeto.sdk.data.remote.model.config.UiKit
import kr.welmeto.sdk.external.ApiInterface
import kr.welmeto.sdk.external.OfferWallListener
import kr.welmeto.sdk.external.VirtualPointListener
import kr.welmeto.sdk.feature.offerwall.OfferWallActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException

object WelmeTo {

    /**
     * Floor for the auto-scroll interval, in seconds. getUiKitConfig multiplies it by 1000, so the
     * effective floor is 5000 ms.
     */
    private const val MIN_AUTO_SCROLL = 5L
    /**
     * Floor for the board refresh interval, in seconds. It becomes a 15000 ms floor after the same
     * conversion.
     */
    private const val MIN_BANNER_POLLING = 15L

    /**
     * Set only by the startOfferWall overload that takes a listener and never cleared here. A
     * later startOfferWall call without a listener keeps the earlier one.
     */
    internal var offerWallListener: OfferWallListener? = null
    private val TAG = WelmeTo::class.java.simpleName

    /**
     * Built once by getGAID and marked isInitialized = true. Later calls reuse it, so changing the
     * user id or callback parameter afterwards does not change uid or cp. Only isDebug is
     * rewritten, on each configuration fetch.
     */
    var config = WelmeToConfig()
        private set
    /**
     * Replaced only on a successful configuration fetch, with the server data after its board
     * timing values are clamped. Until then it is the default ConfigurationData.
     */
    var uiConfig = ConfigurationData() //configuration data 저장
        private set
    /**
     * Always taken from the same fetch that set uiConfig, so the two fields stay in step.
     */
    var uikitConfig = UiKit() //uikitconfig만 저장
        private set
    /**
     * Read only when getGAID first builds config.
     */
    private var callbackParameter = ""

    //set callback parameter
    fun setCallbackParameter(parameter: String) {
        // Has an effect only if called before the first operation builds config, because cp is
        // copied once.
        callbackParameter = parameter
    }

    /**
     * Shared gate for every public operation. With no user id it shows a toast and stops, even
     * when a listener is given. On the first call it asks GAID for the advertising id and builds
     * config inside the callback before running onAdIdReady. Later calls run onAdIdReady
     * immediately. If the id lookup fails, the continuation never runs.
     */
    private fun getGAID(
        context: Activity,
        virtualPointListener: VirtualPointListener? = null,
        onAdIdReady: () -> Unit
    ) {
        // getVirtualPoint and spendVirtualPoint check userId themselves before calling here, so
        // their callers get a listener failure rather than this toast.
        if (WelmeToConfigManager.userId == null) {
            val message = context.getString(R.string.no_user_id)
            context.showToast(message)
            return
        }

        // Device and app lookups happen only on the first successful pass. After that the stored
        // config is trusted as is.
        if (config.isInitialized == false) {
            val gaid = GAID(context)
            gaid.getAdvertisingId(object : OnGAIDListener {
                override fun onCompleted(adId: String, limitedTracking: Boolean) {
                    // Flags are stored as Constants.TRUE or Constants.FALSE. osType and deviceType
                    // are fixed strings, and the connection type code is kept as its string form.
                    config = WelmeToConfig(
                        appId = WelmeToConfigManager.getAppId(context),
                        gaid = if (adId != null) adId else Constants.DEFAULT_GAID,
                        uid = WelmeToConfigManager.userId.toString(),
                        osType = "2",
                        deviceType = "1",
                        bundle = WelmeToConfigManager.getPackageName(context),
                        appVersion = WelmeToConfigManager.getAppVersionName(context) ?: "",
                        sdkVersion = WelmeToConfigManager.sdkVersion,
                        osVersion = WelmeToConfigManager.osVersion,
                        make = WelmeToConfigManager.manufacturer,
                        deviceModelName = WelmeToConfigManager.deviceModelName,
                        countryCode = WelmeToConfigManager.getCountryCode(context),
                        language = WelmeToConfigManager.getLanguage(context),
                        carrier = WelmeToConfigManager.getMobileCarrier(context),
                        connectionType = WelmeToConfigManager.getNetworkConnectionType(context)
                            .toString(),
                        userAgent = WelmeToConfigManager.userAgent,
                        isRooted = if (DeviceUtil.isRootingDevice()) Constants.TRUE else Constants.FALSE,
                        isEmulator = if (DeviceUtil.isEmulator()) Constants.TRUE else Constants.FALSE,
                        hasSIM = if (WelmeToConfigManager.hasSIM(context)) Constants.TRUE else Constants.FALSE,
                        isInitialized = true,
                        cp = callbackParameter
                    )

                    // A test device, recognized by its advertising id, gets debug logging even if
                    // enableLogTrace was never called.
                    if (DeviceUtil.isTestDevice(config.gaid)) {
                        LogUtil.logEnable = true
                        LogUtil.logLevel = Log.DEBUG
                    }
                    Log.d("$TAG-${WelmeToConfigManager.sdkVersion}", config.toString())

                    // Called only after config is assigned, so the continuation sees the finished
                    // values. For example, getUiKitConfig's gaid comparison reads them.
                    onAdIdReady()
                }

                override fun onFailed() {
                    // Posted through runOnUiThread so the listener or toast runs on the main
                    // thread, whatever thread GAID calls back on.
                    context.runOnUiThread {
                        if (virtualPointListener != null) {
                            virtualPointListener.onFailure(context.getString(R.string.no_gaid))
                        } else {
                            context.showToast(context.getString(R.string.no_gaid))
                        }
                    }
                }
            })
        } else {
            // Config already exists, so the continuation runs synchronously on the caller's
            // thread.
            onAdIdReady()
        }
    }

    /**
     * Refuses to fetch while config.gaid equals Constants.DEFAULT_GAID. Otherwise it loads the
     * configuration on an IO coroutine. A non-success result shows the server message, and any
     * exception shows its message as a toast. Neither case changes uiConfig.
     */
    private fun getUiKitConfig(context: Activity) {
        if (config.gaid != Constants.DEFAULT_GAID) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val configuration = Retrofit.apiService.getOfferWallConfiguration()
                    // Returning here leaves uiConfig and uikitConfig at their previous values, and
                    // the offer wall is not opened.
                    if (configuration.result != Constants.SUCCESS_CODE) {
                        withContext(Dispatchers.Main) {
                            context.runOnUiThread {
                                Log.d(TAG, configuration.toString())
                                context.showToast(configuration.message)
                            }
                        }
                        return@launch
                    }

                    val data = configuration.data
                    // Verbose logging is only switched on here, never off. A later non-debug fetch
                    // leaves logging enabled.
                    config.isDebug = data.isDebug == Constants.DEBUG_MODE
                    if (config.isDebug) {
                        LogUtil.logEnable = true
                        LogUtil.logLevel = Log.VERBOSE
                    }

                    //최소 제한값 재설정 (초 단위 값은 ms로 변환)
                    val boardActiveRate = maxOf(data.boardActiveRate, 50L)
                    // Seconds become milliseconds before the floor is applied. A server value of 3
                    // gives max(3000, 5000) = 5000, and 10 gives 10000. boardActiveRate just above
                    // is floored at 50 with no conversion.
                    val boardAutoScroll = maxOf(data.boardAutoScroll * 1000, MIN_AUTO_SCROLL * 1000)
                    // A server value of 20 gives 20000 ms. A value of 0 or a negative value falls
                    // back to 15000 ms.
                    val boardRefresh = maxOf(data.boardRefresh * 1000, MIN_BANNER_POLLING * 1000)

                    // copy keeps every other server field as received and replaces only the three
                    // clamped values.
                    uiConfig = data.copy(
                        boardRefresh = boardRefresh,
                        boardAutoScroll = boardAutoScroll,
                        boardActiveRate = boardActiveRate
                    )
                    uikitConfig = uiConfig.uiKit

                    // The activity starts only after both config fields are assigned, and on the
                    // main dispatcher, because startActivity is a UI call.
                    withContext(Dispatchers.Main) {
                        val intent = Intent(context, OfferWallActivity::class.java)
                        context.startActivity(intent)
                    }
                } catch (e: Exception) {
                    // If the exception has no message, e.message.toString() yields the text
                    // "null", and that is what the toast shows.
                    withContext(Dispatchers.Main) {
                        context.runOnUiThread {
                            Log.d(TAG, e.message.toString())
                            context.showToast(e.message.toString())
                        }
                    }
                }
            }
        } else {
            // Reached when the advertising id was never resolved to a real value.
            context.runOnUiThread {
                context.showToast(context.getString(R.string.no_gaid))
            }
        }
    }

    /**
     * Stored in WelmeToConfigManager.
     */
    fun setAppId(appId: String?) {
        WelmeToConfigManager.appId = appId
    }

    /**
     * Changes the id checked by getGAID. If config was already built, its uid is unchanged.
     */
    fun setUserId(userId: String?) {
        WelmeToConfigManager.userId = userId
    }

    /**
     * Turns on debug-level logging for the SDK's LogUtil.
     */
    fun enableLogTrace() {
        LogUtil.logEnable = true
        LogUtil.logLevel = Log.DEBUG
    }

    /**
     * 오퍼월 시작하기
     */
    fun startOfferWall(context: Activity, userId: String?) {
        Log.d("$TAG-${WelmeToConfigManager.sdkVersion}", "startOfferWall")

        // Overwrites any earlier id, even with null. A null id then stops in getGAID with the
        // no-user-id toast.
        WelmeToConfigManager.userId = userId

        //프로세스 확인
        ProcessChecker.saveCurrentPid(context)

        //필수 라이브러리 체크
        if (WelmeToConfigManager.checkRequiredLibrary()) {
            // The offer wall opens only when the required libraries are present. Without them the
            // user just sees a toast.
            getGAID(context) { getUiKitConfig(context) }
        } else {
            context.runOnUiThread {
                context.showToast(context.getString(R.string.popup_library))
            }
        }
    }

    /**
     * Relies on a user id set earlier through setUserId or another overload.
     */
    fun startOfferWall(context: Activity) {
        Log.d("$TAG-${WelmeToConfigManager.sdkVersion}", "startOfferWall")

        //프로세스 확인
        ProcessChecker.saveCurrentPid(context)

        //필수 라이브러리 체크
        if (WelmeToConfigManager.checkRequiredLibrary() == false) {
            context.runOnUiThread {
                context.showToast(context.getString(R.string.popup_library))
            }
            return
        }

        getGAID(context) { getUiKitConfig(context) }
    }

    /**
     * The listener is stored before delegating, so it is in place before any request starts.
     */
    fun startOfferWall(context: Activity, offerWallListener: OfferWallListener) {
        this@WelmeTo.offerWallListener = offerWallListener
        startOfferWall(context)
    }

    /**
     * SDK에 참여 캠페인 리스트 전송
     * @param userId 사용자 ID
     * @param apiInterface SDK로 부터 콜백을 받기 위한 리스너
     */
    fun getParticipation(context: Activity, userId: String, apiInterface: ApiInterface) {
        // Overwrites the stored user id before the getGAID gate checks it.
        WelmeToConfigManager.userId = userId
        getGAID(context) { requestGetParticipation(apiInterface) }
    }

    /**
     * SDK에 참여 캠페인 리스트 전송
     * @param apiInterface SDK로 부터 콜백을 받기 위한 리스너
     */
    fun getParticipation(context: Activity, apiInterface: ApiInterface) {

        // Uses whatever user id was stored earlier. If there is none, getGAID shows a toast and
        // apiInterface is never called.
        getGAID(context) { requestGetParticipation(apiInterface) }
    }

    /**
     * Sends the request asynchronously through Retrofit's enqueue. Results reach apiInterface as a
     * code plus a string: a JSON array on success, and the server or throwable message otherwise.
     */
    private fun requestGetParticipation(apiInterface: ApiInterface) {
        val call = Retrofit.apiService.getParticipation()
        call.enqueue(object : Callback<ParticipationResponse> {
            override fun onResponse(call: Call<ParticipationResponse>, response: Response<ParticipationResponse>) {
                // A missing body, for example on an HTTP error response, returns without calling
                // apiInterface, so the caller gets no answer.
                val body = response.body() ?: return
                if (body.result == Constants.SUCCESS_CODE) {
                    // An empty list encodes as "[]", so success is still reported with
                    // SUCCESS_CODE.
                    val jsonString = Json.encodeToString(
                        ListSerializer(ParticipationItem.serializer()),
                        body.data
                    )
                    // On success the participation list is passed as a JSON array string with
                    // SUCCESS_CODE.
                    apiInterface.onResponse(Constants.SUCCESS_CODE, jsonString)
                } else {
                    // Passes the server's own result code and message through unchanged.
                    apiInterface.onResponse(body.result, body.message)
                }

            }

            override fun onFailure(call: Call<ParticipationResponse>, t: Throwable) {
                // Transport failures are reported as FAIL_CODE with the throwable's message.
                apiInterface.onResponse(Constants.FAIL_CODE, t.message.toString())
            }
        })
    }

    /**
     * SDK에 단일 계정에 대한 포인트값을 전송
     * @param context 부모 context
     * @param virtualPointListener SDK로 부터 콜백을 받기 위한 리스너
     */
    fun getVirtualPoint(context: Activity, virtualPointListener: VirtualPointListener) {
        // Privacy agreement is checked first, so a user who has not agreed gets that failure even
        // when no user id is set.
        val sharedPreference = WelmeToSharedPreference(context)
        val isAgree = sharedPreference.isPrivacyAgreed

        // runOnUiThread puts this failure on the main thread, like the network failures.
        if(!isAgree) {
            context.runOnUiThread {
                virtualPointListener.onFailure(context.getString(R.string.disagreement_privacy))
            }
            return
        }

        // Checked here so the failure reaches the listener. getGAID would only show a toast.
        if (WelmeToConfigManager.userId == null) {
            virtualPointListener.onFailure(context.getString(R.string.no_user_id))
            return
        }
        // The listener is passed on, so a failed advertising id lookup is reported to it rather
        // than shown as a toast.
        getGAID(context, virtualPointListener) { requestGetVirtualPoint(context, virtualPointListener) }
    }

    /**
     * The no-network check is synchronous and reports on the caller's thread. The request runs on
     * IO. Non-success codes go through setErrorMessage, and exceptions go through
     * setExceptionMessage, both delivered on the main thread.
     */
    private fun requestGetVirtualPoint(
        context: Activity,
        virtualPointListener: VirtualPointListener
    ) {
        // Only the NO_NETWORK code stops the request early. Any other connection type goes ahead.
        if (WelmeToConfigManager.getNetworkConnectionType(context) == WelmeToConfigManager.NetworkConnectionType.NO_NETWORK.code) {
            virtualPointListener.onFailure(context.getString(R.string.internet_connect_error))
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = Retrofit.apiService.getVirtualPoint()
                if (response.result != Constants.SUCCESS_CODE) {
                    Log.d(TAG, response.message)

                    val errorMsg = setErrorMessage(context, response.result)
                    withContext(Dispatchers.Main) {
                        virtualPointListener.onFailure(errorMsg)
                    }
                    return@launch
                }

                // A success result with null data returns without calling either listener method.
                val data = response.data ?: return@launch
                withContext(Dispatchers.Main) {
                    Log.d(TAG, "현재 잔액 : ${data.point}${data.pointName}")
                    virtualPointListener.onSuccess(data.pointName, data.point)
                }
            } catch (e: Exception) {
                Log.d(TAG, e.message.toString())
                val errorMsg = setExceptionMessage(context, e)
                withContext(Dispatchers.Main) {
                    context.runOnUiThread {
                        virtualPointListener.onFailure(errorMsg)
                    }
                }
            }
        }
    }

    /**
     * SDK에 단일 계정에 대한 포인트값을 차감 -
     * @param context 부모 context
     * @param amount 차감할 포인트
     * @param virtualPointListener SDK로 부터 콜백을 받기 위한 리스너
     */
    fun spendVirtualPoint(context: Activity, amount: Long, virtualPointListener: VirtualPointListener) {
        if (WelmeToConfigManager.userId == null) {
            virtualPointListener.onFailure(context.getString(R.string.no_user_id))
            return
        }

        // Zero and negative amounts, such as -5, are rejected before getGAID runs or any request
        // is made.
        if (amount <= 0) {
            virtualPointListener.onFailure(context.getString(R.string.toast_point_must_be_positive))
            return
        }

        getGAID(context, virtualPointListener) { requestSpendVirtualPoint(context, amount, virtualPointListener) }
    }

    private fun requestSpendVirtualPoint(
        context: Activity,
        amount: Long,
        virtualPointListener: VirtualPointListener
    ) {
        if (WelmeToConfigManager.getNetworkConnectionType(context) == WelmeToConfigManager.NetworkConnectionType.NO_NETWORK.code) {
            virtualPointListener.onFailure(context.getString(R.string.internet_connect_error))
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            try {
                // On success the listener receives the balance left after spending, not the amount
                // spent.
                val response = Retrofit.apiService.spendVirtualPoint(amount)
                if (response.result != Constants.SUCCESS_CODE) {
                    Log.d(TAG, response.message)
                    val errorMsg = setErrorMessage(context, response.result)

                    withContext(Dispatchers.Main) {
                        virtualPointListener.onFailure(errorMsg)
                    }
                    return@launch
                }

                // As with reading points, a success result without data ends silently.
                val data = response.data ?: return@launch
                withContext(Dispatchers.Main) {
                    Log.d(TAG, "-$amount${data.pointName} 사용, 남은 잔액 : ${data.point}")
                    virtualPointListener.onSuccess(data.pointName, data.point)
                }
            } catch (e: Exception) {
                Log.d(TAG, e.message.toString())
                val errorMsg = setExceptionMessage(context, e)
                withContext(Dispatchers.Main) {
                    context.runOnUiThread {
                        virtualPointListener.onFailure(errorMsg)
                    }
                }
            }
        }
    }

    /**
     * Only INVALID_PARAMETER and INSUFFICIENT_BALANCE have their own messages; any other code gets
     * the generic text with the code appended, e.g. 500 → "... (500)".
     */
    private fun setErrorMessage(context: Activity, code: Int): String {
        return when (code) {
            Constants.INVALID_PARAMETER -> context.getString(R.string.invalid_parameter)
            Constants.INSUFFICIENT_BALANCE -> context.getString(R.string.insufficient_balance)
            else -> context.getString(R.string.server_process_error) + " ($code)"
        }
    }

    /**
     * Only two network exception types get specific messages. Any other exception, such as a
     * parsing or HTTP error, gets the generic communication text.
     */
    private fun setExceptionMessage(context: Activity, e: Exception): String {
        return when (e) {
            is SocketTimeoutException -> context.getString(R.string.timeout_error)
            is ConnectException -> context.getString(R.string.server_connect_error)
            else -> context.getString(R.string.server_communication_error)
        }
    }
}
