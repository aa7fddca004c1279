/*
 * Binds one CampaignData into a RecyclerView list row. bind first runs setDefaultView for the
 * parts every category shares: the click handler, a thumbnail, the type label, the title and the
 * point badge, with colours taken from WelmeTo's config. It then runs setListViewType, which
 * changes the card's aspect ratio and thumbnail for the holder's fixed category. Because the
 * category step runs second, its thumbnail and ratio settings are the last ones applied.
 */
package kr.welmeto.sdk.feature.campaign.viewtype

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.core.common.Constants
import kr.welmeto.sdk.core.common.extension.ThumbnailType
import kr.welmeto.sdk.core.common.extension.getFirstDecimalPlace
import kr.welmeto.sdk.core.common.extension.loadThumbnail
import kr.welmeto.sdk.core.common.extension.loadThumbnailWithoutRadius
import kr.welmeto.sdk.core.common.extension.setOnSingleClickListener
import kr.welmeto.sdk.core.common.extension.toColor
import kr.welmeto.sdk.core.common.extension.toKoreanMoneyFormat
import kr.welmeto.sdk.core.common.extension.withAlpha
import kr.welmeto.sdk.core.common.extension.withAlphaInt
import kr.welmeto.sdk.data.remote.model.campaign.CampaignData
import kr.welmeto.sdk.databinding.RvItemListTypeBinding

/**
 * category picks the layout variant: news has its own layout, easy, shopping and quiz use the
 * square list layout, and any other value keeps only the shared setup.
 */
class ListTypeViewHolder(
    private val binding: RvItemListTypeBinding,
    private val category: Int,
    private val onClick: (CampaignData, Int) -> Unit = { _, _ -> }) : RecyclerView.ViewHolder(binding.root) {
    // Returns tvListPoint after setup. The click lambda reads adapterPosition when the row is
    // tapped, not when it is bound, so onClick gets the row's position at tap time.
    private fun setDefaultView(data: CampaignData): TextView {
        binding.run {
            itemView.setOnSingleClickListener {
                onClick(data, adapterPosition)
            }
            ivListThumbnail.loadThumbnailWithoutRadius(data.icon)
            cvListType.strokeColor = "#808080".withAlpha(40).toColor()
            tvListType.text = data.typeMessage
            // The type label and the title share itemFontColor, and the label is dimmed by
            // withAlphaInt(0.6f).
            tvListType.setTextColor(
                WelmeTo.uikitConfig.itemFontColor.toColor().withAlphaInt(0.6f)
            )
            tvListTitle.text = data.title
            tvListTitle.setTextColor(WelmeTo.uikitConfig.itemFontColor.toColor())
            // The badge background and the badge text both come from pointBgColor; only the
            // background goes through withAlpha(10).
            tvListPoint.backgroundTintList = ColorStateList.valueOf(
                WelmeTo.uikitConfig.pointBgColor.withAlpha(10)
                    .toColor()
            )
            tvListPoint.setTextColor(WelmeTo.uikitConfig.pointBgColor.toColor())
            // A rounded value whose text ends in '0' is whole and shown without decimals; otherwise
            // the one-decimal value is shown, as in the card and icon rows.
            tvListPoint.text = if (data.uPrice.getFirstDecimalPlace().toString().last() == '0') {
                data.uPrice.toInt().toKoreanMoneyFormat() + " " + WelmeTo.uiConfig.pntUnit
            } else {
                // For example, if the one-decimal value is 3.5, its text ends in '5', so this
                // branch formats 3.5 and then adds the point unit.
                data.uPrice.getFirstDecimalPlace().toKoreanMoneyFormat() + " " + WelmeTo.uiConfig.pntUnit
            }

            return binding.tvListPoint
        }
    }

    // Gives the card a 1:1 ratio and stretches the icon with FIT_XY. It loads the icon again with
    // ThumbnailType.ICON, after the load without radius in setDefaultView.
    private fun setListType(data: CampaignData) {
        binding.run {
            val params = (binding.cvListType.layoutParams as ConstraintLayout.LayoutParams)
            params.dimensionRatio = "1:1"
            binding.ivListThumbnail.scaleType = ImageView.ScaleType.FIT_XY
            binding.ivListThumbnail.loadThumbnail(data.icon, ThumbnailType.ICON)
        }
    }

    // Hides the shared thumbnail and shows the icon in ivListNewsThumbnail instead, on a card
    // twice as wide as it is tall.
    private fun setNewsListType(data: CampaignData) {
        binding.run {
            binding.ivListThumbnail.visibility = View.GONE
            val params = (binding.cvListType.layoutParams as ConstraintLayout.LayoutParams)
            params.dimensionRatio = "2:1"
            ivListNewsThumbnail.loadThumbnail(data.icon, ThumbnailType.ICON)
        }
    }

    private fun setListViewType(category: Int, data: CampaignData) {
        when (category) {
            Constants.EASY -> {
                setListType(data)
            }
            Constants.NEWS -> {
                setNewsListType(data)
            }
            Constants.SHOPPING -> {
                setListType(data)
            }
            Constants.QUIZ -> {
                setListType(data)
            }
            else -> {}
        }
    }

    // The order matters: the category setup must follow setDefaultView so that its ratio and
    // thumbnail replace the defaults.
    fun bind(campaign: CampaignData) {
        setDefaultView(campaign)
        setListViewType(category, campaign)
    }
}
