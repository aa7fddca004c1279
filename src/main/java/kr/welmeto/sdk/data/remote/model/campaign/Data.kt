/*
 * Serializable pair of link and q strings; either field may be absent from the JSON.
 */
package kr.welmeto.sdk.data.remote.model.campaign

import kotlinx.serialization.Serializable

@Serializable
data class Data(
    val link: String = "",
    val q: String = ""
)
