/*
 * Serializable response envelope holding a Data payload, message text and integer result code.
 */
package kr.welmeto.sdk.data.remote.model.service

import kotlinx.serialization.Serializable

@Serializable
data class ServiceResponse(
    val data: Data,
    val message: String,
    val result: Int
)
