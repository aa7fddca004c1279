/*
 * Describes one campaign entry decoded from snake_case JSON keys; every field has a default, so an
 * entry with missing keys still decodes.
 */
package kr.welmeto.sdk.data.remote.model.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing id, type or status decodes as -1, a missing price as 0.0 and a missing title as 기타.
 */
@Serializable
data class Product(
    @SerialName("created_at")
    val createdAt: String = "",
    @SerialName("event_id")
    val eventId: Long = -1L,
    @SerialName("campaign_id")
    val campaignId: Long = -1L,
    @SerialName("tx_id")
    val txId: Long = -1L,
    @SerialName("u_price")
    val uPrice: Double = 0.0,
    val title: String = "기타",
    val type: Int = -1,
    val status: Int = -1,
    val description: String = "",
) : java.io.Serializable
