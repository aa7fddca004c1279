/*
 * Decodes the response wrapper for starting a join.
 */
package kr.welmeto.sdk.data.remote.model.campaign

import kotlinx.serialization.Serializable

/**
 * Only data has a default; message and result must both be present.
 */
@Serializable
data class StartJoinResponse(
    val data: Data = Data(),
    val message: String,
    val result: Int,
)
