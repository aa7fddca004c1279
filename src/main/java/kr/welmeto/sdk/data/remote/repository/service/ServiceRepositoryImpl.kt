/*
 * Performs the service calls directly on an ApiService, by default the shared Retrofit.apiService,
 * and returns each response as is.
 */
package kr.welmeto.sdk.data.remote.repository.service

import kr.welmeto.sdk.data.remote.ApiService
import kr.welmeto.sdk.data.remote.Retrofit
import kr.welmeto.sdk.data.remote.model.common.CommonResponse
import kr.welmeto.sdk.data.remote.model.service.ServiceResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The internal constructor keeps code outside this module from supplying its own ApiService.
 */
class ServiceRepositoryImpl internal constructor(private val apiService: ApiService = Retrofit.apiService) {
    suspend fun getAllHistory(): ServiceResponse {
        return apiService.getAllHistory()
    }

    suspend fun sendInquiry(
        map: Map<String, RequestBody>,
        list: List<MultipartBody.Part>
    ): CommonResponse<String> {
        // ApiService.sendInquiry takes the part list first and the map second, the reverse of this
        // method's parameter order.
        return apiService.sendInquiry(list, map)
    }
}
