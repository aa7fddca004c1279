/*
 * Names every state a campaign screen can be in: loading, loaded campaigns, empty, finished, the
 * join and check steps, and separate failure kinds for plain failures, server and network errors
 * during reload, join failures, connection errors and general exceptions.
 */
package kr.welmeto.sdk.feature.campaign

import kr.welmeto.sdk.data.remote.model.campaign.CampaignData

sealed class CampaignUiState {
    object Loading : CampaignUiState()

    data class LoadCampaign(val campaign: List<CampaignData>) : CampaignUiState()

    object Finish : CampaignUiState()

    object Empty : CampaignUiState()

    object StartJoin : CampaignUiState()

    object CheckCampaign : CampaignUiState()

    data class Failed(val message: String) : CampaignUiState()

    data class ReLoadServerException(val message: String) : CampaignUiState()

    data class StartJoinFailed(val message: String) : CampaignUiState()

    object ConnectionError : CampaignUiState()

    object ReLoadNetworkException : CampaignUiState()

    object Exception : CampaignUiState()
}
