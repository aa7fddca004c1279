/*
 * Callback contract that reports one outcome as an integer code plus message.
 */
package kr.welmeto.sdk.external

interface ApiInterface {
    fun onResponse(code: Int, message: String)
}
