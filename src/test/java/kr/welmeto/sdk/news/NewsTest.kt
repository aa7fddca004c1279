/*
 * Checks NewsActivity's read-to-earn flow. openNews configures the SDK through openSdk, starts a
 * join for the news campaign through CampaignRepository, and opens the screen with the join's link
 * and q as extras. Frames are paused, so advance moves the main looper clock in 100 ms steps and a
 * test decides how long the reader stays; scroll moves the web view down 2000 px. The tests check
 * the progress bar, the message, the result code and the points the test server credits.
 */
package kr.welmeto.sdk.news

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import kr.welmeto.sdk.R
import kr.welmeto.sdk.SdkTestHost
import kr.welmeto.sdk.SdkTestHost.waitUntil
import kr.welmeto.sdk.core.ui.webview.CustomWebView
import kr.welmeto.sdk.data.remote.repository.campaign.CampaignRepository
import kr.welmeto.sdk.detail.openSdk
import kr.welmeto.sdk.feature.news.NewsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NewsTest {
    private val server get() = SdkTestHost.server

    /** Animation frames follow the looper clock instead of running to their end on each idle. */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /** Starts the join of news campaign [q] and the news screen as CampaignFragment.moveNewsScreen does. */
    private fun openNews(userId: String, q: String, endFirst: Boolean = false): ActivityController<NewsActivity> {
        val app = openSdk(userId)
        // With endFirst the join is ended at once, so the screen later reaches a join that the
        // server has already finished.
        val join = runBlocking { CampaignRepository().startJoin(q).data.also { if (endFirst) CampaignRepository().endJoin(it.q) } }
        val intent = Intent(app, NewsActivity::class.java).putExtra("news_url", join.link).putExtra("extra_join_data", join.q)
        return Robolectric.buildActivity(NewsActivity::class.java, intent).setup()
    }

    private fun scroll(a: Activity) = a.requireViewById<CustomWebView>(R.id.wv_detail).scrollTo(0, 2000)
    private fun progress(a: Activity) = a.requireViewById<ProgressBar>(R.id.pg_point_receive_state).progress
    private fun message(a: Activity) = a.requireViewById<TextView>(R.id.tv_news_writing).text.toString()
    /** Moves the clock on a frame every 100 ms. */
    private fun advance(seconds: Int) = repeat(seconds * 10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    @Test
    fun readingTheNewsCreditsTheReward() {
        val news = openNews("news-user-1", "c1101").get()
        assertEquals("${server.baseUrl}news/1101", shadowOf(news.requireViewById<CustomWebView>(R.id.wv_detail)).lastLoadedUrl)
        scroll(news)
        // After scrolling, 8 seconds are not yet enough: progress stays below 100 and the prompt
        // is still shown.
        advance(8)
        assertTrue(progress(news) < 100)
        assertEquals("기사를 끝까지 읽으면 포인트가 적립됩니다.", message(news))
        // The credit and the success message come after the time is reached, so the test polls
        // every 500 ms.
        waitUntil(stepMs = 500) { server.points("news-user-1") == 10L && message(news) == "포인트가 적립되었습니다." }
        assertEquals(100, progress(news))
        assertEquals(Activity.RESULT_OK, shadowOf(news).resultCode)
    }

    @Test
    fun timeAloneWaitsForTheScroll() {
        val news = openNews("news-user-2", "c1102").get()
        // Twenty seconds with no scroll reach only 50% and credit nothing; scrolling afterwards
        // completes the read.
        advance(20)
        assertEquals("50%", news.requireViewById<TextView>(R.id.tv_progress_percent).text.toString())
        assertEquals(0L, server.points("news-user-2"))
        scroll(news)
        waitUntil(stepMs = 500) { server.points("news-user-2") == 10L }
    }

    @Test
    fun leavingBeforeTheTimeGivesNoReward() {
        val controller = openNews("news-user-3", "c1101")
        scroll(controller.get())
        advance(4)
        assertEquals(0L, server.points("news-user-3"))
        // The reader closes the screen after 4 seconds and it is destroyed; the clock moving 30 s
        // more must credit nothing.
        controller.get().requireViewById<View>(R.id.iv_detail_close).performClick()
        controller.pause().stop().destroy()
        advance(30)
        assertTrue(progress(controller.get()) < 100)
        assertEquals(0L, server.points("news-user-3"))
    }

    @Test
    fun serverFailureMessageIsShown() {
        // The already-finished join makes the screen show its failure message and the server's
        // message as a toast, while the balance stays at the 10 points from endJoin.
        val news = openNews("news-user-4", "c1102", endFirst = true).get()
        scroll(news)
        waitUntil(stepMs = 500) { message(news) == "이미 보상을 받았습니다." }
        assertEquals("이미 처리된 요청입니다.", ShadowToast.getTextOfLatestToast())
        assertEquals(10L, server.points("news-user-4"))
    }
}
