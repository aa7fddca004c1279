/*
 * Runs a repeating countdown that calls the registered callback each time the countdown ends and
 * then starts a new one. Stopping keeps the time left, so a later start or resume counts down only
 * the remainder, while destroy clears everything.
 */
package kr.welmeto.sdk.core.common.util

import android.os.CountDownTimer

import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.core.common.extension.second

class PollingManager() {
    private var timer: CountDownTimer? = null
    private var pollingCallback: PollingCallback? = null
    internal var isPolling = false
    /**
     * Holds the last tick's value, so it is accurate only to the one-second tick interval.
     */
    internal var remainingTimeMillis: Long = 0
    private val pollingInterval: Long = WelmeTo.uiConfig.boardRefresh

    fun setPollingCallback(callback: PollingCallback) {
        this.pollingCallback = callback
    }

    fun startPolling() {
        if (isPolling) return
        isPolling = true
        // Example: if polling stopped with 4000 ms left, the next start counts down 4000 ms
        // instead of the full interval.
        val timeInFuture = if (remainingTimeMillis > 0) remainingTimeMillis else pollingInterval

        timer = object : CountDownTimer(timeInFuture, 1.second()) {
            override fun onTick(millisUntilFinished: Long) {
                remainingTimeMillis = millisUntilFinished
            }

            override fun onFinish() {
                pollingCallback?.onPoll()
                remainingTimeMillis = 0
                // isPolling must be cleared first, or startPolling would return at its guard and
                // the cycle would end.
                if (isPolling) {
                    isPolling = false
                    startPolling()
                }
            }
        }.start()
    }

    fun stopPolling() {
        isPolling = false
        timer?.cancel()
        timer = null
    }

    fun resumePolling() {
        if (!isPolling) startPolling()
    }

    fun destroy() {
        isPolling = false
        timer?.cancel()
        timer = null
        remainingTimeMillis = 0
        pollingCallback = null
    }

    interface PollingCallback {
        fun onPoll()
    }
}
