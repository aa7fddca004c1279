/*
 * Drives CampaignDetailActivity the way the campaign list does and checks its texts, the link it
 * opens, and the Room rows it stores. openSdk resets the SDK and opens the offer wall through the
 * example host so that the SDK holds its configuration. Each test calls it first and stores its
 * result in app before dao or campaign is used. campaign fetches the campaign data from list loads
 * 0 and 2 through CampaignRepository. join taps the button and returns the intent that was
 * started.
 */
package kr.welmeto.sdk.detail

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import kr.welmeto.example.ExampleHostActivity
import kr.welmeto.sdk.R
import kr.welmeto.sdk.SdkTestHost
import kr.welmeto.sdk.SdkTestHost.waitUntil
import kr.welmeto.sdk.data.local.db.Campaign
import kr.welmeto.sdk.data.local.db.CampaignDatabase
import kr.welmeto.sdk.data.local.db.CampaignType
import kr.welmeto.sdk.data.local.db.InstallType
import kr.welmeto.sdk.data.remote.model.campaign.CampaignData
import kr.welmeto.sdk.data.remote.repository.campaign.CampaignRepository
import kr.welmeto.sdk.feature.campaign.DetailScreenType
import kr.welmeto.sdk.feature.campaign.UIType
import kr.welmeto.sdk.feature.campaign.detail.CampaignDetailActivity
import kr.welmeto.sdk.feature.offerwall.OfferWallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Opens the offer wall for [userId] as a host does, so the SDK holds its configuration (the wall is not started). */
internal fun openSdk(userId: String): Application {
    // Reset comes first so that no configuration from an earlier test remains.
    SdkTestHost.resetSdk()
    val host = Robolectric.buildActivity(ExampleHostActivity::class.java).setup().get()
    host.openOfferWall(userId)
    // The OfferWallActivity start request shows that openOfferWall has finished; the wall itself
    // is never built.
    waitUntil { shadowOf(host).nextStartedActivity?.component?.className == OfferWallActivity::class.java.name }
    return host.application
}

@RunWith(RobolectricTestRunner::class)
class CampaignDetailTest {
    private lateinit var app: Application
    /**
     * A getter, so every call reads the database of the current app.
     */
    private val dao get() = CampaignDatabase.getDatabase(app).campaignDao()
    private fun row(id: Long) = runBlocking { dao.getCampaign(id) }

    private fun campaign(id: Long): CampaignData =
        runBlocking { listOf(0, 2).flatMap { CampaignRepository().loadCampaign(it).data } }.first { it.id == id }

    /** Starts the detail screen with the extras CampaignFragment.moveDetailScreen puts. */
    private fun open(id: Long, ui: UIType = UIType.CARD): Activity = Robolectric.buildActivity(
        CampaignDetailActivity::class.java,
        Intent(app, CampaignDetailActivity::class.java).putExtra("extra_campaign", campaign(id))
            .putExtra("ui_type", ui).putExtra("campaign_type", DetailScreenType.DEFAULT)
    ).setup().get()

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** Taps the button and returns the link the screen opened. */
    private fun join(a: Activity): Intent {
        a.findViewById<View>(R.id.tv_cta).performClick()
        var opened: Intent? = null
        // nextStartedActivity removes the intent it returns, so the loop keeps polling until one
        // start shows up and then keeps it.
        waitUntil { opened = shadowOf(a).nextStartedActivity; opened != null }
        return opened!!
    }

    @Test
    fun detailShowsCampaignAndJoinStoresCpi() {
        app = openSdk("detail-user-1")
        // The hit count is read before the join, so the check below needs exactly one more hit
        // from this join.
        val clicks = SdkTestHost.server.trackerHits["clk/1001"] ?: 0
        val screen = open(1001)
        assertEquals("퍼즐 팡팡 설치하기", text(screen, R.id.tv_detail_card_title))
        assertEquals(" 300 P", text(screen, R.id.tv_detail_card_point_and_pnt_unit))
        assertEquals("설치하고 적립받기", text(screen, R.id.tv_cta))

        val link = join(screen)
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("${SdkTestHost.server.baseUrl}landing/1001", link.dataString)
        // The stored row and the click hit both come after the link opens, so the test waits for
        // both.
        waitUntil { row(1001) != null && SdkTestHost.server.trackerHits["clk/1001"] == clicks + 1 }
        val stored = row(1001)!!
        assertEquals(CampaignType.CPI to "kr.welmeto.demo.puzzle", stored.campaignType to stored.bundle)
        // userId is the one passed to openSdk, and txId is the value the server gave for this
        // campaign.
        assertEquals("detail-user-1" to 10011L, stored.userId to stored.txId)
        assertTrue(stored.q.isNotEmpty())
    }

    @Test
    fun onlyCpiAndCpeWithBundleAreStored() {
        app = openSdk("detail-user-2")
        // Campaign 1005 is opened in the LIST layout. Joining it opens its link, but the final
        // assertion shows that no row is stored for it.
        val video = open(1005, UIType.LIST)
        assertEquals("신제품 광고 영상 시청", text(video, R.id.tv_detail_list_title))
        join(video)

        val cpe = open(1002)
        join(cpe)
        waitUntil { row(1002) != null }
        assertEquals(CampaignType.CPE, row(1002)!!.campaignType)
        // A CPE screen closes once its link is open.
        assertTrue(cpe.isFinishing)
        assertEquals(1000, shadowOf(cpe).resultCode)
        assertNull(row(1005))
    }

    @Test
    fun storedRowRestoresJoinAndInstalledCpiEndsIt() {
        app = openSdk("detail-user-3")
        join(open(1001))
        waitUntil { row(1001) != null }
        // The install receiver marks the row once the app is installed.
        runBlocking { dao.updateCampaignByBundle("kr.welmeto.demo.puzzle", InstallType.INSTALLED) }

        val again = open(1001)
        // The button text changes only after the stored INSTALLED row is read, so the test waits
        // for it.
        waitUntil { text(again, R.id.tv_cta) == "실행하고 적립받기" }
        again.findViewById<View>(R.id.tv_cta).performClick()
        // A tap on the restored button credits the 300 points and deletes the stored row.
        waitUntil { SdkTestHost.server.points("detail-user-3") == 300L && row(1001) == null }
        assertEquals(Activity.RESULT_OK, shadowOf(again).resultCode)
    }

    @Test
    fun newJoinOfStoredCampaignRefreshesItsRow() {
        app = openSdk("detail-user-4")
        runBlocking {
            // An older row for 1001 with 1 as its second value and old txId, q and link; the join
            // below must refresh it.
            dao.insert(Campaign(1001, 1, campaignType = CampaignType.CPI, bundle = "kr.welmeto.demo.puzzle",
                lastClickedAt = 1, txId = 1, q = "old", link = "old"))
        }
        // The new join opens the campaign's current landing link, not the stored one.
        assertEquals("${SdkTestHost.server.baseUrl}landing/1001", join(open(1001)).dataString)
        waitUntil { row(1001)?.txId == 10011L }
        // The second value survives the refresh, while txId and q take the new join's values.
        assertEquals(1L, row(1001)!!.createdAt)
        assertTrue(row(1001)!!.q != "old")
    }
}
