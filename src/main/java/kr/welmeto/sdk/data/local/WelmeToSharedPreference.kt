/*
 * Stores SDK settings in one private SharedPreferences file through typed boolean and string
 * accessors. It adds object storage on top by turning values into JSON strings with
 * kotlinx.serialization. Every write goes through the androidx edit extension, which applies the
 * change asynchronously.
 */
package kr.welmeto.sdk.data.local

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class WelmeToSharedPreference(context: Context) {

    private val prefs: SharedPreferences =
            context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getBooleanData(key: String, defaultValue: Boolean = false): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    fun setBooleanData(key: String, value: Boolean) {
        prefs.edit {
            putBoolean(key, value)
        }
    }

    fun getStringData(key: String, defaultValue: String = ""): String {
        // The elvis turns a null from the platform call into an empty string, so callers never get
        // null.
        return prefs.getString(key, defaultValue) ?: ""
    }

    inline fun <reified T> getObject(key: String): T? {
        val string = getStringData(key)
        // A missing key reads as the empty default, which fails to decode and is caught here, so
        // an absent object comes back as null.
        return try {
            Json.decodeFromString<T>(string)
        } catch (e: Exception) {
            null
        }
    }

    fun setStringData(key: String, value: String) {
        prefs.edit {
            putString(key, value)
        }
    }

    inline fun <reified T> setObject(key: String, value: T?) {
        try {
            setStringData(key, Json.encodeToString(value))
        } catch (e: Exception) {
            // A failed encoding stores an empty string, which getObject later reads back as null.
            setStringData(key, "")
        }
    }

    var isPrivacyAgreed: Boolean
        get() = prefs.getBoolean(PRIVACY_AGREE_STATE, false)
        set(agreed) {
            prefs.edit {
                putBoolean(PRIVACY_AGREE_STATE, agreed)
            }
        }

    companion object {
        const val PREFERENCES_NAME: String = "welmeto_preference"
        const val GAID = "gaid"

        const val DO_NOT_TRACKING = "do_not_tracking"
        private const val PRIVACY_AGREE_STATE = "privacy_agree_state"
    }
}
