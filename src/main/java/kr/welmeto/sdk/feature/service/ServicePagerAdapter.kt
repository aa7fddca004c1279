/*
 * Supplies the three service pages to ViewPager2 in a fixed order (participation, accumulation,
 * inquiry), which ServiceActivity's tab labels assume.
 */
package kr.welmeto.sdk.feature.service

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import kr.welmeto.sdk.feature.service.accumulation.AccumulationFragment
import kr.welmeto.sdk.feature.service.inquiry.InquiryFragment
import kr.welmeto.sdk.feature.service.participation.ParticipationFragment

internal class ServicePagerAdapter(
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Each fragment is built once per adapter, and createFragment returns the same instance for a
     * given position.
     */
    private val serviceFragments: List<Fragment> = listOf(
        ParticipationFragment(),
        AccumulationFragment(),
        InquiryFragment()

    )

    /**
     * createFragment indexes serviceFragments by position, so ServiceType must not have more
     * entries than the three fragments.
     */
    override fun getItemCount(): Int = ServiceType.values().size

    override fun createFragment(position: Int): Fragment = serviceFragments[position]
}
