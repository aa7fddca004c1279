/*
 * Collects app and device details for the SDK: the app id, package and version data, SIM, carrier,
 * country and language, build fields and the current network type. Most lookups catch exceptions
 * and fall back to "", false or NO_NETWORK instead of throwing. Network detection reads the active
 * transport first. For cellular it maps the TelephonyManager network type through
 * getNetworkGeneration and then handleNetworkGeneration into a NetworkConnectionType code.
 */
package kr.welmeto.sdk.core.common.util

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat
import androidx.room.RoomDatabase
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kr.welmeto.sdk.core.common.Constants

import okhttp3.MediaType

object WelmeToConfigManager {
    internal var appId: String? = null
    internal var userId: String? = null
    /**
     * Returns the app id with every "APP_" removed, or "" on any failure. When appId is null or
     * empty it reads the "welmeto_app_id" manifest meta-data, and that value is not stored back
     * into appId.
     */
    fun getAppId(context: Context): String {
        try {
            if (appId?.isNotEmpty() == false || appId == null) {
                val appInfo = context.packageManager.getApplicationInfo(
                    getPackageName(context),
                    PackageManager.GET_META_DATA
                )
                // When the manifest declares no meta-data, metaData is null and this access
                // throws, so the catch below returns "".
                val value: String? = appInfo.metaData.getString("welmeto_app_id", "")
                return value?.replace("APP_", "") ?: ""
            } else {
                return appId?.replace("APP_", "") ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Any SIM state other than absent counts as present, including unknown or locked states.
     */
    internal fun hasSIM(context: Context): Boolean {
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            return tm.simState != TelephonyManager.SIM_STATE_ABSENT
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Reports the country of the network the device is registered on, which can be empty when
     * there is no service.
     */
    internal fun getCountryCode(context: Context): String {
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            return tm.networkCountryIso
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    internal fun getMobileCarrier(context: Context): String {
        return try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            tm.networkOperatorName
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * From API 24 the first locale in the list is used; older versions have a single deprecated
     * locale field.
     */
    internal fun getLanguage(context: Context): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0].language
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale.language
        }
    }

    internal val manufacturer: String
        get() = Build.MANUFACTURER

    internal val deviceModelName: String
        get() = Build.MODEL

    internal val osVersion: String
        get() = Build.VERSION.RELEASE

    /**
     * No catch here, so a failed package lookup propagates to the caller.
     */
    internal fun getAppVersionName(context: Context): String? {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }

    /**
     * Looks up the package info by the context's own package name and returns that name; failures
     * propagate, so getAppId and checkActivityExists call this inside their try blocks.
     */
    internal fun getPackageName(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).packageName
    }

    internal val sdkVersion: String
        get() = "2.0.5"

    // User Agent
    internal val userAgent: String
        get() {
            // Reads the runtime's default HTTP agent property, giving "" when it is unset or
            // cannot be read.
            try {
                return System.getProperty("http.agent") ?: ""
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return ""
        }

    /**
     * Tells whether the offerwall activity is declared for the host package. getActivityInfo
     * throws NameNotFoundException for an undeclared component, and that leaves found false.
     */
    fun checkActivityExists(context: Context): Boolean {
        var found = false
        try {
            val componentName = ComponentName(
                getPackageName(context),
                "kr.welmeto.sdk.feature.offerwall.OfferWallActivity"
            )
            val activityInfo =
                context.packageManager.getActivityInfo(componentName, 0)
            if (activityInfo != null) {
                found = true // Activity exists
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return found
    }

    /**
     * 필수 라이브러리 클래스들을 참조하여 의존성이 포함되어 있는지 확인
     */
    internal fun checkRequiredLibrary(): Boolean {
        return try {
            // Each line only touches a class so that the runtime must load it; the values
            // themselves are not used.
            MediaType.Companion
            SwipeRefreshLayout.LARGE
            RoomDatabase.Companion
            true
        } catch (e: NoClassDefFoundError) {
            // A class missing from the host app fails the reference with this error.
            e.printStackTrace()
            false
        }
    }

    /**
     * 네트워크 연결 수단을 반환하는 메소드
     * @return NetworkConnectionType 네트워크 연결 수단 (WIFI, MOBILE, NO_NETWORK, 2G, 3G, 4G, 5G)
     */
    internal fun getNetworkConnectionType(context: Context): Int {
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // Android 10(API 29) 이상: NetworkCapabilities 사용
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                val activeNetwork = connectivityManager.activeNetwork
                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

                // Null capabilities, for example when there is no active network, fall through to
                // NO_NETWORK.
                if (capabilities != null) {
                    when {
                        // Wi-Fi is checked first, so a network reporting both Wi-Fi and cellular
                        // transports counts as WIFI.
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                            return NetworkConnectionType.WIFI.code
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                            try {
                                // API 30 이상에서는 READ_PHONE_STATE 권한 필요
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                                    ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                                ) {
                                    // Without the permission the generation cannot be read, so
                                    // only the generic mobile code is returned.
                                    return NetworkConnectionType.MOBILE.code
                                }
                                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                                // Example: NETWORK_TYPE_LTE gives generation code 3, which
                                // handleNetworkGeneration turns into the _4G connection code 6.
                                return handleNetworkGeneration(telephonyManager.networkType)
                            } catch (e: Exception) {
                                // After a failure the code falls out of the when and returns
                                // NO_NETWORK below.
                                e.printStackTrace()
                            }
                        }
                    }
                }
                // Reached for null capabilities, for transports other than Wi-Fi or cellular, and
                // for a failed cellular lookup.
                return NetworkConnectionType.NO_NETWORK.code
            } else {
                // Android 9(API 28) 이하: Deprecated 된 네트워크 정보 사용
                @Suppress("DEPRECATION")
                val networkInfo = connectivityManager.activeNetworkInfo
                // A network that exists but is not connected is treated the same as no network.
                return if (networkInfo != null && networkInfo.isConnected) {
                    when {
                        networkInfo.type == ConnectivityManager.TYPE_WIFI -> NetworkConnectionType.WIFI.code
                        networkInfo.type == ConnectivityManager.TYPE_MOBILE -> try {
                            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                            handleNetworkGeneration(telephonyManager.networkType)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            NetworkConnectionType.NO_NETWORK.code
                        }
                        else -> NetworkConnectionType.NO_NETWORK.code
                    }
                } else {
                    NetworkConnectionType.NO_NETWORK.code
                }
            }
        } catch (e: Exception) {
            // Any other failure, such as a failed system service lookup, also reports NO_NETWORK.
            e.printStackTrace()
            return NetworkConnectionType.NO_NETWORK.code
        }
    }
    /**
     * 모바일 네트워크 세부 타입을 사용자 친화적으로 처리
     * @return NetworkConnectionType 네트워크 연결 수단 (2G, 3G, 4G, 5G)
     */
    internal fun handleNetworkGeneration(networkType: Int): Int {
        // Translates between the two code sets. Example: NETWORK_TYPE_NR gives generation code 4,
        // which becomes connection code 7. Any unmatched type gets UNKNOWN's -1 and maps to
        // MOBILE, so a cellular link reports at least MOBILE.
        return when (getNetworkGeneration(networkType)) {
            NetworkGeneration._2G.code -> NetworkConnectionType._2G.code
            NetworkGeneration._3G.code -> NetworkConnectionType._3G.code
            NetworkGeneration._4G.code -> NetworkConnectionType._4G.code
            NetworkGeneration._5G.code -> NetworkConnectionType._5G.code
            else -> NetworkConnectionType.MOBILE.code // 기타 셀룰러 타입
        }
    }

    /**
     * These codes are separate from NetworkGeneration codes. NO_NETWORK is 0, and 1 is not used by
     * this enum.
     */
    enum class NetworkConnectionType(val code: Int) {
        WIFI(2),     // 와이파이 연결
        MOBILE(3), // 일단 기타(모바일)연결
        _2G(4), // 2G 네트워크
        _3G(5), // 3G 네트워크
        _4G(6), // 4G 네트워크 (LTE 포함)
        _5G(7), // 5G 네트워크
        NO_NETWORK(0) // 네트워크 연결 없음
    }

    /**
     * Generation codes 1 to 4 and -1 are used only internally. handleNetworkGeneration turns them
     * into NetworkConnectionType codes.
     */
    enum class NetworkGeneration(
        val networkTypes: Set<Int>, // 각 세대에 속하는 네트워크 타입
        val code: Int // 각 세대의 고유 코드
    ) {
        _2G(
            networkTypes = setOf(
                TelephonyManager.NETWORK_TYPE_GPRS,   // GPRS
                TelephonyManager.NETWORK_TYPE_EDGE,   // EDGE
                TelephonyManager.NETWORK_TYPE_CDMA,   // CDMA
                TelephonyManager.NETWORK_TYPE_1xRTT,  // CDMA 2000 1xRTT
                TelephonyManager.NETWORK_TYPE_IDEN,   // iDEN
                TelephonyManager.NETWORK_TYPE_GSM     // GSM
            ),
            code = 1 // 2G 고유 코드
        ),
        _3G(
            networkTypes = setOf(
                TelephonyManager.NETWORK_TYPE_UMTS,   // WCDMA
                TelephonyManager.NETWORK_TYPE_EVDO_0, // CDMA EVDO Rev. 0
                TelephonyManager.NETWORK_TYPE_EVDO_A, // CDMA EVDO Rev. A
                TelephonyManager.NETWORK_TYPE_EVDO_B, // CDMA EVDO Rev. B
                TelephonyManager.NETWORK_TYPE_HSDPA,  // HSDPA
                TelephonyManager.NETWORK_TYPE_HSUPA,  // HSUPA
                TelephonyManager.NETWORK_TYPE_HSPA,   // HSPA
                TelephonyManager.NETWORK_TYPE_EHRPD,  // EHRPD
                TelephonyManager.NETWORK_TYPE_HSPAP,  // HSPA+
                TelephonyManager.NETWORK_TYPE_TD_SCDMA // TD-SCDMA
            ),
            code = 2 // 3G 고유 코드
        ),
        _4G(
            networkTypes = setOf(
                TelephonyManager.NETWORK_TYPE_LTE,     // LTE
                Constants.NETWORK_TYPE_LTE_CA          // LTE CA
            ),
            code = 3 // 4G 고유 코드
        ),
        _5G(
            networkTypes = setOf(
                TelephonyManager.NETWORK_TYPE_NR       // 5G (NR: New Radio)
            ),
            code = 4 // 5G 고유 코드
        ),
        /**
         * The set is empty, so contains never matches it; this code is only returned through the
         * else branch.
         */
        UNKNOWN(
            networkTypes = emptySet(),
            code = -1 // Unknown 고유 코드
        )
    }
    /**
     * Sets are checked from 2G upward and the first set containing the type wins. A type found in
     * none of them returns -1.
     */
    internal fun getNetworkGeneration(networkType: Int): Int {
        return when {
            NetworkGeneration._2G.networkTypes.contains(networkType) -> NetworkGeneration._2G.code
            NetworkGeneration._3G.networkTypes.contains(networkType) -> NetworkGeneration._3G.code
            NetworkGeneration._4G.networkTypes.contains(networkType) -> NetworkGeneration._4G.code
            NetworkGeneration._5G.networkTypes.contains(networkType) -> NetworkGeneration._5G.code
            else -> NetworkGeneration.UNKNOWN.code
        }
    }
}
