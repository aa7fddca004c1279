/*
 * Shows sub-category chips as a single-selection row whose colours come from WelmeTo.uikitConfig.
 * Selection lives in each SubCategory's isSelected flag, which is changed in place on the shared
 * list. A tap clears every flag through changeSelectedState, marks the tapped item and then
 * reports it through onClick. The type value chooses whether unselected chips use the title
 * palette or the item palette.
 */
package kr.welmeto.sdk.feature.campaign

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.R
import kr.welmeto.sdk.core.common.extension.toColor
import kr.welmeto.sdk.data.remote.model.config.SubCategory
import kr.welmeto.sdk.databinding.RvItemSubCategoryBinding

class SubCategoryAdapter(
    private val subCategories: List<SubCategory>,
    private val type: Int = TITLE,
    private val onClick: (subCategory: SubCategory) -> Unit,
) : RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder>() {
    companion object {
        /**
         * With MAIN, unselected chips use itemBgColor and itemFontColor; with TITLE, the default,
         * they use titleBgColor and titleFontColor.
         */
        const val MAIN = 1
        const val TITLE = 0
    }

    inner class SubCategoryViewHolder(val binding: RvItemSubCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(subCategory: SubCategory) {
            // The order of these steps matters. notifyDataSetChanged only schedules a rebind, so
            // by the time rows are redrawn the tapped item is already marked selected and appears
            // highlighted.
            itemView.setOnClickListener {
                changeSelectedState()
                subCategory.isSelected = true
                onClick(subCategory)
            }

            // A selected chip looks the same for both types: it is tinted with titleTabColor and
            // given white text.
            if (subCategory.isSelected) {
                val tintColor =
                    ColorStateList.valueOf(WelmeTo.uikitConfig.titleTabColor.toColor())
                binding.tvCategoryTitle.setBackgroundResource(R.drawable.background_sub_category_seleceted)
                binding.tvCategoryTitle.backgroundTintList = tintColor
                binding.tvCategoryTitle.setTextColor("#ffffff".toColor())
            } else {
                // Each branch sets the background, tint and text colour again, because a recycled
                // holder may still show the styling of a chip that was selected earlier.
                if (type == TITLE) {
                    // The check is an exact string match, so only "#ffffff" gets the white
                    // drawable with a fixed grey tint that keeps the chip visible. A value such as
                    // "#FFFFFF" takes the tinted-by-font-colour branch instead.
                    if (WelmeTo.uikitConfig.titleBgColor == "#ffffff") {
                        binding.tvCategoryTitle.setBackgroundResource(R.drawable.background_sub_category_white_un_selected)
                        binding.tvCategoryTitle.backgroundTintList =
                            ColorStateList.valueOf("#D9E0E7".toColor())
                    } else {
                        binding.tvCategoryTitle.setBackgroundResource(R.drawable.background_sub_category_un_seleceted)
                        binding.tvCategoryTitle.backgroundTintList =
                            ColorStateList.valueOf(WelmeTo.uikitConfig.titleFontColor.toColor())
                    }
                    binding.tvCategoryTitle.setTextColor(WelmeTo.uikitConfig.titleFontColor.toColor())
                } else if (type == MAIN) {
                    // This follows the same white-background rule as the TITLE branch, but checks
                    // itemBgColor and tints with itemFontColor.
                    if (WelmeTo.uikitConfig.itemBgColor == "#ffffff") {
                        binding.tvCategoryTitle.setBackgroundResource(R.drawable.background_sub_category_white_un_selected)
                        binding.tvCategoryTitle.backgroundTintList =
                            ColorStateList.valueOf("#D9E0E7".toColor())
                    } else {
                        binding.tvCategoryTitle.setBackgroundResource(R.drawable.background_sub_category_un_seleceted)
                        binding.tvCategoryTitle.backgroundTintList =
                            ColorStateList.valueOf(WelmeTo.uikitConfig.itemFontColor.toColor())
                    }
                    binding.tvCategoryTitle.setTextColor(WelmeTo.uikitConfig.itemFontColor.toColor())
                }
            }

            binding.tvCategoryTitle.text = subCategory.name
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun changeSelectedState() {
        // This also clears the item that is about to be selected, and it changes the caller's
        // SubCategory objects directly.
        subCategories.forEach {
            it.isSelected = false
        }

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = subCategories.size

    override fun onBindViewHolder(
        holder: SubCategoryViewHolder,
        position: Int,
    ) {
        holder.bind(subCategories[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SubCategoryViewHolder {
        val view = RvItemSubCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubCategoryViewHolder(view)
    }
}
