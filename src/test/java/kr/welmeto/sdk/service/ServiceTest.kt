/*
 * Tests the history pages of the customer service screen for two users the server knows. done-user
 * has one entry on each page; service-empty-user has none. The top-level helpers are shared with
 * InquiryTest in the same package. openService walks a fresh SDK through the example host, the
 * offer wall and its consent to the service screen. page switches pages without animation, then
 * lets the main looper run a second.
 */
package kr.welmeto.sdk.service

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.time.Duration
import kr.welmeto.example.ExampleHostActivity
import kr.welmeto.sdk.R
import kr.welmeto.sdk.SdkTestHost
import kr.welmeto.sdk.SdkTestHost.waitUntil
import kr.welmeto.sdk.feature.service.ServiceActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Opens the offer wall for [userId] as a host does, agrees to privacy and taps its service button. */
internal fun openService(userId: String): ActivityController<ServiceActivity> {
    // Every caller starts from a reset SDK, so earlier tests' ids and consent do not change the
    // path to the service screen.
    SdkTestHost.resetSdk()
    val host = Robolectric.buildActivity(ExampleHostActivity::class.java).setup().get()
    // The example host's openOfferWall starts the wall the way an integrating app would.
    host.openOfferWall(userId)
    val offerWall = SdkTestHost.throughConsent(host).get()
    // The wall's service button is what starts ServiceActivity, which next then takes.
    offerWall.findViewById<View>(R.id.iv_service).performClick()
    return SdkTestHost.next(offerWall, ServiceActivity::class.java)
}

/** Shows the service screen's page [index] and lets a second pass (frames, clicks' debounce) go by. */
internal fun ServiceActivity.page(index: Int) {
    // With smoothScroll false the pager jumps straight to the page, so no scroll animation has to
    // run first.
    findViewById<ViewPager2>(R.id.vp_service).setCurrentItem(index, false)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** The customer service screen's history tabs, against the stand-in's users. */
@RunWith(RobolectricTestRunner::class)
class ServiceTest {
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Each shown row as "title|point" ("" when the row shows no point). */
    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it) }.map {
        val point = it.findViewById<TextView>(R.id.tv_service_point)
        // A hidden point becomes an empty string after the bar, so a participation row reads
        // "title|".
        it.text(R.id.tv_service_title) + "|" + if (point.visibility == View.VISIBLE) point.text else ""
    }

    private val info = "적립 내역은 참여 완료 후 최대 24시간 안에 반영됩니다."

    private fun showsParticipation(service: ServiceActivity) {
        val participation = service.findViewById<RecyclerView>(R.id.rv_service_participation)
        // History loads asynchronously, so the test polls every 50 ms until the list has rows.
        waitUntil(stepMs = 50) { participation.childCount > 0 }
        // Both history pages show this same info text as their title.
        assertEquals(info, service.window.decorView.text(R.id.tv_participation_title))
        assertEquals(listOf("신제품 광고 영상 시청|"), rows(participation))
        assertEquals(View.GONE, service.findViewById<View>(R.id.tv_service_empty_participation).visibility)
        // Once rows are shown, both the empty text and the loading overlay must be hidden.
        assertEquals(View.GONE, service.findViewById<View>(R.id.layout_offerwall_loading).visibility)
    }

    @Test
    fun listsParticipatingAndAccumulatedCampaigns() {
        val controller = openService("done-user")
        showsParticipation(controller.get())
        // A configuration change makes the pages anew, which loads the history again.
        controller.recreate()
        val service = controller.get()
        showsParticipation(service)
        service.page(1)
        val accumulation = service.findViewById<RecyclerView>(R.id.rv_service_accumulation)
        assertEquals(info, service.window.decorView.text(R.id.tv_accumilation_title))
        // Accumulated rows show their point, here 500 P for the campaign done-user completed.
        assertEquals(listOf("드래곤 RPG 10레벨 달성|500 P"), rows(accumulation))
        assertEquals(View.GONE, service.findViewById<View>(R.id.tv_service_empty_accumulation).visibility)
    }

    @Test
    fun newUserSeesEmptyTexts() {
        val service = openService("service-empty-user").get()
        val title = service.findViewById<TextView>(R.id.tv_participation_title)
        // An empty history gives no rows to wait for, so the filled-in title text is taken as the
        // sign that loading has ended.
        waitUntil(stepMs = 50) { title.text.isNotEmpty() }
        assertEquals(View.VISIBLE, service.findViewById<View>(R.id.tv_service_empty_participation).visibility)
        service.page(1)
        assertEquals(View.VISIBLE, service.findViewById<View>(R.id.tv_service_empty_accumulation).visibility)
        // With no entries, the accumulation list is given no adapter at all.
        assertEquals(null, service.findViewById<RecyclerView>(R.id.rv_service_accumulation).adapter)
    }
}
