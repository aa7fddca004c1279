package kr.welmeto.sdk.core.common.extension

import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import kr.welmeto.sdk.R
import kr.welmeto.sdk.core.ui.dialog.DialogEvent
import kr.welmeto.sdk.core.ui.dialog.failure.FailureDialog

fun TextView.colorLastChar(@ColorInt color: Int) {
    val text = this.text.toString()
    // Without this return, empty text would give a span start of -1.
    if (text.isEmpty()) return

    val spannable = SpannableString(text)
    spannable.setSpan(
        ForegroundColorSpan(color),
        text.length - 1,
        text.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.text = spannable
}


fun View.setOnSingleClickListener(
    intervalMs: Long = 500L,
    onClick: (View) -> Unit
) {
    // Each listener keeps its own last-click time, so throttling is per view and restarts when a
    // new listener is set.
    var lastClickTime = 0L
    setOnClickListener { view ->
        val currentTime = SystemClock.elapsedRealtime()
        // A click at exactly intervalMs after the last accepted one is also dropped.
        // elapsedRealtime keeps this unaffected by wall-clock changes.
        if (currentTime - lastClickTime > intervalMs) {
            lastClickTime = currentTime
            onClick(view)
        }
    }
}

fun AppCompatActivity.showFailureDialog(
    reason: String,
    action: () -> Unit
) {
    FailureDialog(
        object : DialogEvent() {
            override fun positive() {
                action()
            }
        }, reason
    ).apply {
        // Back presses and outside taps won't dismiss it.
        isCancelable = false
        show(supportFragmentManager, null)
    }
}

/**
 * Scroll to a view and highlight an error state for an input field.
 *
 * @param editText The input field to highlight
 * @param errorDescription The error description TextView to show
 * @param title The title view to scroll to
 * @param errorBackgroundRes Background drawable resource for error state
 */
fun NestedScrollView.showInputError(
    editText: EditText,
    errorDescription: TextView,
    title: TextView,
    @androidx.annotation.DrawableRes errorBackgroundRes: Int = R.drawable.background_white_stroke_error_radius_8dp
) {
    // title.top is relative to the title's parent, so it lines up with the scroll position only
    // when that parent is the scroll view's direct child.
    smoothScrollTo(0, title.top)
    editText.setBackgroundResource(errorBackgroundRes)
    errorDescription.visibility = View.VISIBLE
}
