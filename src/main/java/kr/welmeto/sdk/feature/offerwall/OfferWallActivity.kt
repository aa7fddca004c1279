/*
 * Runs the offer wall screen. After device checks and privacy consent it shows a collapsible
 * carousel of top campaigns above a tabbed pager of campaign categories. onCreate calls
 * startOfferWall, which validates the device, registers the package receiver, and then either
 * launches the consent screen or goes straight to setupOfferWallWithGaid. Only that setup path
 * starts collecting the view model's UI states and banner polling. Those states drive banner
 * setup, navigation and participation updates. The activity and OfferWallViewModel share
 * bannerCampaigns, pollingCampaigns, the clicked campaign, banner positions and the auto-scroll
 * job, and polled campaigns are swapped into the banner list only on stop or when the banner
 * collapses.
 */
package kr.welmeto.sdk.feature.offerwall

import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.R
import kr.welmeto.sdk.core.base.BaseActivity
import kr.welmeto.sdk.core.common.Constants
import kr.welmeto.sdk.core.common.extension.loadThumbnailWithoutRadius
import kr.welmeto.sdk.core.common.extension.showFailureDialog
import kr.welmeto.sdk.core.common.extension.toColor
import kr.welmeto.sdk.core.common.util.DeviceUtil
import kr.welmeto.sdk.core.common.util.WelmeToConfigManager
import kr.welmeto.sdk.data.local.db.CampaignDatabase
import kr.welmeto.sdk.data.local.repository.CampaignDBRepository
import kr.welmeto.sdk.data.local.repository.ParticipationRepository
import kr.welmeto.sdk.data.remote.model.config.Category
import kr.welmeto.sdk.databinding.ActivityOfferWallBinding
import kr.welmeto.sdk.feature.campaign.CampaignPagerAdapter
import kr.welmeto.sdk.feature.campaign.CampaignParticipation
import kr.welmeto.sdk.feature.campaign.CampaignType
import kr.welmeto.sdk.feature.campaign.DetailScreenType
import kr.welmeto.sdk.feature.campaign.MoveScreen
import kr.welmeto.sdk.feature.campaign.UIType
import kr.welmeto.sdk.feature.campaign.detail.CampaignDetailActivity
import kr.welmeto.sdk.feature.news.NewsActivity
import kr.welmeto.sdk.feature.offerwall.broadcast.AppInstalledReceiverApi26
import kr.welmeto.sdk.feature.privacy.PrivacyPolicyConsentActivity
import kr.welmeto.sdk.feature.service.ServiceActivity
import java.util.HashMap

class OfferWallActivity : BaseActivity<ActivityOfferWallBinding>() {
    private val viewModel: OfferWallViewModel by viewModels()
    /**
     * Built on first access. Its click lambda maps adapter positions back onto
     * viewModel.bannerCampaigns with a modulo.
     */
    private val adapter by lazy { setAdapter() }
    /**
     * Opened lazily from the local campaign database. Its only user here is the package install
     * receiver.
     */
    private val campaignDBRepository: CampaignDBRepository by lazy {
        ParticipationRepository(CampaignDatabase.getDatabase(this).campaignDao())
    }

