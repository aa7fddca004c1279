/*
 * Binds one campaign into a card-style list row. bind first fills the shared texts, colours, point
 * label and click handler, and then loads a thumbnail into one of two image views, chosen by the
 * category given at construction. Colours are read from the global WelmeTo UI configuration on
 * every bind, so changed settings show up on the next bind.
 */
package kr.welmeto.sdk.feature.campaign.viewtype

import android.content.res.ColorStateList

import androidx.recyclerview.widget.RecyclerView

import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.core.common.Constants
import kr.welmeto.sdk.core.common.extension.ThumbnailType
import kr.welmeto.sdk.core.common.extension.getFirstDecimalPlace
import kr.welmeto.sdk.core.common.extension.loadThumbnail
import kr.welmeto.sdk.core.common.extension.setOnSingleClickListener
import kr.welmeto.sdk.core.common.extension.toColor
import kr.welmeto.sdk.core.common.extension.toKoreanMoneyFormat
import kr.welmeto.sdk.core.common.extension.withAlpha
import kr.welmeto.sdk.core.common.extension.withAlphaInt
import kr.welmeto.sdk.data.remote.model.campaign.CampaignData
import kr.welmeto.sdk.databinding.RvItemCardTypeBinding

/**
 * The category is fixed for each holder, so every bind of one instance takes the same thumbnail
 * branch.
 */
internal class CardTypeViewHolder(
    private val binding: RvItemCardTypeBinding,
    private val category: Int,
    private val onClick: (CampaignData, Int) -> Unit = { _, _ -> }
) : RecyclerView.ViewHolder(binding.root) {
    
    private fun setCardType(campaign: CampaignData) {
        // An empty image falls back to the icon URL, whatever the icon holds.
        binding.ivCardThumbnail.loadThumbnail(campaign.image.ifEmpty { campaign.icon }, ThumbnailType.CARD)
    }

    private fun setCardViewType(viewType: Int, campaign: CampaignData) {
        // The easy category fills the plain card thumbnail and news fills the news thumbnail. Any
        // other value loads no thumbnail.
        when (viewType) {
            Constants.EASY -> setCardType(campaign)
            Constants.NEWS -> setNewsCardType(campaign)
            else -> {}
        }
    }

    private fun setDefaultView(campaign: CampaignData) {
        itemView.setOnSingleClickListener {
            // adapterPosition is read when the click happens, not at bind time, so it follows
            // later moves of the row and can be RecyclerView.NO_POSITION while the row is being
            // removed.
            onClick(campaign, adapterPosition)
        }

        // 기본 테두리 색상
        binding.cvCardType.strokeColor = "#808080".withAlpha(40).toColor()
        binding.tvCardType.text = campaign.typeMessage
        binding.tvCardType.setTextColor(
            WelmeTo.uikitConfig.itemFontColor.toColor().withAlphaInt(0.6f)
        )
        binding.tvCardTitle.text = campaign.title
        binding.tvCardTitle.setTextColor(WelmeTo.uikitConfig.itemFontColor.toColor())

        binding.tvCardPoint.setTextColor(WelmeTo.uikitConfig.pointBgColor.toColor())
        binding.tvCardPoint.backgroundTintList = ColorStateList.valueOf(
            WelmeTo.uikitConfig.pointBgColor.withAlpha(10).toColor()
        )
        // Only the last printed character is checked. A value that prints as 12.0 takes the
        // whole-number branch, which formats uPrice.toInt(). A value that prints as 12.5 keeps its
        // decimal.
        binding.tvCardPoint.text =
            if (campaign.uPrice.getFirstDecimalPlace().toString().last() == '0') {
            "${campaign.uPrice.toInt().toKoreanMoneyFormat()} ${WelmeTo.uiConfig.pntUnit}"
        } else {
            "${campaign.uPrice.getFirstDecimalPlace().toKoreanMoneyFormat()} ${WelmeTo.uiConfig.pntUnit}"
        }
    }

    private fun setNewsCardType(campaign: CampaignData) {
        binding.ivCardNewsThumbnail.loadThumbnail(campaign.image.ifEmpty { campaign.icon }, ThumbnailType.CARD)
    }

    fun bind(campaign: CampaignData) {
        setDefaultView(campaign)
        setCardViewType(category, campaign)
    }
}
