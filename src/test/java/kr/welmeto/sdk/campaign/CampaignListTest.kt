/*
 * Robolectric tests of the offer wall's campaign list: sorting, view switches, sub-category chips,
 * impressions by visible share, the top button, the filter sheet and the reload view.
 * CampaignListHost opens a wall through the example host and privacy consent, then reads and
 * clicks a tab's list. Its helpers find tabs by the fragment tag "f" plus the index, and wait on
 * the looper between steps. Impression counts are read before each test, since they add up across
 * tests.
 */
package kr.welmeto.sdk.campaign

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kr.welmeto.example.ExampleHostActivity
import kr.welmeto.sdk.R
import kr.welmeto.sdk.campaign.CampaignListHost.assertShown
import kr.welmeto.sdk.campaign.CampaignListHost.impressions
import kr.welmeto.sdk.campaign.CampaignListHost.openOfferWall
import kr.welmeto.sdk.campaign.CampaignListHost.tabView
import kr.welmeto.sdk.SdkTestHost
import kr.welmeto.sdk.SdkTestHost.waitUntil
import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.feature.campaign.CampaignAdapter
import kr.welmeto.sdk.feature.campaign.filter.FilterBottomSheet
import kr.welmeto.sdk.feature.offerwall.OfferWallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Drives the offer wall's campaign tabs for the list and join tests. */
internal object CampaignListHost {
    /** Opens the offer wall for [userId] as the example run does, past the privacy consent. */
    fun openOfferWall(userId: String): ActivityController<OfferWallActivity> {
        // resetSdk comes first, so state from an earlier test can't carry into this wall.
        SdkTestHost.resetSdk()
        val host = Robolectric.buildActivity(ExampleHostActivity::class.java).setup().get()
        host.openOfferWall(userId)
        return SdkTestHost.throughConsent(host)
    }

    /** A view of the tab at [tab] (a CampaignFragment), once the tab is shown. */
    fun <T : View> OfferWallActivity.tabView(id: Int, tab: Int = 0): T {
        // Tab fragments exist only once the pager shows them; the tag is f plus the index, so the
        // third tab is f2.
        waitUntil { supportFragmentManager.findFragmentByTag("f$tab")?.view != null }
        return supportFragmentManager.findFragmentByTag("f$tab")!!.requireView().findViewById(id)
    }

    /** The campaign ids the tab's list shows, once it shows any. */
    fun OfferWallActivity.shownIds(tab: Int = 0): List<Long> {
        val list = tabView<RecyclerView>(R.id.rv_all, tab)
        // An empty list counts as not loaded yet, so a tab that really shows nothing makes this
        // time out.
        waitUntil { (list.adapter as? CampaignAdapter)?.currentList?.isNotEmpty() == true }
        return (list.adapter as CampaignAdapter).currentList.map { it.id }
    }

    /** Waits until the tab's list shows [expected] (campaign ids in order), and checks it. */
    fun OfferWallActivity.assertShown(expected: List<Long>, tab: Int = 0) {
        // The wait's timeout is swallowed, so the assertEquals below reports the ids actually
        // shown instead of a bare timeout.
        runCatching { waitUntil(5_000, stepMs = 20) { shownIds(tab) == expected } }
        assertEquals(expected, shownIds(tab))
    }

    /** Clicks the shown campaign [id] in the tab's list, as a user would. */
    fun OfferWallActivity.clickCampaign(id: Long, tab: Int = 0) {
        val list = tabView<RecyclerView>(R.id.rv_all, tab)
        // An id that isn't shown gives -1, and the wait below then times out.
        val position = shownIds(tab).indexOf(id)
        list.scrollToPosition(position)
        // items ignore a click within 500 ms of the previous one (or of the clock's start)
        var rounds = 0
        // The holder must be bound, and rounds counts only the checks made while it is. The eighth
        // such check passes after seven 100 ms steps, 700 ms of looper clock, which clears the 500
        // ms window.
        waitUntil(stepMs = 100) { list.findViewHolderForAdapterPosition(position) != null && rounds++ > 6 }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Zero when the server has no hit recorded for the id yet.
     */
    fun impressions(id: Int) = SdkTestHost.server.trackerHits["imp/$id"] ?: 0
}

@RunWith(RobolectricTestRunner::class)
class CampaignListTest {
    private val all = listOf(1001L, 1002, 1003, 1004, 1005, 1006)
    /**
     * Exactly the reverse of the price-high order 1002, 1001, 1003, 1004, 1005, 1006.
     */
    private val byPriceLow = listOf(1006L, 1005, 1004, 1003, 1001, 1002)

