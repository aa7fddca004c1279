/*
 * Forwards each campaign call to one ApiService method and returns its result unchanged. Nothing
 * is cached or caught here. Any exception from the ApiService call reaches the caller of the
 * suspend function.
 */
package kr.welmeto.sdk.data.remote.repository.campaign

import kr.welmeto.sdk.data.remote.ApiService
import kr.welmeto.sdk.data.remote.Retrofit
import kr.welmeto.sdk.data.remote.model.campaign.Campaign
import kr.welmeto.sdk.data.remote.model.campaign.StartJoinResponse
import kr.welmeto.sdk.data.remote.model.common.CommonResponse

/**
 * Defaults to the shared Retrofit.apiService, and a different ApiService can be supplied instead.
 */
class CampaignRepositoryImpl internal constructor(private val apiService: ApiService = Retrofit.apiService) {
    suspend fun checkCampaign(campaignId: Long): CommonResponse<Int> {
        return apiService.checkCampaign(campaignId = campaignId)
    }

    suspend fun endJoin(joinKey: String): CommonResponse<String> {
        // The join key is passed as the service's query parameter, as in startJoin.
        return apiService.endJoin(query = joinKey)
    }

    suspend fun loadCampaign(category: Int): Campaign {
        return apiService.loadCampaign(category = category)
    }

    suspend fun loadCampaignTopBanner(): Campaign {
        return apiService.loadCampaignTopBanner()
    }

    suspend fun startJoin(joinKey: String): StartJoinResponse {
        return apiService.startJoin(query = joinKey)
    }
}
