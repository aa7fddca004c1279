/*
 * Checks WelmeTo.getParticipation, which answers through an ApiInterface callback with a code and
 * a message. On success the code is 0 and the message is a JSON array of the user's completed
 * campaigns. On failure the server's code and text are passed through unchanged.
 */
package kr.welmeto.sdk.point

import android.app.Activity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kr.welmeto.sdk.SdkTestHost
import kr.welmeto.sdk.SdkTestHost.waitUntil
import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.external.ApiInterface
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParticipationTest {
    private lateinit var host: Activity

    @Before
    fun setUp() {
        SdkTestHost.resetSdk()
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * Sets the app id, calls getParticipation, then blocks in waitUntil until the callback has
     * stored its answer, so the !! below runs only after it arrived.
     */
    private fun participation(appId: String, userId: String): Pair<Int, String> {
        var answer: Pair<Int, String>? = null
        WelmeTo.setAppId(appId)
        WelmeTo.getParticipation(host, userId, object : ApiInterface {
            override fun onResponse(code: Int, message: String) { answer = code to message }
        })
        waitUntil { answer != null }
        return answer!!
    }

    @Test
    fun listsTheCampaignsTheUserCompleted() {
        val (code, list) = participation("welmeto-demo-app", "done-user")
        assertEquals(0, code)
        // The message is parsed as a JSON array of objects and only each ad_id is compared;
        // done-user is expected to have completed exactly campaign 1002.
        assertEquals(listOf("1002"), Json.parseToJsonElement(list).jsonArray.map { it.jsonObject.getValue("ad_id").jsonPrimitive.content })
    }

    @Test
    fun serverFailureGivesItsCodeAndMessage() {
        assertEquals(400 to "등록되지 않은 앱 ID입니다. (unknown-app)", participation("unknown-app", "done-user"))
    }
}
