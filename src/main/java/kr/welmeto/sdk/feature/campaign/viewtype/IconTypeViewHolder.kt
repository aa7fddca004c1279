/*
 * Binds one campaign into an icon-style list row whose image area and aspect ratio depend on the
 * category given at construction. bind fills the shared texts, colours, point label and click
 * handler, then dispatches on the category. Each category setup sets the card's dimension ratio,
 * hides one of the two image views and loads the picture into the other. Easy and quiz rows go
 * through loadThumbnail, which switches scale type and padding on whether a full image exists.
 * News and shopping rows load without corner radius instead.
 */
package kr.welmeto.sdk.feature.campaign.viewtype

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.core.common.Constants
import kr.welmeto.sdk.core.common.extension.ThumbnailType
import kr.welmeto.sdk.core.common.extension.getFirstDecimalPlace
import kr.welmeto.sdk.core.common.extension.loadThumbnailBitmap
import kr.welmeto.sdk.core.common.extension.loadThumbnailWithoutRadius
import kr.welmeto.sdk.core.common.extension.setOnSingleClickListener
import kr.welmeto.sdk.core.common.extension.toColor
import kr.welmeto.sdk.core.common.extension.toKoreanMoneyFormat
import kr.welmeto.sdk.core.common.extension.withAlpha
import kr.welmeto.sdk.core.common.extension.withAlphaInt
import kr.welmeto.sdk.data.remote.model.campaign.CampaignData
import kr.welmeto.sdk.databinding.RvItemIconTypeBinding

internal class IconTypeViewHolder(
    private val binding: RvItemIconTypeBinding,
    private val category: Int,
    private val onClick: (CampaignData, Int) -> Unit = { _, _ -> }

) : RecyclerView.ViewHolder(binding.root) {

    // 이미지가 없으면 아이콘을 여백을 두고 가운데에 표시
    private fun loadThumbnail(campaign: CampaignData) {
        // The scale type is set before loading, so a recycled view gets the mode for the current
        // campaign.
        if (campaign.image != "") {
            binding.ivIconThumbnail.scaleType = ImageView.ScaleType.FIT_XY
        } else {
            binding.ivIconThumbnail.scaleType = ImageView.ScaleType.CENTER
        }

        // Padding is added only when the icon is the source. An empty image with an icon set gives
        // CENTER scale, the icon URL and 200 above and below. An image always gets 0.
        binding.ivIconThumbnail.loadThumbnailBitmap(
            imageUrl = if (campaign.image != "") campaign.image else campaign.icon,
            paddingTop = if (campaign.icon != "" && campaign.image == "") 200 else 0,
            paddingBottom = if (campaign.icon != "" && campaign.image == "") 200 else 0,
        )
    }

    private fun setDefaultView(campaign: CampaignData) {
        itemView.setOnSingleClickListener {
            // Read at click time, so the position follows moves made after binding.
            onClick(campaign, adapterPosition)
        }

        // 기본 테두리 색상
        binding.cvIconType.strokeColor = "#808080".withAlpha(40).toColor()
        binding.tvIconType.text = campaign.typeMessage
        binding.tvIconType.setTextColor(
            WelmeTo.uikitConfig.itemFontColor.toColor().withAlphaInt(0.6f)
        )
        binding.tvIconTitle.text = campaign.title
        binding.tvIconTitle.setTextColor(WelmeTo.uikitConfig.itemFontColor.toColor())
        binding.tvIconPoint.backgroundTintList =
            ColorStateList.valueOf(WelmeTo.uikitConfig.pointBgColor.withAlpha(10).toColor())
        binding.tvIconPoint.setTextColor(WelmeTo.uikitConfig.pointBgColor.toColor())
        // This follows the same rule as the card row. A value that prints as 12.0 shows the
        // whole-number price from uPrice.toInt(), and one that prints as 12.5 shows the decimal
        // value.
        binding.tvIconPoint.text =
            if (campaign.uPrice.getFirstDecimalPlace().toString().last() == '0') {
            "${campaign.uPrice.toInt().toKoreanMoneyFormat()} ${WelmeTo.uiConfig.pntUnit}"
        } else {
            "${campaign.uPrice.getFirstDecimalPlace().toKoreanMoneyFormat()} ${WelmeTo.uiConfig.pntUnit}"
        }
    }

    // Categories other than easy, news, shopping and quiz leave the layout and thumbnails untouched.
    private fun setIconViewType(viewType: Int, campaign: CampaignData) {
        when (viewType) {
            Constants.EASY -> setEasyIconType(campaign)
            Constants.NEWS -> setNewsIconType(campaign)
            Constants.SHOPPING -> setShoppingIconType(campaign)
            Constants.QUIZ -> setQuizIconType(campaign)
        }
    }

    // The layout-param casts in this and the other category setups need cvIconType to sit directly
    // in a ConstraintLayout. Otherwise they throw ClassCastException.
    private fun setEasyIconType(campaign: CampaignData) {
        // GONE takes the news image out of the layout. INVISIBLE, used in the news and shopping
        // branches, keeps its space.
        binding.ivIconNewsThumbnail.visibility = View.GONE

        (binding.cvIconType.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "2:1"

        loadThumbnail(campaign)
    }

    private fun setNewsIconType(campaign: CampaignData) {
        // News hides the main thumbnail and shows the picture in the separate news view.
        binding.ivIconThumbnail.visibility = View.INVISIBLE

        (binding.cvIconType.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1.6:1"
        binding.ivIconNewsThumbnail.loadThumbnailWithoutRadius(
            campaign.image.ifEmpty { campaign.icon },
            ThumbnailType.CARD
        )
    }

    private fun setShoppingIconType(campaign: CampaignData) {
        binding.ivIconNewsThumbnail.visibility = View.INVISIBLE

        (binding.cvIconType.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1:1"
        // Shopping loads straight into the main view, so the scale type and padding that
        // loadThumbnail chooses are not applied on this path.
        binding.ivIconThumbnail.loadThumbnailWithoutRadius(
            campaign.image.ifEmpty { campaign.icon },
            ThumbnailType.CARD
        )
    }

    private fun setQuizIconType(campaign: CampaignData) {
        binding.ivIconNewsThumbnail.visibility = View.GONE

        (binding.cvIconType.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1.6:1"
        // Quiz matches the easy setup except for its 1.6:1 ratio.
        loadThumbnail(campaign)
    }

    fun bind(campaign: CampaignData) {
        setDefaultView(campaign)
        setIconViewType(category, campaign)
    }
}
