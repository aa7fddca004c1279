/*
 * Declares one no-argument callback, onTabClicked, for pager pages to implement.
 */
package kr.welmeto.sdk.feature.offerwall

/**
 * Told when the tab of the page that implements it is selected again.
 */
interface TabClickListener {
    fun onTabClicked()
}
