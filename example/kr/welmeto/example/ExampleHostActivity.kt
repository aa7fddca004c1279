/*
 * Runs a host activity whose public methods each call one SDK entry point and turn every callback
 * into a text line. onCreate sets the app id and the callback parameter before any of these
 * methods can run, so callers must wait until the activity is created. Every line passes through
 * report, which appends it to results and logs it. As a result, results keeps the arrival order
 * that a test can poll.
 */
package kr.welmeto.example

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.external.ApiInterface
import kr.welmeto.sdk.external.OfferWallListener
import kr.welmeto.sdk.external.VirtualPointListener

/**
 * An example host app: it does the host's part and no more. It sets its app id, calls the SDK's
 * entry points with a user id, and logs what each one gives back.
 */
class ExampleHostActivity : AppCompatActivity() {
    /** What the SDK gave back, one line a call, in the order it arrived. */
    val results = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so the activity starts with an AppCompat theme, which
        // AppCompatActivity expects.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
        WelmeTo.setAppId(APP_ID)
        WelmeTo.setCallbackParameter("example-host")
    }

    fun openOfferWall(userId: String?) = WelmeTo.startOfferWall(this, userId)

    fun openOfferWallWithListener(userId: String) {
        // The user id is set here rather than passed, because the listener overload of
        // startOfferWall takes none.
        WelmeTo.setUserId(userId)
        WelmeTo.startOfferWall(this, object : OfferWallListener {
            override fun onOpened() = report("offer wall opened")
            override fun onClosed() = report("offer wall closed")
        })
    }

    fun readPoints() = WelmeTo.getVirtualPoint(this, pointListener("getVirtualPoint"))

    /**
     * The amount goes into the label, so each spend's line, success or failure, can be told apart.
     */
    fun spendPoints(amount: Long) = WelmeTo.spendVirtualPoint(this, amount, pointListener("spendVirtualPoint($amount)"))

    fun readParticipation(userId: String) = WelmeTo.getParticipation(this, userId, object : ApiInterface {
        override fun onResponse(code: Int, message: String) = report("getParticipation: code $code, $message")
    })

    private fun pointListener(call: String) = object : VirtualPointListener {
        override fun onSuccess(result: String, point: Long) = report("$call: $point $result")
        override fun onFailure(message: String) = report("$call failed: $message")
    }

    private fun report(line: String) {
        results += line
        Log.i(TAG, line)
    }

    companion object {
        const val APP_ID = "welmeto-demo-app"
        private const val TAG = "ExampleHost"
    }
}