    @Test
    fun listSortsSwitchesViewAndFilters() {
        // Baselines for the campaign on top at first (1001) and the one on top after the low-first
        // sort (1006).
        val seen = listOf(1001, 1006).associateWith { impressions(it) }
        val wall = openOfferWall("list-user-1").get()
        wall.assertShown(all) // 1007 has no price: not valid
        waitUntil { impressions(1001) > seen.getValue(1001) }

        val sort = wall.tabView<View>(R.id.iv_sort)
        // Each click steps the sort: the first gives price high, the second price low.
        sort.performClick()
        wall.assertShown(listOf(1002L, 1001, 1003, 1004, 1005, 1006))
        sort.performClick()
        wall.assertShown(byPriceLow)
        waitUntil { impressions(1006) > seen.getValue(1006) } // now on top

        val list = wall.tabView<RecyclerView>(R.id.rv_all)
        // Each click steps LIST to CARD to ICON, and each wait looks for that layout's item view
        // in the list.
        wall.tabView<View>(R.id.iv_ui_type).performClick()
        waitUntil(stepMs = 20) { list.findViewById<View>(R.id.cv_card_type) != null }
        wall.tabView<View>(R.id.iv_ui_type).performClick()
        waitUntil(stepMs = 20) { list.findViewById<View>(R.id.cv_icon_type) != null }

        val chips = wall.tabView<RecyclerView>(R.id.rv_sub_category)
        // Three chips: the first is the all chip, and the others are sub-categories. Chip 1
        // narrows the list to 1001 and 1002. Chip 0 restores the full list, still low-first
        // because the sort stays.
        waitUntil(stepMs = 20) { chips.childCount == 3 }
        val chip = { i: Int -> chips.findViewHolderForAdapterPosition(i)!!.itemView }
        assertEquals("전체", chip(0).findViewById<TextView>(R.id.tv_category_title).text)
        chip(1).performClick()
        wall.assertShown(listOf(1001L, 1002))
        chip(0).performClick()
        wall.assertShown(byPriceLow)
    }

    @Test
    fun tenPercentInViewSendsImpressionAndTopButtonReturns() {
        val seen = impressions(1006)
        val wall = openOfferWall("list-user-2").get()
        wall.assertShown(all)
        // The last campaign (1006) comes into view from the bottom edge by the given share.
        val list = wall.tabView<RecyclerView>(R.id.rv_all)
        val layout = list.layoutManager as LinearLayoutManager
        // Rows are taken to share the first row's height.
        val rowHeight = layout.findViewByPosition(0)!!.height
        // The offset leaves one pixel less than the wanted share of row 5 visible, and the 1 px
        // scroll then reveals it and ends in an idle scroll state. With a 200 px row and 10, (2000
        // + 99) / 100 = 20, so 19 px are visible, then 20, which is exactly 10%. With 9, the same
        // steps give 18 px.
        val showLast = { percent: Int ->
            layout.scrollToPositionWithOffset(5, list.height - (rowHeight * percent + 99) / 100 + 1)
            waitUntil(stepMs = 20) { layout.findViewByPosition(5) != null }
            list.smoothScrollBy(0, 1)
            waitUntil(stepMs = 20) { list.scrollState == RecyclerView.SCROLL_STATE_IDLE }
        }
        showLast(9)
        // At 9% no impression may be sent, so the count stays at the baseline.
        assertEquals(seen, impressions(1006))
        showLast(10)
        waitUntil { impressions(1006) > seen }

        // Scrolled to the bottom, the top button is showing. Clicking it must bring item 0 back
        // and hide the button.
        val top = wall.tabView<View>(R.id.cl_fab)
        assertEquals(View.VISIBLE, top.visibility)
        top.performClick()
        waitUntil(stepMs = 20) { layout.findFirstVisibleItemPosition() == 0 && top.visibility == View.GONE }
    }

