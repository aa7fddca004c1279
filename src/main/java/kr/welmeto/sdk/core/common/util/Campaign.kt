/*
 * getValidCampaigns keeps, in their original order, only campaigns whose type code is in the
 * supported set and that have a positive uPrice, a non-empty title and a moveTo of 1, 2 or 3.
 */
package kr.welmeto.sdk.core.common.util

import kr.welmeto.sdk.data.remote.model.campaign.CampaignData
import kr.welmeto.sdk.feature.campaign.CampaignType

internal fun getValidCampaigns(campaigns: List<CampaignData>): List<CampaignData> {
  val validCampaigns = setOf(
    CampaignType.CPI.code,
    CampaignType.CPE.code,
    CampaignType.CPCV.code,
    CampaignType.CPSNS.code,
    CampaignType.CPA.code,
    CampaignType.CPS.code,
    CampaignType.NEWS.code,
    CampaignType.QUIZ.code,
    CampaignType.CPC.code,
  )
  return campaigns.filter { it.type in validCampaigns }
    .filter { it.uPrice > 0 && it.title != "" && it.moveTo in 1..3 }
}
