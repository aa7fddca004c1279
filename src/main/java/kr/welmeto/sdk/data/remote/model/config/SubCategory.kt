/*
 * A sub-category code and name plus a mutable selection flag, usable with kotlinx and Java
 * serialization.
 */
package kr.welmeto.sdk.data.remote.model.config

import kotlinx.serialization.Serializable

@Serializable
data class SubCategory(
    val code: Int = 0,
    val name: String = "",
    var isSelected: Boolean = false
) : java.io.Serializable
