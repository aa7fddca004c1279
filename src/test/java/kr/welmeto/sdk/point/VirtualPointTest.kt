/*
 * Tests getVirtualPoint and spendVirtualPoint, which report through a VirtualPointListener.
 * Success brings the balance and a result text; failure brings a message. The shared listener
 * appends every answer to results, and answer waits for that list to grow, so each helper returns
 * exactly the newest answer. The tests cover a read and two spends, the checks made before any
 * request, server error codes, and the private mapping of other codes and exceptions to messages,
 * reached by reflection.
 */
package kr.welmeto.sdk.point

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import kr.welmeto.sdk.SdkTestHost
import kr.welmeto.sdk.SdkTestHost.waitUntil
import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.data.local.WelmeToSharedPreference
import kr.welmeto.sdk.external.VirtualPointListener
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ConnectException
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
class VirtualPointTest {
    private lateinit var host: Activity
    /**
     * A success is stored as "point result", so a read's balance is the text before the first
     * space.
     */
    private val results = mutableListOf<String>()
    private val listener = object : VirtualPointListener {
        override fun onSuccess(result: String, point: Long) { results += "$point $result" }
        override fun onFailure(message: String) { results += message }
    }

    @Before
    fun setUp() {
        SdkTestHost.resetSdk()
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WelmeTo.setAppId("welmeto-demo-app")
        WelmeTo.setUserId("demo-user")
    }

    private fun agree() {
        // Marks privacy consent as given in the SDK's preferences; without it the point calls
        // answer with the no-consent message.
        WelmeToSharedPreference(host).isPrivacyAgreed = true
    }

    private fun read(): String = answer { WelmeTo.getVirtualPoint(host, listener) }
    private fun spend(amount: Long): String = answer { WelmeTo.spendVirtualPoint(host, amount, listener) }

    private fun answer(call: () -> Unit): String {
        // results is never cleared, so the size before the call is what tells the new answer from
        // earlier ones.
        val before = results.size
        call()
        waitUntil { results.size > before }
        return results.last()
    }

    @Test
    fun readsAndSpendsPoints() {
        agree()
        // The starting balance comes from the server, so the expectations are derived from it:
        // with 1000, spending 100 then 50 leaves 900 and 850, and a fresh read still gives 850.
        val balance = read().substringBefore(' ').toLong()
        assertEquals("${balance - 100} 포인트", spend(100))
        assertEquals("${balance - 150} 포인트", spend(50))
        assertEquals("${balance - 150} 포인트", read())
    }

    @Test
    fun checksBeforeTheServer() {
        val noConsent = "개인정보 수집 및 이용에 동의하지 않아 이용할 수 없습니다."
        // Consent is not given yet, so the first read must fail on it.
        assertEquals(noConsent, read())
        agree()
        // A zero amount is refused before any request is made.
        assertEquals("포인트는 0보다 커야 합니다.", spend(0))
        val connectivity = host.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With the default network marked inactive, the read reports no connection.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        assertEquals("인터넷에 연결할 수 없습니다.", read())
        WelmeTo.setUserId(null)
        assertEquals("사용자 ID가 설정되지 않았습니다.", read())
    }

    @Test
    fun serverCodesGiveTheirMessages() {
        agree()
        // An amount far above any balance makes the server refuse for insufficient points.
        assertEquals("포인트 잔액이 부족합니다.", spend(1_000_000_000))
        // Starting over with an unknown app id: the refusal reaches the listener as the
        // invalid-request message, not the text naming the id.
        SdkTestHost.resetSdk()
        WelmeTo.setAppId("unknown-app")
        WelmeTo.setUserId("demo-user")
        assertEquals("요청 값이 올바르지 않습니다.", read())
    }

    @Test
    fun otherCodesAndTransportErrorsMapToMessages() {
        // The mapping methods are private members of the WelmeTo object, so they are looked up by
        // name and parameter types and invoked on the object itself; Int::class.java is the
        // primitive int that a Kotlin Int parameter compiles to.
        fun map(name: String, type: Class<*>, value: Any) = WelmeTo::class.java
            .getDeclaredMethod(name, Activity::class.java, type).apply { isAccessible = true }
            .invoke(WelmeTo, host, value)
        // A code with no message of its own falls back to a generic text that ends with the code,
        // here 500.
        assertEquals("서버 처리 중 오류가 발생했습니다. (500)", map("setErrorMessage", Int::class.java, 500))
        assertEquals("서버 응답 시간이 초과되었습니다.", map("setExceptionMessage", Exception::class.java, SocketTimeoutException()))
        assertEquals("서버에 연결할 수 없습니다.", map("setExceptionMessage", Exception::class.java, ConnectException()))
        assertEquals("서버와 통신 중 오류가 발생했습니다.", map("setExceptionMessage", Exception::class.java, IllegalStateException()))
    }
}
