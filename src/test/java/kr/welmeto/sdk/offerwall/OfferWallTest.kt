/*
 * Drives the offer wall screen under Robolectric from a bare host Activity. Each test resets the
 * SDK and starts the wall through WelmeTo's entry points. SdkTestHost then answers the privacy
 * consent prompt before the test inspects the OfferWallActivity it launched. The tests check the
 * open and close callbacks, the tabs, the banner carousel and its polling, and that a second start
 * opens the wall without asking again. They also check that declining finishes the wall, the
 * toasts for a missing user id or unknown app id, and the failure dialog on refused devices.
 */
package kr.welmeto.sdk.offerwall

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import kr.welmeto.sdk.R
import kr.welmeto.sdk.SdkTestHost
import kr.welmeto.sdk.SdkTestHost.toastAfter
import kr.welmeto.sdk.SdkTestHost.waitUntil
import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.core.ui.dialog.failure.FailureDialog
import kr.welmeto.sdk.external.OfferWallListener
import kr.welmeto.sdk.feature.offerwall.OfferWallActivity
import kr.welmeto.sdk.feature.offerwall.OfferWallViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class OfferWallTest {
    private lateinit var host: Activity

    @Before
    fun setUp() {
        // WelmeTo is an object whose settings outlive a single test, so each test starts from a
        // reset and nothing set by one test reaches the next.
        SdkTestHost.resetSdk()
        // A bare Activity plays the integrating app's screen; setup() takes it through create,
        // start and resume so it can start the SDK's activities.
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WelmeTo.setAppId("welmeto-demo-app")
    }

    /** Takes the offer wall the host started and answers its consent prompt by clicking [button]. */
    private fun openAndAnswer(button: Int) = SdkTestHost.throughConsent(host, button)

    @Test
    fun opensWithTabsAndBannersAndAsksConsentOnce() {
        val events = mutableListOf<String>()
        WelmeTo.setUserId("wall-user-1")
        // The listener only records callback names, so the test can later check that opened and
        // closed each arrive once and in that order.
        WelmeTo.startOfferWall(host, object : OfferWallListener {
            override fun onOpened() { events += "opened" }
            override fun onClosed() { events += "closed" }
        })
        // Clicking the positive button accepts the prompt, which lets the wall go on to load its
        // campaigns.
        val controller = openAndAnswer(R.id.tv_privacy_positive)
        val wall = controller.get()
        val tabs = wall.findViewById<TabLayout>(R.id.tl_tabs)
        val page = wall.findViewById<TextView>(R.id.tv_campagin_page)
        // Tabs and banners load asynchronously, so the test waits until at least one tab and the
        // page counter are shown before asserting on them.
        waitUntil { tabs.tabCount > 0 && page.visibility == View.VISIBLE }
        val title = wall.findViewById<TextView>(R.id.tv_offerwall_title)
        assertEquals("웰미투 리워드" to Color.parseColor("#222222"), title.text.toString() to title.currentTextColor)
        // SDK 35 draws edge-to-edge: BaseActivity colours the layout's own status bar view.
        assertEquals(Color.parseColor("#ffffff"), (wall.findViewById<View>(R.id.status_bar).background as ColorDrawable).color)
        assertEquals(listOf("간편적립", "뉴스", "쇼핑", "퀴즈"), (0 until tabs.tabCount).map { tabs.getTabAt(it)?.text.toString() })
        // ViewModelProvider on the activity returns the OfferWallViewModel already held in the
        // wall's ViewModelStore, not a new one, so its lists are the ones the screen shows.
        val viewModel = ViewModelProvider(wall)[OfferWallViewModel::class.java]
        assertEquals(listOf(1401L, 1402L, 1403L), viewModel.bannerCampaigns.map { it.id })
        // The counter reads position over banner count: the first of the three banners 1401, 1402
        // and 1403.
        assertEquals("1/3", page.text.toString())
        // The carousel scrolls by itself (5 s) and the banners are polled again (30 s).
        waitUntil(stepMs = 1000) { page.text.toString() == "2/3" }
        waitUntil(stepMs = 1000) { viewModel.pollingCampaigns.isNotEmpty() }
        // Tearing the controller down ends the wall, which must fire onClosed after onOpened and
        // nothing more.
        controller.pause().stop().destroy()
        assertEquals(listOf("opened", "closed"), events)

        // The second start passes the user id directly, and SdkTestHost.next takes the wall
        // itself, since consent was given above.
        WelmeTo.startOfferWall(host, "wall-user-1")
        val again = SdkTestHost.next(host, OfferWallActivity::class.java).get()
        waitUntil { again.findViewById<TabLayout>(R.id.tl_tabs).tabCount == 4 }
        // The reopened wall starts no further activity, so no consent prompt appears the second
        // time.
        assertNull(shadowOf(again).peekNextStartedActivity())
    }

    @Test
    fun declineClosesTheOfferWall() {
        WelmeTo.startOfferWall(host, "wall-user-2")
        // The negative button finishes the wall before any tab is added.
        val wall = openAndAnswer(R.id.tv_privacy_negative).get()
        assertTrue(wall.isFinishing)
        assertEquals(0, wall.findViewById<TabLayout>(R.id.tl_tabs).tabCount)
    }

    @Test
    fun userIdAndAppIdChecks() {
        // toastAfter runs the call and returns the toast it produced; a null user id is refused
        // with that toast.
        assertEquals("사용자 ID가 설정되지 않았습니다.", toastAfter { WelmeTo.startOfferWall(host, null) })
        WelmeTo.setAppId("unknown-app")
        // An app id the server does not know is refused, and the toast carries that id in
        // parentheses.
        assertEquals("등록되지 않은 앱 ID입니다. (unknown-app)", toastAfter { WelmeTo.startOfferWall(host, "wall-user-3") })

        // Without setAppId the manifest meta-data names the app.
        SdkTestHost.resetSdk()
        val app = RuntimeEnvironment.getApplication()
        // The meta-data is written into the package info as the manifest would hold it, after the
        // reset above has dropped the id set by code.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData =
            Bundle().apply { putString("welmeto_app_id", "APP_welmeto-demo-app") }
        WelmeTo.startOfferWall(host, "wall-user-3")
        // next is expected to find the wall started, which shows the meta-data id was accepted.
        SdkTestHost.next(host, OfferWallActivity::class.java)
    }

    @Test
    fun refusedDevicesGetADialogWhoseButtonClosesTheOfferWall() {
        // Each row pairs a setup that makes the device or SDK refused with the reason the failure
        // dialog must show.
        val checks = listOf<Pair<() -> Unit, String>>(
            { ShadowBuild.setTags("test-keys") } to "루팅된 기기에서는 이용할 수 없습니다.",
            { ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86") } to "가상 기기에서는 이용할 수 없습니다.",
            { WelmeTo.setAppId(null) } to "매체 ID(앱 ID)가 설정되지 않았습니다."
        )
        for ((makeDevice, message) in checks) {
            // ShadowBuild.reset restores only Build fields, so the null app id sits in the last
            // row, where no later row sees it.
            ShadowBuild.reset()
            makeDevice()
            // The wall is built directly, without startOfferWall, so its own checks at creation
            // produce the dialog.
            val wall = Robolectric.buildActivity(OfferWallActivity::class.java).setup().get()
            // single() fails both when the dialog is missing and when it was added twice.
            val dialog = wall.supportFragmentManager.fragments.filterIsInstance<FailureDialog>().single()
            assertEquals(message, dialog.requireView().findViewById<TextView>(R.id.tv_dialog_reason).text.toString())
            // The dialog alone keeps the wall open; only its button finishes it, and the wall
            // starts nothing else.
            assertFalse(wall.isFinishing)
            dialog.requireView().findViewById<View>(R.id.tv_failure_positive).performClick()
            assertTrue(wall.isFinishing)
            assertNull(shadowOf(wall).peekNextStartedActivity())
        }
    }
}