    /**
     * Runs in onCreate after startOfferWall, so it also runs when a device check has failed and a
     * failure dialog is already showing.
     */
    private fun bindView() {
        with(binding) {

            setCategoryUIType()
            ivDefaultBanner.loadThumbnailWithoutRadius(WelmeTo.uiConfig.aBoardImage)
            ivDefaultBanner.setOnClickListener {
                // Uri.parse or startActivity can throw, for example when no installed app handles
                // the link. Either failure ends in the invalid-URL dialog instead of a crash.
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(WelmeTo.uiConfig.aBoardLink)
                    startActivity(intent)
                } catch (e: Exception) {
                    showFailedMessage(getString(R.string.invalid_url))
                }

            }

            ivClose.setOnClickListener { finish() }

            ivService.setOnClickListener {
                val intent = Intent(this@OfferWallActivity, ServiceActivity::class.java)
                startActivity(intent)
            }
        }
    }


    private fun callOnTabClick() {
        // Relies on ViewPager2's fragment tag format, "f" followed by the item id. That id equals
        // the page position only while the pager adapter keeps default item ids.
        val fragment = supportFragmentManager.findFragmentByTag("f${binding.vpCampaignContainer.currentItem}")

        // Returns quietly when the fragment for the current page has not been created yet.
        if (fragment == null) {
            return
        }

        if (fragment is TabClickListener) {
            fragment.onTabClicked()
        }
    }

    /**
     * Fully expands the banner app bar. This fires the offset listener, which can restart
     * auto-scroll.
     */
    fun expandBanner() {
        binding.abContainerBanner.setExpanded(true)
    }

    fun getDefaultImageViewHeight(): Int {
        return binding.ivDefaultBanner.height
    }

    /**
     * One shared instance, so setTopCampaignViewPager can unregister it before registering again
     * and keep exactly one copy on the pager.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            when (state) {
                // Reaching idle after any page change restarts the timer, so each finished scroll
                // schedules the next one.
                ViewPager2.SCROLL_STATE_IDLE -> {
                    startAutoScroll()
                }

                // A user drag cancels the pending auto-advance so it cannot move the page
                // mid-gesture.
                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    viewModel.campaignAutoScrollJob?.cancel()
                }

            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            viewModel.setBannerPosition(position)
            // Shows a one-based counter. For example, a banner position of 2 with 5 campaigns
            // displays "3/5".
            binding.tvCampaginPage.text = "${viewModel.getBannerPosition() + 1}/${viewModel.bannerCampaigns.size}"

            // Exceptions such as an out-of-range index after the list was replaced are swallowed,
            // and no impression is sent.
            try {
                if (viewModel.bannerCampaigns[viewModel.getBannerPosition()].impTrackers.isNotEmpty()) {
                    viewModel.sendImpressionTracker(viewModel.getBannerPosition())
                }
            } catch (e: Exception) {
            }

        }
    }

    /**
     * Switches the header from the default banner to the carousel. It can run several times, once
     * per LoadCampaignTopBanner state and once per polled refresh, so every step must tolerate
     * repetition.
     */
    private fun setTopCampaignViewPager(): ViewPager2 {

        binding.clDefaultBannerContainer.visibility = View.GONE
        binding.vpTopCampaigns.visibility = View.VISIBLE
        binding.tvCampaginPage.visibility = View.VISIBLE
        binding.ivDefaultBanner.visibility = View.GONE
        binding.vpTopCampaigns.isUserInputEnabled = true
        binding.tvCampaginPage.text = "1/${viewModel.bannerCampaigns.size}"

        // The position must be computed before the impression tracker and setCurrentItem below
        // read it.
        viewModel.calculateBannerPosition()

        // With a single campaign, swiping is disabled.
        if (viewModel.bannerCampaigns.size == ONLY_ONE) {
            binding.vpTopCampaigns.isUserInputEnabled = false
        }

        // Re-installing the collapse listener each time replaces the previous one.
        observeBannerExpanded()

        try {
            if (viewModel.bannerCampaigns[viewModel.getBannerPosition()].impTrackers.isNotEmpty()) {
                viewModel.sendImpressionTracker(viewModel.getBannerPosition())
            }
        } catch (e: Exception) {
        }

        binding.vpTopCampaigns.run {
            // Keeps three pages on each side of the current one bound.
            offscreenPageLimit = 3

            unregisterOnPageChangeCallback(onPageChangeCallback)

            adapter = this@OfferWallActivity.adapter
            // Jumps without animation to the view model's starting position before the callback is
            // registered, so this jump does not trigger the callback's tracking.
            setCurrentItem(viewModel.getCurrentBannerPosition(), false)
            registerOnPageChangeCallback(onPageChangeCallback)
            return this
        }
    }

    private fun setFragment(categories: List<Category>) {

        // With one category the tab strip is hidden, but the pager still shows that category.
        if (categories.size == ONLY_ONE) {
            binding.tlTabs.visibility = View.GONE
        }

        binding.vpCampaignContainer.run {
            // 컨텐츠 컨테이너의 현재 아이템이 변경될 때 호출됨
            adapter = CampaignPagerAdapter(this@OfferWallActivity, categories)
            // Each time the content page changes, the fragment now shown gets onTabClicked through
            // callOnTabClick.
            this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    callOnTabClick()
                }
            })

            // Keeps one neighbouring category page on each side alive.
            this.offscreenPageLimit = 1
        }

        // Five or more categories make the tabs scrollable. Four or fewer fill the width as fixed
        // tabs.
        binding.tlTabs.tabMode = if (categories.size > 4) {
            TabLayout.MODE_SCROLLABLE
        } else {
            TabLayout.MODE_FIXED
        }

        // Must attach after the pager adapter is set, because TabLayoutMediator needs an adapter
        // at attach time. Tab titles come from category names in list order.
        TabLayoutMediator(binding.tlTabs, binding.vpCampaignContainer) { tab, position ->
            tab.text = categories[position].name
        }.attach()
    }

    /**
     * Shows the static image banner and hides the carousel and its counter. This is the
     * BannerEmpty state.
     */
    private fun setDefaultBanner() {
        binding.clDefaultBannerContainer.visibility = View.VISIBLE
        binding.vpTopCampaigns.visibility = View.GONE
        binding.tvCampaginPage.visibility = View.GONE
        binding.ivDefaultBanner.visibility = View.VISIBLE
    }

    private fun setAdapter(): TopCampaignAdapter {
        return TopCampaignAdapter(viewModel.bannerCampaigns) { position, item ->
            try {
                // Only reacts when isJoinEnded has a first element and it is false. An empty list
                // or a true value ignores the click. For example, adapter position 7 with 3
                // campaigns maps to index 1.
                if (viewModel.bannerCampaigns[position % viewModel.bannerCampaigns.size].isJoinEnded.isNotEmpty() &&
                    !viewModel.bannerCampaigns[position % viewModel.bannerCampaigns.size].isJoinEnded[0]
                ) {
                    // The raw adapter position goes to setClickCampaignPosition. The reduced index
                    // is stored separately in clickedBannerPosition.
                    viewModel.setClickCampaignPosition(position)

                    if (viewModel.bannerCampaigns[position % viewModel.bannerCampaigns.size].clkTrackers.isNotEmpty()) {
                        viewModel.sendClickTracker(position % viewModel.bannerCampaigns.size)
                    }

                    // The result callback and onResume later compare the clicked campaign against
                    // this index.
                    viewModel.clickedBannerPosition = position % viewModel.bannerCampaigns.size
                    viewModel.handleCampaign(item)
                }
            } catch (e: Exception) {
            }

        }
    }

    /**
     * Cancels any pending advance and schedules exactly one page step after boardAutoScroll
     * milliseconds. Repeated scrolling comes from the page callback calling this again on idle.
     */
    private fun startAutoScroll() {
        viewModel.campaignAutoScrollJob?.cancel()
        // launchWhenCreated suspends the block while the lifecycle is below CREATED. onPause
        // cancels the job explicitly.
        viewModel.campaignAutoScrollJob = lifecycleScope.launchWhenCreated {
            delay(WelmeTo.uiConfig.boardAutoScroll)
            binding.vpTopCampaigns.setCurrentItem(viewModel.increaseBannerPosition, true)
        }
    }

    /**
     * Stores a JSON map from category code to UIType under CATEGORY_UI_TYPE. Runs from bindView
     * and again from setupOfferWallWithGaid, and the second run merges with the first run's
     * result.
     */
    private fun setCategoryUIType() {

        val savedData = prefs.getStringData(CATEGORY_UI_TYPE)
        // A missing or corrupt value fails to decode and sends control to the defaults-only branch
        // below.
        val savedCategory = try {
            Json.Default.decodeFromString<HashMap<Int, UIType>>(savedData)
        } catch (e: Exception) {
            null
        }

        if (savedCategory != null) {
            val category = HashMap<Int, UIType>()

            // Decoded a second time. A failure here yields an empty map, so every category gets a
            // default.
            val data = prefs.getStringData(CATEGORY_UI_TYPE)
            val previousCategory = try {
                Json.Default.decodeFromString<HashMap<Int, UIType>>(data)
            } catch (e: Exception) {
                null
            } ?: HashMap()

            // The map is rebuilt from the current category list. Saved entries are kept for
            // categories still present, new categories get the style default, and codes no longer
            // configured are dropped.
            WelmeTo.uiConfig.category.forEach {
                if (previousCategory[it.code] != null) {
                    category[it.code] = previousCategory[it.code]!!
                } else {
                    // uiStyle 0 gives LIST. uiStyle 1 gives LIST for codes in the inclusive
                    // SHOPPING..QUIZ range and CARD for others. uiStyle 2 gives ICON. Any other
                    // value gives LIST.
                    category[it.code] = when(WelmeTo.uiConfig.uiStyle){
                        0 -> UIType.LIST
                        1 -> if(it.code in Constants.SHOPPING..Constants.QUIZ) UIType.LIST else UIType.CARD
                        2 -> UIType.ICON
                        else -> UIType.LIST
                    }
                }
            }

            prefs.run {
                try {
                    setStringData(CATEGORY_UI_TYPE, Json.Default.encodeToString(category))
                } catch (e: Exception) {
                    // If encoding fails, an empty value is stored in place of the map.
                    setStringData(CATEGORY_UI_TYPE, "")
                }
            }
        } else {
            val category = HashMap<Int, UIType>()

            WelmeTo.uiConfig.category.forEach {
                category[it.code] = when (WelmeTo.uiConfig.uiStyle) {
                    0 -> UIType.LIST
                    1 -> if (it.code in Constants.SHOPPING..Constants.QUIZ) UIType.LIST else UIType.CARD
                    2 -> UIType.ICON
                    else -> UIType.LIST
                }
            }
            // 기본 값 설정
            prefs.run {
                try {
                    setStringData(CATEGORY_UI_TYPE, Json.Default.encodeToString(category))
                } catch (e: Exception) {
                    setStringData(CATEGORY_UI_TYPE, "")
                }
            }
        }
    }

    /**
     * Catches both Error and Exception, so any failure in the checks, receiver registration or
     * launches ends in the init-error dialog, and dismissing it finishes the activity.
     */
    private fun startOfferWall() {
        try {
            if (isValidDevice()) {
                // Registered before consent is known, so the receiver is active while the consent
                // screen is open. onDestroy unregisters it.
                registerBroadcastReceiver()

                if (!prefs.isPrivacyAgreed) {
                    val intent =
                        Intent(this@OfferWallActivity, PrivacyPolicyConsentActivity::class.java)
                    privacyResultLauncher.launch(intent)
                } else {
                    setupOfferWallWithGaid()
                }
            }
        } catch (e: Error) {
            e.printStackTrace()
            // 에러 처리
            showFailureDialog(resources.getString(R.string.popup_sdk_init_error)) {
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace() // 로깅
            // 에러 처리
            showFailureDialog(resources.getString(R.string.popup_sdk_init_error)) {
                finish()
            }
        }
    }

    /**
     * Receives results from the news and detail screens. Like the other launcher, it is registered
     * as a field so registration happens before the activity starts.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            BOARD_JOIN_SUCCESS -> {
                // After a successful join, the clicked campaign's click tracker list is emptied.
                viewModel.clickedCampaign.clkTrackers.clear()
            }

            BOARD_END_SUCCESS -> {
                try {
                    // Only updates when the banner slot recorded at click time still holds the
                    // same campaign id. Polling may have replaced the list in the meantime, and a
                    // stale index throws and is swallowed.
                    if (viewModel.clickedCampaign.id == viewModel.bannerCampaigns[viewModel.clickedBannerPosition].id) {
                        viewModel.updateParticipate()
                        adapter.updateItem()
                    }
                } catch (e: Exception) {
                }

            }
        }
    }

    private fun registerBroadcastReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            // Package added and removed broadcasts carry package-scheme data URIs, so the filter
            // matches nothing without this scheme.
            addDataScheme("package")
        }
        registerReceiver(appInstalledReceiver, intentFilter)
    }

    /**
     * Lazily created so it can take the lazily opened repository. The same instance must be passed
     * to unregisterReceiver.
     */
    private val appInstalledReceiver: AppInstalledReceiverApi26 by lazy {
        AppInstalledReceiverApi26(
            campaignDBRepository
        )
    }

    private val privacyResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            when (result.resultCode) {
                PRIVACY_POSITIVE -> {
                    prefs.isPrivacyAgreed = true

                    setupOfferWallWithGaid()
                }

                PRIVACY_NEGATIVE -> {
                    finish()
                }
            }
        }

    private fun setupOfferWallWithGaid() {
        // The opened callback fires before the advertising id check, so it also fires when the id
        // check fails.
        WelmeTo.offerWallListener?.onOpened()

        // Setup proceeds only when the configured advertising id differs from
        // Constants.DEFAULT_GAID. Otherwise a dialog sends the user to system settings and the
        // activity finishes.
        if (WelmeTo.config.gaid != Constants.DEFAULT_GAID) {
            setCategoryUIType()
            // State collection is started before setConfigurationView and banner polling.
            observeUiState()
            setConfigurationView()
            viewModel.startBannerPolling()
        } else {
            showFailureDialog(getString(R.string.request_settings_no_ad_id)) {
                val intent = Intent(Settings.ACTION_SETTINGS)
                startActivity(intent)
                finish()
            }
        }
    }

    private fun setConfigurationView() {
        with(binding) {
            tvOfferwallTitle.run {
                text = WelmeTo.uiConfig.main_title
                setTextColor(WelmeTo.uikitConfig.titleFontColor.toColor())
            }
            clHeader.setBackgroundColor(WelmeTo.uikitConfig.titleBgColor.toColor())
            this.tlTabs.run {
                setBackgroundColor(WelmeTo.uikitConfig.titleBgColor.toColor())
                // Unselected tabs use the title font colour, and the selected tab uses the tab
                // colour, which the indicator also uses.
                setTabTextColors(
                    WelmeTo.uikitConfig.titleFontColor.toColor(),
                    WelmeTo.uikitConfig.titleTabColor.toColor()
                )
                setSelectedTabIndicatorColor(WelmeTo.uikitConfig.titleTabColor.toColor())
            }
            ivClose.imageTintList =
                ColorStateList.valueOf(WelmeTo.uikitConfig.titleFontColor.toColor())
            ivService.imageTintList =
                ColorStateList.valueOf(WelmeTo.uikitConfig.titleFontColor.toColor())
            clTopCampaignsContainer.setBackgroundColor(WelmeTo.uikitConfig.titleBgColor.toColor())
        }

        // Every category except the one with code Constants.BOARD becomes a tab, in the configured
        // order.
        val categories = WelmeTo.uiConfig.category
        val filteredCategories = mutableListOf<Category>()
        categories.forEach {
            if (it.code != Constants.BOARD) filteredCategories.add(it)
        }
        setFragment(categories = filteredCategories)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // startOfferWall runs before bindView, so the validity checks happen before any view
        // handlers are set.
        startOfferWall()
        bindView()
    }

    override fun bindingFactory(): ActivityOfferWallBinding = ActivityOfferWallBinding.inflate(layoutInflater)

    override fun onDestroy() {
        super.onDestroy()
        // The closed callback fires on every destroy, including when onOpened never fired.
        WelmeTo.offerWallListener?.onClosed()
        try {
            // unregisterReceiver throws if registration never happened, for example after a failed
            // device check. The exception is swallowed.
            unregisterReceiver(appInstalledReceiver)

            viewModel.pollingManager?.destroy()
        } catch (e: Exception) {
        }
    }

    // Polling management
    override fun onResume() {
        super.onResume()
        viewModel.pollingManager?.resumePolling()

        // Auto-scroll only makes sense with at least two banners. onPause cancelled the previous
        // job.
        if(viewModel.bannerCampaigns.size >= 2){
            startAutoScroll()
        }

        // Update clicked campaign state
        if (viewModel.clickedCampaign.type == CampaignType.CPC.code) {
            // For a clicked CPC campaign, returning to this screen marks it participated, provided
            // the same campaign is still at clickedBannerPosition.
            try {
                if (viewModel.clickedCampaign.id == viewModel.bannerCampaigns[viewModel.clickedBannerPosition].id) {
                    viewModel.updateParticipate()
                    adapter.updateItem()
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Polling pauses while the screen is not visible and resumes in onResume.
        viewModel.pollingManager?.stopPolling()

        // A finishing activity skips the banner refresh.
        if (isFinishing) return
        // Update top banner
        if (viewModel.pollingCampaigns.isNotEmpty()) {
            viewModel.bannerCampaigns.clear()
            viewModel.bannerCampaigns.addAll(viewModel.pollingCampaigns)
            viewModel.pollingCampaigns.clear()
            setTopCampaignViewPager()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops auto-advance while paused. onResume schedules it again.
        viewModel.campaignAutoScrollJob?.cancel()
    }

    // UI State management
    private fun observeUiState() {
        lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on each start, so states are
            // handled only while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.offerwallUiState.collectLatest { state ->
                    handleUiState(state)
                }
            }
        }
    }

    private var bannerOffsetListener: AppBarLayout.OnOffsetChangedListener? = null

    private fun observeBannerExpanded() {
        with(binding) {
            // Each banner setup replaces the listener of the one before, so one stays registered.
            abContainerBanner.removeOnOffsetChangedListener(bannerOffsetListener)
            // rate is the visible share of the banner as a percentage. For example, a scroll range
            // of 400 and an offset of -100 gives (300 / 400) * 100 = 75.
            bannerOffsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val isCollapsed = verticalOffset == -appBarLayout.totalScrollRange
                val rate =
                    ((appBarLayout.totalScrollRange + verticalOffset).toFloat() / appBarLayout.totalScrollRange) * 100
                // The rate is clamped to 0 to 100. When the scroll range is 0, the division gives
                // NaN, both comparisons fail, and toInt turns it into 0.
                val currentRate = when {
                    rate > 100f -> 100f
                    rate < 0f -> 0f
                    else -> rate
                }.toInt()

                // Fires on every offset event at or above boardActiveRate. Each call cancels and
                // reschedules the pending advance, so the delay restarts while the user scrolls.
                if (currentRate >= WelmeTo.uiConfig.boardActiveRate && viewModel.bannerCampaigns.size >= 2) {
                    startAutoScroll()
                }

                // isHideBanner makes the polled swap run once per collapse. Expanding the banner
                // resets it.
                if (isCollapsed && !viewModel.isHideBanner) {
                    viewModel.isHideBanner = true

                    if (viewModel.pollingCampaigns.isNotEmpty()) {
                        viewModel.bannerCampaigns.clear()
                        viewModel.bannerCampaigns.addAll(viewModel.pollingCampaigns)
                        viewModel.pollingCampaigns.clear()
                        setTopCampaignViewPager()
                    }
                } else if (!isCollapsed && viewModel.isHideBanner) {
                    viewModel.isHideBanner = false
                }
            }
            abContainerBanner.addOnOffsetChangedListener(bannerOffsetListener)
        }
    }

    /**
     * Maps each view-model state to one UI action. Loading and Finish need no change here.
     */
    private fun handleUiState(state: OfferWallUiState) {
        when (state) {
            is OfferWallUiState.LoadCampaignTopBanner -> {
                setTopCampaignViewPager()
            }

            is OfferWallUiState.CheckCampaign -> {
                moveDetailScreen()
            }

            // Loading/Finish states
            is OfferWallUiState.Finish, is OfferWallUiState.Loading -> {
            }

            // Navigation states
            is OfferWallUiState.StartJoin -> {
                navigateScreen()
            }

            is OfferWallUiState.StartJoinLinkEmpty -> {
                showFailedMessage(getString(R.string.invalid_url))
            }

            is OfferWallUiState.BannerEmpty -> {
                setDefaultBanner()
            }

            is OfferWallUiState.Failed, OfferWallUiState.ConnectionError,
            OfferWallUiState.Exception -> {
                // All network and exception states share one dialog that leaves the activity open.
                showFailureDialog(getString(R.string.check_internet)) {}
            }


            // Participation states
            is OfferWallUiState.AlreadyParticipated -> {
                // Marks the clicked banner campaign as participated in the view model, then
                // redraws the carousel.
                viewModel.updateParticipate()
                adapter.updateItem()
            }

            is OfferWallUiState.UnableParticipate -> {
                viewModel.updateUnableParticipate()
                adapter.updateItem()
            }
        }
    }

    // Navigation
    private fun navigateScreen() {
        // Only the browser and news destinations are handled. Other values are ignored.
        when (viewModel.moveToScreen) {
            MoveScreen.BROWSER -> moveBrowserScreen()
            MoveScreen.NEWS -> moveNewsScreen()
            else -> {}
        }
    }

    private fun moveNewsScreen() {
        val intent = Intent(this, NewsActivity::class.java)
        intent.putExtra(NewsActivity.EXTRA_NEWS_URL, viewModel.campaignUrl)
        // Passes the view model's q value as join data. The news screen's result is handled by
        // resultLauncher.
        intent.putExtra(NewsActivity.EXTRA_JOIN_DATA, viewModel.q)
        resultLauncher.launch(intent)
    }

    private fun moveBrowserScreen() {
        // As for the default banner: a link that no app opens gets a dialog.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(viewModel.campaignUrl)
            startActivity(intent)
        } catch (e: Exception) {
            showFailedMessage(getString(R.string.invalid_url))
        }
    }

    private fun moveDetailScreen() {
        // NONE and IN_PROGRESS open the detail screen for a result. COMPLETED shows a notice.
        // Other states do nothing.
        when (viewModel.campaignParticipationState) {
            CampaignParticipation.NONE, CampaignParticipation.IN_PROGRESS -> {
                val intent =
                    Intent(this@OfferWallActivity, CampaignDetailActivity::class.java).apply {
                        putExtra(CampaignDetailActivity.EXTRA_CAMPAIGN, viewModel.clickedCampaign)
                        // The detail screen gets CARD when the clicked campaign has an image
                        // string and ICON otherwise.
                        putExtra(
                            CampaignDetailActivity.UI_TYPE,
                            if (viewModel.clickedCampaign.image != "") UIType.CARD else UIType.ICON
                        )
                        putExtra(CampaignDetailActivity.DETAIL_SCREEN_TYPE, DetailScreenType.BOARD)
                    }
                resultLauncher.launch(intent)
            }

            CampaignParticipation.COMPLETED -> {
                showFailedMessage(getString(R.string.already_participated))
            }

            else -> {}
        }
    }

    // Device validation
    private fun isValidDevice(): Boolean {

        // Checks run in order: rooting, emulator, missing app id, then the required activity
        // declaration. The first failure shows its dialog, which finishes the activity on
        // dismissal, and returns false.
        when {
            DeviceUtil.isRootingDevice() -> {
                showFailureDialog(
                    resources.getString(R.string.popup_rooting)
                ) { finish() }
                return false
            }

            DeviceUtil.isEmulator() || DeviceUtil.checkEmulatorFiles() -> {
                showFailureDialog(
                    resources.getString(R.string.popup_virtual_device)
                ) { finish() }
                return false
            }

            WelmeToConfigManager.getAppId(this).isEmpty() -> {
                showFailureDialog(
                    getString(R.string.popup_media_id)
                ) { finish() }
                return false
            }

            !WelmeToConfigManager.checkActivityExists(this) -> {
                showFailureDialog(
                    getString(R.string.popup_meta_activity)
                ) { finish() }
                return false
            }

            else -> return true
        }
    }

    // Utility functions
    private fun showFailedMessage(message: String) {
        // The no-op dismissal keeps the activity open after the message.
        showFailureDialog(message) {}
    }

    companion object {
        val TAG: String = OfferWallActivity::class.java.simpleName
        /**
         * These BOARD_ and PRIVACY_ result codes are the values the launchers' callbacks compare
         * against the codes returned by the launched screens.
         */
        const val BOARD_JOIN_SUCCESS = 2000
        const val BOARD_END_SUCCESS = 2001
        const val PRIVACY_POSITIVE = 1000
        const val PRIVACY_NEGATIVE = 1001
        /**
         * Preference key for the JSON category-to-UIType map.
         */
        const val CATEGORY_UI_TYPE = "category_ui_type"
        private const val ONLY_ONE = 1
    }
}
