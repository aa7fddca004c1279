/*
 * Callback contract with separate notifications for the offer wall opening and closing.
 */
package kr.welmeto.sdk.external

interface OfferWallListener {
    fun onClosed()
    fun onOpened()
}
