/*
 * Sets a colour's alpha from a 0–1 fraction; 0.5 gives 127.
 */
package kr.welmeto.sdk.core.common.extension

import androidx.core.graphics.ColorUtils

fun Int.withAlphaInt(alpha: Float): Int {
    return ColorUtils.setAlphaComponent(this, (alpha * 255).toInt())
}
