/*
 * Shows Product items in a RecyclerView with two row kinds. A product whose type is -1 gets an
 * EtcViewHolder, and any other type gets a ServiceViewHolder, which also receives the isCampaign
 * flag. Both holders get the same onClick callback. ListAdapter compares each submitted list with
 * the previous one using SERVICE_DIFF_CALLBACK and updates only the rows that changed.
 */
package kr.welmeto.sdk.feature.service

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import kr.welmeto.sdk.data.remote.model.service.Product
import kr.welmeto.sdk.databinding.RvItemEtcBinding
import kr.welmeto.sdk.databinding.RvItemServiceBinding
import kr.welmeto.sdk.feature.service.inquiry.EtcViewHolder

internal class ServiceAdapter(
    private val isCampaign : Boolean = false,
    private val onClick: (Product) -> Unit
) : ListAdapter<Product, RecyclerView.ViewHolder>(SERVICE_DIFF_CALLBACK) {

    companion object {
        private const val ICON = 0
        /**
         * ETC is both a view type and the Product.type value that marks etc rows. ICON is only a
         * view type, so a product of type 3 maps to ICON.
         */
        private const val ETC = -1
        private val SERVICE_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Product>() {
            override fun areItemsTheSame(
                oldItem: Product,
                newItem: Product
            ): Boolean {
                // Identity is the campaignId alone, so a product with the same campaignId keeps
                // its row and is only rebound when areContentsTheSame returns false.
                return oldItem.campaignId == newItem.campaignId
            }

            override fun areContentsTheSame(
                oldItem: Product,
                newItem: Product
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * For example, type -1 gives ETC and types 0, 1 or 7 all give ICON.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            getItem(position).type != ETC -> {
                ICON
            }
            else -> {
                ETC
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates these two holder classes, so every row is bound by one
        // of these branches.
        when (holder) {
            is ServiceViewHolder -> holder.bind(getItem(position))
            is EtcViewHolder -> holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The else branch takes ETC and any view type other than ICON.
        return when (viewType) {
            ICON -> {
                val binding = RvItemServiceBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ServiceViewHolder(binding, onClick, isCampaign)
            }
            else -> {
                val binding = RvItemEtcBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                EtcViewHolder(binding, onClick)
            }
        }
    }
}
