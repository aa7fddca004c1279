/*
 * Holds a list row whose whole view, once bound, passes its Product to onClick when tapped.
 */
package kr.welmeto.sdk.feature.service.inquiry

import androidx.recyclerview.widget.RecyclerView

import kr.welmeto.sdk.data.remote.model.service.Product
import kr.welmeto.sdk.databinding.RvItemEtcBinding

class EtcViewHolder(
    binding: RvItemEtcBinding,
    private val onClick: (Product) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(product: Product) {
        // Rebinding replaces the listener, so a recycled row reports its newest product.
        itemView.setOnClickListener {
            onClick(product)
        }
    }
}
