/*
 * Holds one decoded category, with nested sub-categories read from the "sub_category" key.
 */
package kr.welmeto.sdk.data.remote.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kr.welmeto.sdk.feature.campaign.UIType

/**
 * Defaults let decoding succeed when keys are absent; uiType stays reassignable after decoding.
 */
@Serializable
data class Category(

    @SerialName("sub_category")
    val subCategory: ArrayList<SubCategory> = arrayListOf(),

    val code: Int = -1,
    val name: String = "",

    var uiType: UIType = UIType.LIST
)
