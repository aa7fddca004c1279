/*
 * Drives the example activity through the SDK in one test. It starts the offer wall twice in ways
 * that fail, reads points, opens the offer wall with its privacy consent, makes four spends and
 * reads participation for two users. Each step waits on results or on views before the next one,
 * since the SDK answers later. Every outcome is printed with an [example] prefix.
 */
package kr.welmeto.example

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import kr.welmeto.sdk.R
import kr.welmeto.sdk.SdkTestHost
import kr.welmeto.sdk.SdkTestHost.toastAfter
import kr.welmeto.sdk.SdkTestHost.waitUntil
import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.feature.offerwall.OfferWallActivity
import kr.welmeto.sdk.feature.offerwall.OfferWallViewModel
import kr.welmeto.sdk.feature.privacy.PrivacyPolicyConsentActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the example host under Robolectric against the stand-in server (README:
 * `mvn -B -q test -Dtest=ExampleHostRun -Dsurefire.failIfNoSpecifiedTests=false`), as a new user of
 * the host app would, and prints what each call gave back and what the screens showed.
 */
@RunWith(RobolectricTestRunner::class)
class ExampleHostRun {
    private fun show(line: String) = println("[example] $line")

    @Test
    fun run() {
        SdkTestHost.resetSdk()
        show("stand-in server at ${SdkTestHost.server.baseUrl}")
        val host = Robolectric.buildActivity(ExampleHostActivity::class.java).setup().get()

        // No user id has been set since the reset; toastAfter captures whatever toast this start
        // shows.
        show("startOfferWall without a user id -> toast: ${toastAfter { host.openOfferWall(null) }}")
        WelmeTo.setAppId("unknown-app")
        show("startOfferWall with an unknown app id -> toast: ${toastAfter { host.openOfferWall("demo-user") }}")
        // The reset comes before the host's own app id is set again, which undoes the unknown id
        // set above.
        SdkTestHost.resetSdk()
        WelmeTo.setAppId(ExampleHostActivity.APP_ID)

        host.readPoints()
        // Waits for the first point read, whether it succeeds or fails, before the offer wall
        // opens.
        waitUntil { host.results.isNotEmpty() }

        host.openOfferWallWithListener("demo-user")
        val offerWall = SdkTestHost.next(host, OfferWallActivity::class.java).get()
        val consent = SdkTestHost.next(offerWall, PrivacyPolicyConsentActivity::class.java)
        show("privacy consent asked: ${consent.get().findViewById<TextView>(R.id.tv_privacy_positive).text}")
        consent.get().findViewById<TextView>(R.id.tv_privacy_positive).performClick()
        // Hands the consent screen's intent and the result code it recorded after the click to the
        // offer wall.
        SdkTestHost.answer(offerWall, consent.get().intent, shadowOf(consent.get()).resultCode)
        val tabs = offerWall.findViewById<TabLayout>(R.id.tl_tabs)
        waitUntil { tabs.tabCount > 0 }
        show("offer wall title: ${offerWall.findViewById<TextView>(R.id.tv_offerwall_title).text}")
        show("offer wall tabs: ${(0 until tabs.tabCount).map { tabs.getTabAt(it)?.text }}")
        val page = offerWall.findViewById<TextView>(R.id.tv_campagin_page)
        waitUntil { page.visibility == View.VISIBLE }
        // ViewModelProvider on the offer wall returns the view model the activity already holds,
        // so these are the banners it loaded.
        show("offer wall banners (page ${page.text}): ${ViewModelProvider(offerWall)[OfferWallViewModel::class.java].bannerCampaigns.map { it.title }}")

        for (amount in listOf(100L, 50L, 100_000L, 0L)) {
            host.spendPoints(amount)
            // Success and failure lines both begin with the call label, so this waits for either
            // outcome. Running one spend at a time keeps the lines in order.
            waitUntil { host.results.last().startsWith("spendVirtualPoint($amount)") }
        }
        host.readPoints()
        host.readParticipation("demo-user")
        // The first read, the four spends, this read and the participation make seven lines, so
        // the eighth comes from the offer-wall listener.
        waitUntil { host.results.size >= 8 }
        // A user who has completed a campaign, after a new app start (the SDK keeps its first user id).
        SdkTestHost.resetSdk()
        WelmeTo.setAppId(ExampleHostActivity.APP_ID)
        host.readParticipation("done-user")
        waitUntil { host.results.size >= 9 }
        host.results.forEach { show(it) }
    }
}
