/*
 * Enumerates the campaign detail screen's states as one sealed hierarchy, so a `when` over them
 * can be exhaustive; only data classes carry values, and the campaign they hold may be null.
 */
package kr.welmeto.sdk.feature.campaign.detail

import kr.welmeto.sdk.data.local.db.Campaign

sealed class CampaignDetailState {
    data class ReadCampaign(val campaign: Campaign?): CampaignDetailState()
    data class UpdateCtaForCPI(val campaign: Campaign?) : CampaignDetailState()
    object StartJoin : CampaignDetailState()
    object MoveUrlPage : CampaignDetailState()
    object EndJoin : CampaignDetailState()
    object Finish: CampaignDetailState()
    object Exception: CampaignDetailState()
    object Loading: CampaignDetailState()
    object ConnectionError: CampaignDetailState()
    /**
     * Failed is the only state that carries error details, as a message plus an integer code.
     */
    data class Failed(val message: String, val code: Int): CampaignDetailState()
}
