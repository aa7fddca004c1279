/*
 * Wraps a list of participation records with a message and a result code.
 */
package kr.welmeto.sdk.data.remote.model.campaign

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent keys decode, with result falling back to -2.
 */
@Serializable
data class ParticipationResponse(
    val data: List<ParticipationItem> = emptyList(),
    val message: String = "",
    val result: Int = -2,
)
