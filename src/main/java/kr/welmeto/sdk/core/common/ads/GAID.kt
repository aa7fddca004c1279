/*
 * Fetches the advertising id and its limit-ad-tracking flag, then reports them to an
 * OnGAIDListener. A value cached in preferences is reported at once on the caller's thread. A
 * background task then reads the id through Play services and stores it for later calls. The
 * isInitialized flag makes each call report at most once, so the background result reaches the
 * listener only when no cached id was reported.
 */
package kr.welmeto.sdk.core.common.ads

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kr.welmeto.sdk.core.common.util.AsyncTaskUtil
import kr.welmeto.sdk.data.local.WelmeToSharedPreference

class GAID(
    private val context: Context,
    private val welmeToSharedPreference: WelmeToSharedPreference = WelmeToSharedPreference(context)
) {
    private var id: String = ""
    private var isInitialized = false
    private var isDoNotTracking = false

    companion object {
        val TAG = GAID::class.java.simpleName
    }

    @SuppressLint("StaticFieldLeak")
    fun getAdvertisingId(listener: OnGAIDListener) {
        // Reset so this call can report, even when an earlier call on this instance already did.
        isInitialized = false
        try {
            val savedGAID = welmeToSharedPreference.getStringData(WelmeToSharedPreference.GAID)
            val savedIsDoNotTracking = welmeToSharedPreference.getBooleanData(WelmeToSharedPreference.DO_NOT_TRACKING)

            // A null or empty saved value falls through, so the background lookup does the
            // reporting.
            if (!TextUtils.isEmpty(savedGAID)) {
                id = savedGAID!!
                isDoNotTracking = savedIsDoNotTracking

                Log.d(TAG, "saved gaid:$savedGAID")
                Log.d(TAG, "saved isDoNotTracking:$isDoNotTracking")
                isInitialized = true
                listener.onCompleted(id, isDoNotTracking)
            }
        } catch (e: Exception) {
            Log.e(TAG, "error : $e")
        }

        // Runs even after a cached report, so preferences take the newest id for the next call.
        object : AsyncTaskUtil() {
            override fun doInBackground() {
                var gaid = ""
                var doNotTracking = false
                try {
                    // Invoking with a null receiver calls the static method; any failure, such as
                    // missing Play services or a bad cast, is caught and leaves gaid empty.
                    val adInfo = AdvertisingIdClient::class.java
                        .getDeclaredMethod(
                            "getAdvertisingIdInfo",
                            Context::class.java)
                        .invoke(null, context)
                    if (adInfo != null) {
                        val getId = adInfo.javaClass.getDeclaredMethod("getId")
                        val isLimitAdTrackingEnabled = adInfo.javaClass
                            .getDeclaredMethod("isLimitAdTrackingEnabled")

                        gaid = getId.invoke(adInfo) as String
                        doNotTracking = isLimitAdTrackingEnabled.invoke(adInfo) as Boolean

                        // Written only when adInfo is non-null and both reads succeeded.
                        welmeToSharedPreference.setStringData(WelmeToSharedPreference.GAID, gaid)
                        welmeToSharedPreference.setBooleanData(WelmeToSharedPreference.DO_NOT_TRACKING, doNotTracking)

                        Log.d(TAG, "gaid:$gaid")
                        Log.d(TAG, "isDoNotTracking:$doNotTracking")
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "error : $e")
                }

                if (!isInitialized) {
                    isInitialized = true
                    // An empty id reports onFailed, whatever doNotTracking holds.
                    if (!TextUtils.isEmpty(gaid)) {
                        id = gaid
                        isDoNotTracking = doNotTracking
                        listener.onCompleted(id, isDoNotTracking)
                    } else {
                        listener.onFailed()
                    }
                }
            }
        }.execute()
    }
}
