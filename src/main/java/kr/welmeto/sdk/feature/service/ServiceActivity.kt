/*
 * Shows a three-page service screen: a ViewPager2 fed by ServicePagerAdapter, a TabLayout labelled
 * by position, and a header coloured from WelmeTo.uikitConfig. onCreate sets the content view
 * before initialize(), which connects the pager to the tabs; setTabConfig() then colours the tab
 * strip. showProgress and hideProgress are public, so other code can show or hide the loading
 * overlay. While the overlay is showing, the whole window ignores touches.
 */
package kr.welmeto.sdk.feature.service

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.activity.viewModels

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.R
import kr.welmeto.sdk.core.base.BaseActivity
import kr.welmeto.sdk.core.common.extension.toColor
import kr.welmeto.sdk.databinding.ActivityServiceBinding

/**
 * Hosts the participation, accumulation and inquiry tabs. Header, tabs and loading spinner are
 * coloured from WelmeTo.uikitConfig.
 */
internal class ServiceActivity : BaseActivity<ActivityServiceBinding>() {
    /**
     * Scoped to this activity through viewModels(), so the same instance survives configuration
     * changes.
     */
    private val serviceViewModel: ServiceViewModel by viewModels()

    override fun bindingFactory(): ActivityServiceBinding {
        return ActivityServiceBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initialize()
        setTabConfig()
    }

    private fun initialize() {
        with(binding) {

            with(ivServiceBack) {
                setOnClickListener { finish() }
                imageTintList = ColorStateList.valueOf(
                    WelmeTo.uikitConfig.titleFontColor.toColor()
                )
            }

            with(tvServiceName) {
                setTextColor(WelmeTo.uikitConfig.titleFontColor.toColor())
            }

            // The adapter must be set before TabLayoutMediator.attach(), which fails when the
            // pager has no adapter and reads the page count from it.
            vpService.adapter = ServicePagerAdapter(this@ServiceActivity)

            // Labels must follow ServicePagerAdapter's fragment order (0 participation, 1
            // accumulation, 2 inquiry); any other position leaves its tab with no text.
            TabLayoutMediator(tlServiceTab, vpService) { tab, position ->
                when (position) {
                    0 -> tab.text = getString(R.string.participation_history)
                    1 -> tab.text = getString(R.string.accumulation_history)
                    2 -> tab.text = getString(R.string.inquiry)
                }
            }.attach()

            clServiceHeader.setBackgroundColor(WelmeTo.uikitConfig.titleBgColor.toColor())

            // The loading spinner shares the tab colour, so it matches the selected tab and its
            // indicator.
            layoutOfferwallLoading.pgLoading.indeterminateTintList = ColorStateList.valueOf(
                WelmeTo.uikitConfig.titleTabColor.toColor()
            )

        }
    }

    private fun setTabConfig(): TabLayout = with(binding) {
        tlServiceTab.apply {
            setBackgroundColor(WelmeTo.uikitConfig.titleBgColor.toColor())
            // The first colour is for unselected tabs and the second for the selected one, so the
            // selected label matches the indicator colour.
            setTabTextColors(
                WelmeTo.uikitConfig.titleFontColor.toColor(),
                WelmeTo.uikitConfig.titleTabColor.toColor()
            )
            setSelectedTabIndicatorColor(WelmeTo.uikitConfig.titleTabColor.toColor())
        }
    }

    fun showProgress() {
        binding.layoutOfferwallLoading.clBaseLoading.visibility = View.VISIBLE
        // FLAG_NOT_TOUCHABLE stops the window from getting touches, so the pager and back button
        // can't be used while loading. Every showProgress needs a later hideProgress, or the
        // screen stays unresponsive.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    fun hideProgress() {
        binding.layoutOfferwallLoading.clBaseLoading.visibility = View.GONE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }


    companion object {
        /**
         * Intent extra keys grouped under this activity; no code in this class reads them.
         */
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_PRODUCT_ID = "extra_product_id"
        const val EXTRA_TX_ID = "extra_tx_id"
        const val EXTRA_EVENT_ID = "extra_event_id"
    }

}
