/*
 * A WebView whose only addition is a second name for setting its scroll listener.
 */
package kr.welmeto.sdk.core.ui.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The news screen's WebView.
 */
class CustomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    /**
     * Sets the scroll listener, the one setOnScrollChangeListener sets; null stops scroll events.
     */
    fun setOnScrollChangedCallback(callback: OnScrollChangeListener?) {
        // Replaces any listener set before, since a View holds one scroll listener.
        setOnScrollChangeListener(callback)
    }
}
