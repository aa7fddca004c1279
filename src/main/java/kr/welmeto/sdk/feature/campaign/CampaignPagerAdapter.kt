/*
 * Gives a ViewPager2 one campaign page per category, so the page count always equals the size of
 * the categories list; each page is built by CampaignFragment.newInstance from that category's
 * code and subCategory.
 */
package kr.welmeto.sdk.feature.campaign

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import kr.welmeto.sdk.data.remote.model.config.Category

class CampaignPagerAdapter(fragmentActivity: FragmentActivity, private val categories: List<Category>) :
    FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return categories.size
    }

    override fun createFragment(position: Int): Fragment {
        return CampaignFragment.newInstance(categories[position].code, categories[position].subCategory)
    }
}
