/*
 * Sizes a plain view to the top status-bar inset. The insets listener stores the height and asks
 * for layout, and onMeasure reports that height.
 */
package kr.welmeto.sdk.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Stands in for the status bar when the window draws edge-to-edge: it is as tall as the status
 * bar inset it receives (0 until insets arrive) and is coloured with setBgColor.
 */
class StatusBarCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var statusBarHeight = 0

    init {
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            val height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            // Laying out again only on a change avoids a layout pass for every repeated inset
            // dispatch.
            if (height != statusBarHeight) {
                statusBarHeight = height
                requestLayout()
            }
            // The insets are returned unconsumed, so views after this one still receive them.
            insets
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // heightMeasureSpec is ignored, so even a layout height such as match_parent gives the
        // inset height.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), statusBarHeight)
    }

    fun setBgColor(@ColorInt color: Int) {
        setBackgroundColor(color)
    }
}
