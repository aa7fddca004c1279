/*
 * Shows campaign items in a RecyclerView using a list, card or icon row layout, picked from the
 * adapter's UIType and each item's image. getItemViewType maps each item to an integer view type.
 * onCreateViewHolder inflates the matching binding and builds a holder that carries the category
 * and the click callback. onBindViewHolder then passes the item to whichever holder class it
 * receives. Submitted lists are diffed first by id, then by CampaignData equality.
 */
package kr.welmeto.sdk.feature.campaign

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.welmeto.sdk.data.remote.model.campaign.CampaignData
import kr.welmeto.sdk.databinding.RvItemCardTypeBinding
import kr.welmeto.sdk.databinding.RvItemIconTypeBinding
import kr.welmeto.sdk.databinding.RvItemListTypeBinding
import kr.welmeto.sdk.feature.campaign.viewtype.CardTypeViewHolder
import kr.welmeto.sdk.feature.campaign.viewtype.IconTypeViewHolder
import kr.welmeto.sdk.feature.campaign.viewtype.ListTypeViewHolder

class CampaignAdapter(
    private val category: Int,
    private val uiType: UIType,
    private val onClick: (CampaignData, Int) -> Unit,
) : ListAdapter<CampaignData, RecyclerView.ViewHolder>(CAMPAIGN_DIFF_CALLBACK) {
    /**
     * LIST, CARD and ICON are the integer view types that getItemViewType returns and
     * onCreateViewHolder switches on, so each must have a distinct value.
     */
    companion object {
        private const val LIST = 0
        private const val CARD = 1
        private const val ICON = 2

        private val CAMPAIGN_DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<CampaignData>() {
                override fun areItemsTheSame(
                    oldItem: CampaignData,
                    newItem: CampaignData,
                ): Boolean {
                    // A matching id marks the same campaign, which lets RecyclerView treat a
                    // changed position as a move rather than a removal plus an insertion.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: CampaignData,
                    newItem: CampaignData,
                ): Boolean {
                    // Once ids match, CampaignData's equals decides whether the row must be
                    // rebound.
                    return oldItem == newItem
                }
            }
    }

    override fun getItemViewType(position: Int): Int {
        val campaignData = getItem(position)

        return when (uiType) {
            UIType.LIST -> LIST
            UIType.CARD -> {
                // Card items without an image fall back to the list layout
                if (campaignData.image == "") {
                    LIST
                } else {
                    CARD
                }
            }
            UIType.ICON -> ICON
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Dispatch goes by holder class rather than view type, so any holder of another class is
        // left unbound.
        when (holder) {
            is ListTypeViewHolder -> holder.bind(getItem(position))
            is CardTypeViewHolder -> holder.bind(getItem(position))
            is IconTypeViewHolder -> holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        when (viewType) {
            LIST -> {
                val view = RvItemListTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ListTypeViewHolder(view, category, onClick)
            }
            CARD -> {
                val view = RvItemCardTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CardTypeViewHolder(view, category, onClick)
            }
            ICON -> {
                val view = RvItemIconTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                IconTypeViewHolder(view, category, onClick)
            }
            else -> {
                val view = RvItemListTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ListTypeViewHolder(view, category, onClick)
            }
        }
}
