/*
 * Provides number helpers: time to milliseconds, Korean digit grouping, dp/px conversion with
 * system display density, and Unix time in seconds.
 */
package kr.welmeto.sdk.core.common.extension

import android.content.res.Resources
import android.util.TypedValue
import java.text.NumberFormat
import java.util.Locale

/**
 * minute(2) gives 120000; toLong comes first, so large counts do not overflow Int.
 */
fun minute(value: Int) = value.toLong() * 60 * 1000

fun Int.second() = this.toLong() * 1000

/**
 * 1234567 formats as "1,234,567".
 */
fun Number.toKoreanMoneyFormat(): String =
    NumberFormat.getNumberInstance(Locale.KOREA).format(this)

/**
 * Truncates, for example 10 px at density 3 gives 3.
 */
fun pxToDp(px: Int): Int =
    (px / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Also truncates, and uses system metrics rather than the app's resources.
 */
fun Int.dpToPx(): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

fun getCurrentUnixTimestamp(): Long {
    return System.currentTimeMillis() / 1000
}

fun Double.getFirstDecimalPlace(): Double {
    // Rounds to one decimal, for example 2.46 gives 2.5.
    // Locale.ROOT writes a '.', which toDouble reads, whatever the device locale's separator.
    return "%.1f".format(Locale.ROOT, this).toDouble()
}

fun Float.pxToDp(): Float =
    this / Resources.getSystem().displayMetrics.density
