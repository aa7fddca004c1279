package kr.welmeto.sdk.core.common.ads

/**
 * Receives the advertising id with its tracking flag, or a failure.
 */
interface OnGAIDListener {
    fun onCompleted(id: String, isDoNotTracking: Boolean)
    fun onFailed()
}
