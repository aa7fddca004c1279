package kr.welmeto.sdk.core.common.extension

import android.graphics.Color
import androidx.core.graphics.toColorInt

/**
 * Safely converts a color string to an integer color value.
 * @return The parsed color, or black (#FF000000) if the string is invalid
 */
fun String.toColor(): Int {
    return try {
        this.toColorInt()
    } catch (e: Exception) {
        Color.BLACK
    }
}

fun String.withAlpha(alpha: Int): String {
    // alpha is a percentage: 50 gives 127, hex "7F", so "#3396ff".withAlpha(50) is "#7F3396ff".
    val alphaHex = (alpha * 255 / 100).toString(16).padStart(2, '0').uppercase()
    return "#$alphaHex${this.replace("#", "")}"
}
