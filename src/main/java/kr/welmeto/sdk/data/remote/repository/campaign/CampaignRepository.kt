/*
 * Thin campaign facade whose five suspend methods pass their arguments unchanged to a
 * CampaignRepositoryImpl and return its result as is, adding no mapping, caching or error
 * handling.
 */
package kr.welmeto.sdk.data.remote.repository.campaign

import kr.welmeto.sdk.data.remote.model.campaign.Campaign
import kr.welmeto.sdk.data.remote.model.campaign.StartJoinResponse
import kr.welmeto.sdk.data.remote.model.common.CommonResponse

/**
 * Without an argument, each repository constructs its own CampaignRepositoryImpl; callers can pass
 * one in instead.
 */
class CampaignRepository(private val campaignRepositoryImpl: CampaignRepositoryImpl = CampaignRepositoryImpl()) {
    suspend fun checkCampaign(campaignId: Long): CommonResponse<Int> {
        return campaignRepositoryImpl.checkCampaign(campaignId)
    }

    suspend fun endJoin(joinKey: String): CommonResponse<String> {
        return campaignRepositoryImpl.endJoin(joinKey)
    }

    suspend fun loadCampaign(category: Int): Campaign {
        return campaignRepositoryImpl.loadCampaign(category)
    }

    suspend fun loadCampaignTopBanner(): Campaign {
        return campaignRepositoryImpl.loadCampaignTopBanner()
    }

    /**
     * startJoin and endJoin both take the joinKey string.
     */
    suspend fun startJoin(joinKey: String): StartJoinResponse {
        return campaignRepositoryImpl.startJoin(joinKey)
    }
}