    @Test
    fun filterSheetShowsSavedViewAndAppliesChoice() {
        val run = openOfferWall("list-user-3")
        val wall = run.get()
        wall.findViewById<ViewPager2>(R.id.vp_campaign_container).currentItem = 2
        // The third tab has its own campaigns, 1201 to 1203, in default order.
        wall.assertShown(listOf(1201L, 1202, 1203), tab = 2)
        wall.tabView<View>(R.id.iv_ui_type, 2).performClick() // shopping: list -> icon
        wall.tabView<View>(R.id.cl_filter_container, 2).performClick()

        var sheet: FilterBottomSheet? = null
        waitUntil { sheet = wall.supportFragmentManager.fragments.filterIsInstance<FilterBottomSheet>().firstOrNull(); sheet?.view != null }
        val styles = sheet!!.requireView().findViewById<RecyclerView>(R.id.rv_ui_style)
        val sorts = sheet!!.requireView().findViewById<RecyclerView>(R.id.rv_sort_type)
        // Two style chips and three sort chips, one per SortedType value.
        waitUntil(stepMs = 20) { styles.childCount == 2 && sorts.childCount == 3 }
        val title = { chips: RecyclerView, i: Int -> chips.getChildAt(i).findViewById<TextView>(R.id.tv_category_title) }
        // the saved view (icon, the second of list and icon) is the one selected
        assertEquals(listOf(false, true), (0..1).map { title(styles, it).currentTextColor == Color.WHITE })

        // Index 2 is PRICE_LOW in SortedType order, so applying yields 1203, 1202, 1201.
        sorts.getChildAt(2).performClick() // 포인트 낮은순
        styles.getChildAt(0).performClick() // 리스트
        sheet!!.requireView().findViewById<View>(R.id.tv_apply).performClick()
        wall.assertShown(listOf(1203L, 1202, 1201), tab = 2)
        // After the list style is applied again, the list must not use a GridLayoutManager.
        assertTrue(wall.tabView<RecyclerView>(R.id.rv_all, 2).layoutManager !is GridLayoutManager)

        // The device turns while the sheet is open: the new offer wall comes up without it
        wall.tabView<View>(R.id.cl_filter_container, 2).performClick()
        // Waits until the sheet's dialog is actually showing, then settles the looper before the
        // configuration change.
        waitUntil { wall.supportFragmentManager.fragments.filterIsInstance<FilterBottomSheet>().any { it.dialog?.isShowing == true } }
        shadowOf(Looper.getMainLooper()).idle()
        // recreate destroys and rebuilds the activity, so run.get() now returns a new wall, which
        // must hold no FilterBottomSheet.
        run.recreate()
        waitUntil { run.get().supportFragmentManager.fragments.none { it is FilterBottomSheet } }
    }

    @Test
    fun failedLoadShowsReloadView() {
        val wall = openOfferWall("list-user-4").get()
        wall.assertShown(all)
        val config = WelmeTo::class.java.getDeclaredField("config").apply { isAccessible = true }
        // Replaces config by reflection with a copy whose appId is not registered, so the next
        // load fails.
        config.set(WelmeTo, WelmeTo.config.copy(appId = "unknown-app"))
        // Starting another load fails now and shows the reload view, whose title names the app id.
        wall.tabView<View>(R.id.tv_campagin_re_load).performClick()
        val reload = wall.tabView<View>(R.id.layout_re_load)
        waitUntil { reload.visibility == View.VISIBLE }
        assertEquals("등록되지 않은 앱 ID입니다. (unknown-app)", wall.tabView<TextView>(R.id.tv_re_load_title).text)
    }
}
