/*
 * Restores an inquiry input's normal look once the user edits it after an error. The base class
 * pairs one EditText with its error label. The four subclasses bind it to the name, email, phone
 * and content fields of FragmentInquiryBinding, so each field needs its own watcher instance.
 */
package kr.welmeto.sdk.feature.service.inquiry

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import kr.welmeto.sdk.R
import kr.welmeto.sdk.databinding.FragmentInquiryBinding

/**
 * Clears the error state that showInputError set on an input field as soon as the user types in it.
 */
internal open class InquiryTextWatcher(
    private val editText: EditText,
    private val errorDescription: TextView
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // Acts only while the error label is showing, so ordinary typing leaves the background
        // alone instead of resetting it on every keystroke.
        if (errorDescription.visibility != View.VISIBLE) return
        editText.setBackgroundResource(R.drawable.background_white_stoke_radius_8_dp)
        errorDescription.visibility = View.GONE
    }
}

internal class InquiryNameTextWatcher(binding: FragmentInquiryBinding) :
    InquiryTextWatcher(binding.etInquiryName, binding.tvInputName)

internal class InquiryEmailTextWatcher(binding: FragmentInquiryBinding) :
    InquiryTextWatcher(binding.etInquiryEmail, binding.tvInputEmail)

internal class InquiryPhoneTextWatcher(binding: FragmentInquiryBinding) :
    InquiryTextWatcher(binding.etInquiryPhone, binding.tvInputPhone)

internal class InquiryContentTextWatcher(binding: FragmentInquiryBinding) :
    InquiryTextWatcher(binding.etInquiryContent, binding.tvInputContent)
