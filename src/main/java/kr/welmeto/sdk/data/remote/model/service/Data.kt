/*
 * Pairs an information string with a Product campaign list for deserialization.
 */
package kr.welmeto.sdk.data.remote.model.service

import kotlinx.serialization.Serializable

@Serializable
data class Data(
    val information: String,
    val campaigns: List<Product>
)
