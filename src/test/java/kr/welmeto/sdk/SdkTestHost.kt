/*
 * Shared Robolectric helpers for driving the SDK's screens against the test server. server starts
 * lazily and sets its base URL as a system property, and resetSdk touches it first for that
 * reason. waitUntil is the loop the other helpers build on: toastAfter counts toasts, next peeks
 * started intents, and throughConsent chains next and answer.
 */
package kr.welmeto.sdk

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import java.time.Duration
import kr.welmeto.sdk.core.common.util.WelmeToConfigManager
import kr.welmeto.sdk.data.local.db.CampaignDatabase
import kr.welmeto.sdk.data.remote.model.config.WelmeToConfig
import kr.welmeto.sdk.feature.offerwall.OfferWallActivity
import kr.welmeto.sdk.feature.privacy.PrivacyPolicyConsentActivity
import kr.welmeto.stub.StubApiServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * What the job tests and the example run share: one stand-in server for the JVM (the SDK reads its
 * base URL once), the SDK's global state reset between runs, waits that run the main looper while
 * the SDK's background work finishes, and the step from one started screen to the next.
 */
object SdkTestHost {
    /**
     * by lazy means one server for the whole JVM, so trackerHits counts add up across tests.
     */
    val server: StubApiServer by lazy {
        StubApiServer.start().also { System.setProperty("welmeto.base.url", it.baseUrl) }
    }

    /** Forgets the ad id and configuration the SDK keeps for the process, as a new app start would. */
    fun resetSdk() {
        // Reading server forces the lazy start, so the base URL property exists before this test
        // uses the SDK.
        server
        // config is set by reflection with isAccessible, replacing the previous run's
        // configuration with a fresh WelmeToConfig.
        WelmeTo::class.java.getDeclaredField("config").apply { isAccessible = true }.set(WelmeTo, WelmeToConfig())
        WelmeTo.offerWallListener = null
        WelmeToConfigManager.userId = null
        WelmeToConfigManager.appId = null
        // Clears the static Instance field, so the database object from the previous run is no
        // longer held there.
        CampaignDatabase::class.java.getDeclaredField("Instance").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper (and its clock, by [stepMs] a round) until [condition] holds. */
    fun waitUntil(timeoutMs: Long = 15_000, stepMs: Long = 0, condition: () -> Boolean) {
        // The timeout runs on wall-clock time, not the looper's clock, so idleFor steps don't use
        // it up.
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            val looper = shadowOf(Looper.getMainLooper())
            // With stepMs 0, only tasks already due run. A positive step also advances the
            // looper's clock, so delayed posts come due.
            if (stepMs > 0) looper.idleFor(Duration.ofMillis(stepMs)) else looper.idle()
            // The short sleep gives background threads time to post their results to the main
            // looper.
            Thread.sleep(10)
        }
    }

    /** Runs [action] and waits for the toast it shows; gives that toast's text. */
    fun toastAfter(action: () -> Unit): String {
        // The count is taken before the action, so a toast shown earlier can't end the wait.
        val before = ShadowToast.shownToastCount()
        action()
        waitUntil { ShadowToast.shownToastCount() > before }
        return ShadowToast.getTextOfLatestToast()
    }

    /** Waits for [from] to start an activity of type [type], and starts it as Android would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): ActivityController<T> {
        var intent: Intent? = null
        // Peeking leaves the queue as it is until the head intent targets type. An earlier intent
        // for another class stays at the head and makes the wait time out.
        waitUntil { intent = shadowOf(from).peekNextStartedActivity(); intent?.component?.className == type.name }
        // Removes the matched intent, so the next peek sees the following one.
        shadowOf(from).nextStartedActivity
        // setup runs create, start, postCreate, resume and visible on the new activity.
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Starts the offer wall that [from] started and answers its privacy consent with [button]. */
    fun throughConsent(from: Activity, button: Int = R.id.tv_privacy_positive): ActivityController<OfferWallActivity> {
        val wall = next(from, OfferWallActivity::class.java)
        // The consent screen is started by the wall, not by from.
        val consent = next(wall.get(), PrivacyPolicyConsentActivity::class.java).get()
        consent.findViewById<View>(button).performClick()
        // Passes the consent's own intent and its set result code back to the wall, as the system
        // would on finish.
        answer(wall.get(), consent.intent, shadowOf(consent).resultCode)
        return wall
    }

    /** Hands [resultCode] from the screen that [from] started for a result back to [from]. */
    fun answer(from: AppCompatActivity, started: Intent, resultCode: Int, data: Intent? = null) {
        // The idle lets the wall handle the result before the caller continues.
        shadowOf(from).receiveResult(started, resultCode, data)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
