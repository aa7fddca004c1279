/*
 * Shows a one-button failure dialog. onCreateView clears the window background and inflates
 * failure_alert, and then onViewCreated fills in the reason and wires the button.
 */
package kr.welmeto.sdk.core.ui.dialog.failure

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import kr.welmeto.sdk.R
import kr.welmeto.sdk.core.ui.dialog.DialogEvent

/**
 * Shows reason; the positive button runs dialogEvent.positive() and closes the dialog.
 * The defaults give the no-argument constructor fragments are recreated with; such a dialog
 * only closes.
 */
class FailureDialog @JvmOverloads constructor(
    private val dialogEvent: DialogEvent? = null,
    private val reason: String = ""
) : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Transparent, so the layout's rounded background shows its corners.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        return inflater.inflate(R.layout.failure_alert, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog recreated through the no-argument constructor shows an empty reason.
        view.findViewById<TextView>(R.id.tv_dialog_reason).text = reason
        view.findViewById<View>(R.id.tv_failure_positive).setOnClickListener {
            // positive() runs while the dialog is still showing. dismiss follows when positive()
            // returns normally, but not when it throws.
            dialogEvent?.positive()
            dismiss()
        }
    }
}
