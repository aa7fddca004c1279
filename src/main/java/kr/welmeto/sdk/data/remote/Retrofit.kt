/*
 * Builds the SDK's HTTP stack: a kotlinx Json setup, an OkHttp client with 10-second timeouts and
 * a lazily created ApiService. The Json and client are made when the object first loads, reading
 * WelmeTo.config.gaid then, so the logging level is fixed by the config present at that moment.
 * The service itself is built on first access to apiService, with the JSON converter added only if
 * getMediaType resolves a media type.
 */
package kr.welmeto.sdk.data.remote

import android.util.Log
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.core.common.util.DeviceUtil
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit

object Retrofit {
    private val TAG: String = Retrofit::class.java.simpleName
    private const val BASE_URL = "https://api.rewards.example/"
    private const val BASE_URL_STAGE = "https://api-stage.rewards.example/"

    /**
     * The system property welmeto.base.url points the SDK at another server (e.g. a local
     * stand-in); BASE_URL stays the default.
     */
    private val baseUrl: String = System.getProperty("welmeto.base.url") ?: BASE_URL

    /**
     * ignoreUnknownKeys lets responses carry fields the models lack; explicitNulls makes null
     * properties get written as explicit nulls.
     */
    internal val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = true
    }
    /**
     * Full request and response bodies are logged only for test devices; all other devices log
     * nothing.
     */
    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = if (DeviceUtil.isTestDevice(WelmeTo.config.gaid)) {
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.NONE
        }
    }
    internal val okHttpClient = OkHttpClient.Builder().apply {
        addInterceptor(loggingInterceptor)
        connectTimeout(10, TimeUnit.SECONDS)
        readTimeout(10, TimeUnit.SECONDS)
        writeTimeout(10, TimeUnit.SECONDS)
    }.build()

    internal val apiService: ApiService by lazy {
        val mediaType = getMediaType("application/json")
        Log.d(TAG, "mediaType : $mediaType")

        // Without a media type the service has no JSON converter, so only Retrofit's built-in
        // types can be used.
        if (mediaType == null) {
            retrofit2.Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build()
                .create(ApiService::class.java)
        } else {
            retrofit2.Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(json.asConverterFactory(mediaType))
                .build()
                .create(ApiService::class.java)
        }
    }

    // Resolves the media type reflectively so it works across OkHttp API versions
    @Suppress("UNCHECKED_CAST")
    private fun getMediaType(type: String): MediaType? {
        var m: Method?
        try {
            // type is a String, so this looks up a method on String itself; if none exists, the
            // NoSuchMethodException branch tries MediaType.get(String) as a static call.
            m = type.javaClass.getMethod("toMediaTypeOrNull")
            return m.invoke(type) as? MediaType
        } catch (e: NoSuchMethodException) {
            try {
                m = MediaType::class.java.getMethod("get", String::class.java)
                return m.invoke(null, type) as? MediaType
            } catch (jes: Exception) {
                jes.printStackTrace()
            }
        } catch (ie: Exception) {
            ie.printStackTrace()
        }
        // Reached when both lookups fail; exceptions are printed, not thrown.
        return null
    }
}
