/*
 * Robolectric tests of what clicking a campaign or banner on the offer wall does. They check which
 * browser intent or activity starts, which tracker hits reach the test server, and which failure
 * dialogs appear. Each test opens a fresh wall for its own user id, whose campaigns the server
 * decides. nextStarted and confirmDialog wait on the main looper through waitUntil.
 */
package kr.welmeto.sdk.campaign

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.runBlocking
import kr.welmeto.sdk.R
import kr.welmeto.sdk.campaign.CampaignListHost.assertShown
import kr.welmeto.sdk.campaign.CampaignListHost.clickCampaign
import kr.welmeto.sdk.campaign.CampaignListHost.openOfferWall
import kr.welmeto.sdk.campaign.CampaignListHost.tabView
import kr.welmeto.sdk.SdkTestHost
import kr.welmeto.sdk.SdkTestHost.waitUntil
import kr.welmeto.sdk.core.ui.dialog.failure.FailureDialog
import kr.welmeto.sdk.data.remote.repository.campaign.CampaignRepository
import kr.welmeto.sdk.feature.campaign.CampaignViewModel
import kr.welmeto.sdk.feature.campaign.detail.CampaignDetailActivity
import kr.welmeto.sdk.feature.news.NewsActivity
import kr.welmeto.sdk.feature.offerwall.OfferWallActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CampaignJoinTest {
    /**
     * Pops the next started intent, waiting until there is one. Unlike SdkTestHost.next, it
     * neither checks the type nor starts the activity.
     */
    private fun Activity.nextStarted(): Intent {
        var intent: Intent? = null
        waitUntil { intent = shadowOf(this).nextStartedActivity; intent != null }
        return intent!!
    }

    /** Confirms the failure dialog the wall shows, and gives back its text. */
    private fun OfferWallActivity.confirmDialog(): String {
        var dialog: FailureDialog? = null
        // The dialog counts as ready only once its view exists, since its text and button are read
        // from that view.
        waitUntil { dialog = supportFragmentManager.fragments.filterIsInstance<FailureDialog>().firstOrNull(); dialog?.view != null }
        // The reason is read before the positive click, because the click may dismiss the dialog.
        val reason = dialog!!.requireView().findViewById<TextView>(R.id.tv_dialog_reason).text.toString()
        dialog!!.requireView().findViewById<View>(R.id.tv_failure_positive).performClick()
        return reason
    }

    @Test
    fun joinOpensLinkDetailAndNews() {
        // Click hits outlive single tests on the shared server, so the baseline is read first and
        // the wait expects exactly one more.
        val clicks = SdkTestHost.server.trackerHits["clk/1003"] ?: 0
        val wall = openOfferWall("list-join-1").get()
        wall.clickCampaign(1003)
        val browser = wall.nextStarted()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("${SdkTestHost.server.baseUrl}landing/1003", browser.dataString)
        waitUntil { SdkTestHost.server.trackerHits["clk/1003"] == clicks + 1 }

        wall.clickCampaign(1001)
        assertEquals(CampaignDetailActivity::class.java.name, wall.nextStarted().component?.className)

        // the top banner: 1401 (detail) first, then 1402 (news)
        val banner = wall.findViewById<ViewPager2>(R.id.vp_top_campaigns)
        // ViewPager2's first child is its internal RecyclerView, so pages are reached by adapter
        // position.
        val pages = banner.getChildAt(0) as RecyclerView
        // Waits with a 20 ms clock step until the current page is bound, then clicks it and
        // returns the intent it started.
        val clickBanner = {
            waitUntil(stepMs = 20) { pages.findViewHolderForAdapterPosition(banner.currentItem) != null }
            pages.findViewHolderForAdapterPosition(banner.currentItem)!!.itemView.performClick()
            wall.nextStarted()
        }
        assertEquals(CampaignDetailActivity::class.java.name, clickBanner().component?.className)
        // Passing false jumps without animation, so the next page is current at once.
        banner.setCurrentItem(banner.currentItem + 1, false)
        val news = clickBanner()
        assertEquals(NewsActivity::class.java.name, news.component?.className)
        assertEquals("${SdkTestHost.server.baseUrl}news/1402", news.getStringExtra("news_url"))

        // No app here opens links: the link banner (1403) and a link campaign (1004) show a dialog
        shadowOf(wall.application).checkActivities(true)
        banner.setCurrentItem(banner.currentItem + 1, false)
        waitUntil(stepMs = 20) { pages.findViewHolderForAdapterPosition(banner.currentItem) != null }
        pages.findViewHolderForAdapterPosition(banner.currentItem)!!.itemView.performClick()
        assertEquals("올바르지 않은 주소입니다.", wall.confirmDialog())
        wall.clickCampaign(1004)
        assertEquals("올바르지 않은 주소입니다.", wall.confirmDialog())
    }

    @Test
    fun completedCampaignShowsDialogAndLeavesTheList() {
        // For this user, clicking 1002 gives the failure dialog, and 1002 then drops out, leaving
        // five ids in their order.
        val wall = openOfferWall("done-user").get()
        wall.clickCampaign(1002)
        assertEquals("이미 참여한 캠페인입니다.", wall.confirmDialog())
        wall.assertShown(listOf(1001L, 1003, 1004, 1005, 1006))
    }

    @Test
    fun refusedAndVisitedCampaignsLeaveTheSortedList() {
        // The controller is kept so the wall can be paused and resumed later.
        val run = openOfferWall("list-join-2")
        val wall = run.get()
        wall.tabView<View>(R.id.iv_sort).performClick() // price, high first
        wall.assertShown(listOf(1002L, 1001, 1003, 1004, 1005, 1006))

        wall.clickCampaign(1004)
        wall.nextStarted()
        // f0 is the tag ViewPager2's fragment adapter gives the fragment at position 0 with
        // default item ids.
        val fragment = wall.supportFragmentManager.findFragmentByTag("f0")!!
        // Ends the join through a new CampaignRepository, passing the view model's q. The server
        // then counts 1004 as done before the next click.
        runBlocking { CampaignRepository().endJoin(ViewModelProvider(fragment)[CampaignViewModel::class.java].q) }
        wall.clickCampaign(1004) // now already done: 601
        assertEquals("이미 참여한 캠페인입니다.", wall.confirmDialog())
        wall.assertShown(listOf(1002L, 1001, 1003, 1005, 1006))

        wall.clickCampaign(1006) // CPC: gone once the visitor is back
        wall.nextStarted()
        // The pause and resume cycle brings the wall back to the foreground, as returning from the
        // started page would. The list is checked after it.
        run.pause().resume()
        wall.assertShown(listOf(1002L, 1001, 1003, 1005))
    }
}
