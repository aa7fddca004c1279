/*
 * Campaign response envelope; a missing data field decodes as an empty list.
 */
package kr.welmeto.sdk.data.remote.model.campaign

import kotlinx.serialization.Serializable

@Serializable
data class Campaign(
    val data: List<CampaignData> = listOf(),
    val message: String,
    val result: Int,
)
