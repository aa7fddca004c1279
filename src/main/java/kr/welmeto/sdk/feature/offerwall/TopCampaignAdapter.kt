/*
 * Drives a looping carousel of top campaigns: it reports Int.MAX_VALUE items whenever the list is
 * non-empty and maps each position back onto the list with a modulo, so scrolling never reaches an
 * end. Each row shows a thumbnail and a status or reward label, and a tap passes the adapter
 * position and its campaign to onClick.
 */
package kr.welmeto.sdk.feature.offerwall

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.core.common.extension.getFirstDecimalPlace
import kr.welmeto.sdk.core.common.extension.loadThumbnail
import kr.welmeto.sdk.core.common.extension.toKoreanMoneyFormat
import kr.welmeto.sdk.data.remote.model.campaign.CampaignData
import kr.welmeto.sdk.databinding.ItemTopCampaignBinding

class TopCampaignAdapter(
    private val campaigns: List<CampaignData> = listOf(),
    private val onClick: (Int, CampaignData) -> Unit
) :
    RecyclerView.Adapter<TopCampaignAdapter.TopCampaignViewHolder>() {

    // Effectively endless list for looping; nothing to show when there are no campaigns
    override fun getItemCount(): Int = if (campaigns.isEmpty()) 0 else Int.MAX_VALUE

    /**
     * The adapter cannot replace campaigns, so this only redraws every row from the list it was
     * given.
     */
    fun updateItem() {
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TopCampaignViewHolder, position: Int) {
        // For example, with 3 campaigns, position 7 binds campaigns[1]; an empty list reports zero
        // items, so this is never reached with a zero divisor.
        holder.bind(campaigns[position % campaigns.size])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopCampaignViewHolder {
        val binding = ItemTopCampaignBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TopCampaignViewHolder(binding)
    }

    inner class TopCampaignViewHolder(private val binding: ItemTopCampaignBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(campaign: CampaignData) {
            with(binding) {
                // Only the first element of isJoinEnded is read.
                if (campaign.isJoinEnded.isEmpty()) {
                    tvTopPntUnit.text = "참여완료"
                } else {
                    val isJoinEnded = campaign.isJoinEnded[0]

                    if (isJoinEnded) {
                        tvTopPntUnit.text = "참여불가"
                    } else {
                        // When the string form of getFirstDecimalPlace() ends in '0', the price is
                        // cut to an integer; otherwise the getFirstDecimalPlace() value is
                        // formatted.
                        val adPrice = if (campaign.uPrice.getFirstDecimalPlace().toString().last() == '0') "${campaign.uPrice.toInt().toKoreanMoneyFormat()} ${WelmeTo.uiConfig.pntUnit}"
                        else "${campaign.uPrice.getFirstDecimalPlace().toKoreanMoneyFormat()} ${WelmeTo.uiConfig.pntUnit}"

                        tvTopPntUnit.text = "${campaign.typeMessage}, $adPrice"
                    }
                }
                ivTopCampaignThumbnail.loadThumbnail(campaign.image)

                // The position passed on is the looped position, not an index into campaigns.
                itemView.setOnClickListener { onClick(adapterPosition, campaign) }
            }
        }
    }
}
