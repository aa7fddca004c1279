/*
 * Decodes one participation record from JSON, mapping the snake_case keys onto these properties.
 */
package kr.welmeto.sdk.data.remote.model.campaign

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails whenever any of the five keys is missing.
 */
@Serializable
data class ParticipationItem(
    @SerialName("ad_id") val adId: Long,
    @SerialName("created_at") val createdAt: String,
    @SerialName("ad_name") val adName: String,
    @SerialName("tx_id") val txId: Long,
    @SerialName("u_pnt") val uPnt: Double,
)
