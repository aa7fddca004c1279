/*
 * Decoded envelope holding a payload, a message and a result code.
 */
package kr.welmeto.sdk.data.remote.model.config

import kotlinx.serialization.Serializable

/**
 * Only message has no default, so decoding fails when it is absent.
 */
@Serializable
data class OfferWallConfiguration(
    val data: ConfigurationData = ConfigurationData(),
    val message: String,
    val result: Int = -1
)
