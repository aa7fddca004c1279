/*
 * Facade for service history and inquiry calls, passing both straight through to
 * ServiceRepositoryImpl and returning its responses unchanged.
 */
package kr.welmeto.sdk.data.remote.repository.service

import kr.welmeto.sdk.data.remote.model.common.CommonResponse
import kr.welmeto.sdk.data.remote.model.service.ServiceResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ServiceRepository(private val serviceRepositoryImpl: ServiceRepositoryImpl = ServiceRepositoryImpl()) {
    suspend fun getAllHistory(): ServiceResponse {
        return serviceRepositoryImpl.getAllHistory()
    }

    /**
     * list defaults to empty, so an inquiry can go out with only the map's request bodies and no
     * multipart parts.
     */
    suspend fun sendInquiry(
        map: Map<String, RequestBody>,
        list: List<MultipartBody.Part> = emptyList()
    ): CommonResponse<String> {
        return serviceRepositoryImpl.sendInquiry(map, list)
    }
}
