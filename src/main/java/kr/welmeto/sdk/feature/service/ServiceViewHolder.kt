/*
 * Binds one Product to a service row. The row calls onClick with the bound product, and the title
 * and creation date take colours from WelmeTo.uikitConfig. In campaign mode a badge shows
 * participation or accumulation based on model.status. Outside campaign mode the badge is hidden,
 * and accumulated items show their unit price followed by WelmeTo.uiConfig.pntUnit. Each branch
 * sets visibility both ways, because recycled rows keep the state of the item they showed before.
 */
package kr.welmeto.sdk.feature.service

import android.content.res.ColorStateList
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.R
import kr.welmeto.sdk.core.common.extension.getFirstDecimalPlace
import kr.welmeto.sdk.core.common.extension.toKoreanMoneyFormat
import kr.welmeto.sdk.core.common.extension.toColor
import kr.welmeto.sdk.core.common.extension.withAlpha
import kr.welmeto.sdk.data.remote.model.service.Product
import kr.welmeto.sdk.databinding.RvItemServiceBinding

internal class ServiceViewHolder(
    private val binding: RvItemServiceBinding,
    private val onClick: (Product) -> Unit,
    private val isCampaign : Boolean
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        private const val PARTICIPATION = 1
        /**
         * Status 0 means accumulated; the badge treats any other status as participation.
         */
        private const val ACCUMULATIONS = 0
    }

    fun bind(model: Product) {
        // The listener is set again on every bind, so a recycled row reports its current product
        // and not the one it showed before.
        itemView.setOnClickListener {
            onClick.invoke(model)
        }
        with(binding) {
            with(clServiceContainer) {
                setBackgroundColor(WelmeTo.uikitConfig.itemBgColor.toColor())
            }
            with(tvServiceTitle) {
                text = model.title
                setTextColor(WelmeTo.uikitConfig.itemFontColor.toColor())
            }

            with(tvServiceDate) {
                text = model.createdAt
                setTextColor(WelmeTo.uikitConfig.itemFontColor.withAlpha(60).toColor())
            }

            if(isCampaign) {
                with(tvBadge){
                    visibility = View.VISIBLE
                    // Any non-zero status, such as 1 or 2, gets the orange participation badge;
                    // only 0 gets the green accumulation badge.
                    if(model.status != ACCUMULATIONS) {
                        setBackgroundResource(R.drawable.badge_participation)
                        setTextColor("#FF9436".toColor())
                        text = itemView.context.getString(R.string.participation_history)
                    } else {
                        setBackgroundResource(R.drawable.badge_accumulation)
                        setTextColor("#1DDB16".toColor())
                        text = itemView.context.getString(R.string.accumulation_history)
                    }
                }

            }else {
                // A recycled row leaving campaign mode would otherwise keep its old badge.
                tvBadge.visibility = View.GONE
            }

            // The amount is shown only for accumulated (status 0) items outside campaign mode; a
            // recycled row hides the amount of the item it showed before.
            if(model.status == ACCUMULATIONS && !isCampaign){
                with(tvServicePoint) {
                    visibility = View.VISIBLE
                    backgroundTintList = ColorStateList.valueOf(
                        WelmeTo.uikitConfig.pointBgColor.withAlpha(10).toColor()
                    )
                    setTextColor(WelmeTo.uikitConfig.pointBgColor.toColor())
                    text = if (model.uPrice.getFirstDecimalPlace().toString().last() == '0') {
                        "${model.uPrice.toDouble().toKoreanMoneyFormat()} ${WelmeTo.uiConfig.pntUnit}"
                    } else {
                        "${model.uPrice.getFirstDecimalPlace().toKoreanMoneyFormat()} ${WelmeTo.uiConfig.pntUnit}"
                    }
                }
            } else {
                tvServicePoint.visibility = View.GONE
            }
        }
    }
}
