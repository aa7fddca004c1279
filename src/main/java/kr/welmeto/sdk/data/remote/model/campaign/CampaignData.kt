/*
 * Holds one campaign record that kotlinx.serialization decodes from JSON and that also implements
 * java.io.Serializable, so the same object works with both mechanisms.
 */
package kr.welmeto.sdk.data.remote.model.campaign

import java.io.Serializable
import kotlinx.serialization.SerialName
import kr.welmeto.sdk.feature.campaign.UIType

@kotlinx.serialization.Serializable
data class CampaignData(
    @SerialName("ui_style")             val uiStyle          : Int                  = 0,
    @SerialName("description_detail")   val descriptionDetail: String               = "",
    @SerialName("type_message")         val typeMessage      : String               = "",
    @SerialName("u_price")              val uPrice           : Double               = 0.0,
    @SerialName("move_to")              val moveTo           : Int                  = 0,
    @SerialName("cta_confirm")          val ctaConfirm       : String               = "",
    @SerialName("tx_id")                val txId             : Long                 = 0,
    @SerialName("imp_trackers")         val impTrackers      : ArrayList<String>    = arrayListOf(),
    @SerialName("clk_trackers")         val clkTrackers      : ArrayList<String>    = arrayListOf(),
    val description : String                = "",
    val id          : Long                  = 0,
    val image       : String                = "",
    val icon        : String                = "",
    val q           : String                = "",
    val title       : String                = "",
    val category    : Int                   = 0,
    val type        : Int                   = -1,
    val cta         : String                = "",
    val bundle      : String                = "",
    var isJoinEnded : ArrayList<Boolean>    = arrayListOf(false),
    val uiType      : UIType                = UIType.ICON
) : Serializable
