/*
 * Callback contract: failure delivers a message, success a result string and point count.
 */
package kr.welmeto.sdk.external

interface VirtualPointListener {
    fun onFailure(message: String)
    fun onSuccess(result: String, point: Long)
}
