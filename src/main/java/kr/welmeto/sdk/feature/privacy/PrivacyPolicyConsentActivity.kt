/*
 * Asks the user to accept or decline the privacy policy, sends the answer back to the launching
 * activity as a bare result code, and then closes itself. onCreate first colours the accept button
 * from WelmeTo.uikitConfig and then wires both buttons. No intent data travels with the result, so
 * the caller has only OfferWallActivity.PRIVACY_POSITIVE or PRIVACY_NEGATIVE to go on.
 */
package kr.welmeto.sdk.feature.privacy

import android.content.res.ColorStateList
import android.os.Bundle
import android.widget.TextView

import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.core.base.BaseActivity
import kr.welmeto.sdk.core.common.extension.toColor
import kr.welmeto.sdk.databinding.ActivityPrivacyPolicyConsentBinding
import kr.welmeto.sdk.feature.offerwall.OfferWallActivity

internal class PrivacyPolicyConsentActivity : BaseActivity<ActivityPrivacyPolicyConsentBinding>() {
    override fun bindingFactory(): ActivityPrivacyPolicyConsentBinding {
        return ActivityPrivacyPolicyConsentBinding.inflate(layoutInflater)
    }

    /**
     * Only the accept button is styled here: its background takes the tab colour and its text the
     * title font colour, and the decline button keeps its layout look. The function returns the
     * TextView only because apply yields it.
     */
    private fun bindView(): TextView = with(binding) {
        tvPrivacyPositive.apply {
            backgroundTintList = ColorStateList.valueOf(
                WelmeTo.uikitConfig.titleTabColor.toColor()
            )
            setTextColor(WelmeTo.uikitConfig.titleFontColor.toColor())
        }
    }

    /**
     * Each listener sets the result and finishes right away, so the activity can close with only
     * one of the two codes.
     */
    private fun setOnClickListener() {
        with(binding) {
            tvPrivacyPositive.setOnClickListener {
                // The caller tells the two answers apart only by this code.
                setResult(OfferWallActivity.PRIVACY_POSITIVE)
                finish()
            }

            tvPrivacyNegative.setOnClickListener {
                // The result is set before finish() so the caller receives it.
                setResult(OfferWallActivity.PRIVACY_NEGATIVE)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindView()
        setOnClickListener()
    }
}
