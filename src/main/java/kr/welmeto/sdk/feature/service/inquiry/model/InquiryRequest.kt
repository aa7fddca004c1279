/*
 * Serializable inquiry body whose @SerialName fields use snake_case keys; the three optional IDs
 * default to null and are var, so they can be set after construction.
 */
package kr.welmeto.sdk.feature.service.inquiry.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InquiryRequest(
    val title: String,
    val contents: String,
    val name: String,
    val email: String,
    @SerialName("mdn")
    val mobileDirectNumber: String,

    @SerialName("event_id")
    var eventId: Long? = null,
    @SerialName("campaign_id")
    var campaignId: Long? = null,
    @SerialName("tx_id")
    var txId: Long? = null
)
