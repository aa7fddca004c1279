package kr.welmeto.sdk.data.remote.model.point

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 가상포인트 응답
 */
@Serializable
data class VirtualPointResponse(
    @SerialName("point_name")
    val pointName: String,
    val point: Long,
)
