/*
 * Shows the detail screen for one campaign passed in by Intent, styles it from the WelmeTo UI
 * settings, and runs the join flow for it. Tapping the CTA calls the ViewModel. The
 * CampaignDetailState values it emits are collected while the screen is STARTED and routed through
 * handleCampaignState. From there the screen opens the campaign link, ends the join, or shows a
 * dialog that closes it. The stored campaign record (dbCampaign) and its txId, install state and
 * campaign type choose each branch. The result sent back to the caller depends on detailScreenType
 * and isJoin.
 */
package kr.welmeto.sdk.feature.campaign.detail

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.R
import kr.welmeto.sdk.core.base.BaseActivity
import kr.welmeto.sdk.core.common.Constants
import kr.welmeto.sdk.core.common.extension.ThumbnailType
import kr.welmeto.sdk.core.common.extension.dpToPx
import kr.welmeto.sdk.core.common.extension.getFirstDecimalPlace
import kr.welmeto.sdk.core.common.extension.loadThumbnail
import kr.welmeto.sdk.core.common.extension.loadThumbnailWithoutRadius
import kr.welmeto.sdk.core.common.extension.showFailureDialog
import kr.welmeto.sdk.core.common.extension.toColor
import kr.welmeto.sdk.core.common.extension.toKoreanMoneyFormat
import kr.welmeto.sdk.core.common.extension.withAlphaInt
import kr.welmeto.sdk.core.common.util.LogUtil
import kr.welmeto.sdk.data.local.db.Campaign
import kr.welmeto.sdk.data.local.db.CampaignDatabase
import kr.welmeto.sdk.data.local.db.CampaignType
import kr.welmeto.sdk.data.local.db.InstallType
import kr.welmeto.sdk.data.local.repository.CampaignDBRepository
import kr.welmeto.sdk.data.local.repository.ParticipationRepository
import kr.welmeto.sdk.data.remote.model.campaign.CampaignData
import kr.welmeto.sdk.databinding.ActivityCampaignDetailBinding
import kr.welmeto.sdk.feature.campaign.CampaignFragment
import kr.welmeto.sdk.feature.campaign.DetailScreenType
import kr.welmeto.sdk.feature.campaign.UIType
import kr.welmeto.sdk.feature.offerwall.OfferWallActivity

class CampaignDetailActivity : BaseActivity<ActivityCampaignDetailBinding>() {

    /**
     * Picks the result code from detailScreenType and then finishes the screen; for any other
     * screen type it finishes without setting a result. It is registered in initialize and also
     * called directly by the close button, so both exits return the same result.
     */
    private val onBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when (viewModel.detailScreenType) {
                    DetailScreenType.DEFAULT -> {
                        setResultDefaultType()
                    }

                    DetailScreenType.BOARD -> {
                        setResultBoardType()
                    }

                    else -> {
                    }
                }
                finish()
            }
        }
    }

    /**
     * Built lazily, so the database is opened with this activity as context only when the
     * ViewModel factory first needs it.
     */
    private val campaignDBRepository: CampaignDBRepository by lazy {
        ParticipationRepository(
            CampaignDatabase.getDatabase(this).campaignDao()
        )
    }

    /**
     * Creating the ViewModel through ViewModelProvider on this activity keeps the same instance
     * across configuration changes; the factory supplies the repository it needs.
     */
    private val viewModel: CampaignDetailViewModel by lazy {
        ViewModelProvider(
            this,
            CampaignDetailViewModelProvider(campaignDBRepository = campaignDBRepository)
        )[CampaignDetailViewModel::class.java]
    }

    /**
     * Handles the EndJoin state by setting a result that matches the screen type, then showing the
     * success text through showFailureDialog. The screen finishes only when that dialog's callback
     * runs, and any other screen type finishes with no result set.
     */
    private fun campaignEndJoinSuccess() {
        when (viewModel.detailScreenType) {
            DetailScreenType.BOARD -> {
                // BOARD screens report completion with BOARD_END_SUCCESS, while DEFAULT screens use
                // RESULT_OK.
                setResult(OfferWallActivity.BOARD_END_SUCCESS, Intent(this, OfferWallActivity::class.java))
            }

            DetailScreenType.DEFAULT -> {
                setResult(RESULT_OK, Intent(this, OfferWallActivity::class.java))
            }

            else -> {
            }
        }

        this.showFailureDialog(
            getString(R.string.success_campaign)
        ) { finish() }
    }

    /**
     * Chooses the next step from the stored record. With no record it calls startJoin. A record
     * with the same txId that is INSTALLED and CPI calls endJoin. The same txId in any other state
     * opens the link, and a different txId calls startJoin.
     */
    private fun checkCampaign(campaign: Campaign?) {
        // The record is stored on the ViewModel so that the StartJoin handling, which runs later,
        // can read it.
        viewModel.dbCampaign = campaign

        if (viewModel.dbCampaign == null) {
            viewModel.startJoin()
            return
        }

        val isSameId = viewModel.campaign.txId == viewModel.dbCampaign?.txId

        // is same campaign
        if (isSameId && viewModel.dbCampaign?.installState == InstallType.INSTALLED
            && viewModel.dbCampaign?.campaignType == CampaignType.CPI
        ) {
            viewModel.endJoin()
        } else if (isSameId) {
            moveBrowserScreen()
        } else if (!isSameId) {
            viewModel.startJoin()
        }
    }

    /**
     * Turns each emitted state into one UI action; Failed, Exception and ConnectionError all end
     * in a dialog whose callback finishes the activity.
     */
    private fun handleCampaignState(state: CampaignDetailState) {
        when (state) {
            is CampaignDetailState.Loading -> {
                showProgress()
            }

            is CampaignDetailState.Finish -> {
                hideProgress()
            }

            is CampaignDetailState.StartJoin -> {
                // With no stored record, or a record whose install state is NONE, the link is
                // opened. Otherwise a CPI record goes straight to endJoin, and any other record
                // leaves the screen as it is.
                val isNotInstalled =
                    viewModel.dbCampaign == null || viewModel.dbCampaign?.installState == InstallType.NONE

                if (isNotInstalled) {
                    moveBrowserScreen()
                } else if (viewModel.dbCampaign?.campaignType == CampaignType.CPI) {
                    viewModel.endJoin()
                }
            }

            is CampaignDetailState.EndJoin -> {
                this.campaignEndJoinSuccess()
            }

            is CampaignDetailState.Failed -> {
                // For these four failure codes the caller still receives RESULT_OK before the
                // dialog appears, the same code a DEFAULT screen returns on a successful end of
                // join.
                if (state.code == Constants.ALREADY_PARTICIPATED || state.code == Constants.TERMINATED
                    || state.code == Constants.TERMINATED_TODAY || state.code == Constants.PROBLEM_FROM_SUPPLIER
                ) {
                    setResult(RESULT_OK, Intent(this, OfferWallActivity::class.java))
                }

                this.showFailureDialog(
                    state.message
                ) { finish() }
            }

            is CampaignDetailState.UpdateCtaForCPI -> {
                updateCtaForCPI(state.campaign)
            }

            is CampaignDetailState.Exception -> {
                this.showFailureDialog(
                    getString(R.string.check_network_state)
                ) { finish() }
            }

            is CampaignDetailState.ConnectionError -> {
                this.showFailureDialog(
                    getString(R.string.check_internet)
                ) { finish() }
            }

            is CampaignDetailState.ReadCampaign -> {
                checkCampaign(state.campaign)
            }

            is CampaignDetailState.MoveUrlPage -> {
                moveBrowserScreen()
            }
        }
    }

    /**
     * Clears the FLAG_NOT_TOUCHABLE that showProgress sets, so the window takes touches again;
     * each Loading must be followed by a Finish, or the screen stays untouchable.
     */
    private fun hideProgress() {
        binding.layoutOfferwallLoading.clBaseLoading.visibility = View.GONE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    private fun initialize() {
        when (viewModel.uiType) {
            UIType.CARD, UIType.ICON -> {
                // CARD and ICON fall back to the list layout when the campaign has no image, so an
                // image-less card never shows an empty thumbnail area.
                if (viewModel.campaign.image != "") setCardType() else setListType()
            }

            UIType.LIST -> {
                setListType()
            }

            else -> {
            }
        }

        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is at least STARTED and is removed when it is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * Opens viewModel.link with ACTION_VIEW in whatever app handles it. The click tracker is sent
     * only after startActivity returns. Any exception, such as no app to handle the link, is
     * logged and ends in the invalid-URL dialog, which closes the screen.
     */
    private fun moveBrowserScreen() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(viewModel.link)
            startActivity(intent)
            viewModel.sendClickTracker()

            // For CPE the screen closes right after the link opens and returns START_JOIN_SUCCESS,
            // the same code the back press uses for a joined DEFAULT screen.
            if (viewModel.campaign.type == CampaignDetailViewModel.CPE) {
                setResult(CampaignFragment.START_JOIN_SUCCESS, Intent(this, OfferWallActivity::class.java))
                finish()
            }
        } catch (e: Exception) {
            LogUtil.d(TAG, "moveBrowserScreen : ${e.message}")
            this.showFailureDialog(
                getString(R.string.invalid_url)
            ) {
                finish()
            }
        }
    }

    private fun observeCampaignState() {
        // repeatOnLifecycle starts collecting each time the activity reaches STARTED and cancels
        // it on stop, so no state is handled while another app, such as the browser, is in front.
        lifecycleScope.launch {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.campaignDetailState.collect { state ->
                    handleCampaignState(state)
                }
            }
        }
    }

    private fun setCardType() {
        binding.layoutCampaignDetailCard.root.visibility = View.VISIBLE

        with(binding.layoutCampaignDetailCard) {
            tvDetailCardTitle.apply {
                text = viewModel.campaign.title
                setTextColor(WelmeTo.uiConfig.uiKit.itemFontColor.toColor())
            }
            tvDetailCardTypeMessage.apply {
                text = viewModel.campaign.typeMessage
                setTextColor(WelmeTo.uiConfig.uiKit.itemFontColor.toColor())
            }
            tvDetailCardDescription.apply {
                text = viewModel.campaign.description
                setTextColor(WelmeTo.uiConfig.uiKit.itemFontColor.toColor().withAlphaInt(0.6f))
            }
            tvDetailCardPointAndPntUnit.apply {
                this.setTextColor(WelmeTo.uikitConfig.pointBgColor.toColor())
                // When the text of getFirstDecimalPlace ends in '0', the amount is shown as a
                // whole number through toInt; otherwise the getFirstDecimalPlace value is shown.
                // The point unit is added after the amount, and a leading space separates the
                // label from the text before it.
                text = " " + (if (viewModel.campaign.uPrice.getFirstDecimalPlace()
                        .toString().last() == '0'
                ) {
                    "${viewModel.campaign.uPrice.toInt().toKoreanMoneyFormat()} ${WelmeTo.uiConfig.pntUnit}"
                } else {
                    "${viewModel.campaign.uPrice.getFirstDecimalPlace().toKoreanMoneyFormat()} ${WelmeTo.uiConfig.pntUnit}"

                })
            }
            ivDetailCardThumbnail.loadThumbnailWithoutRadius(
                viewModel.campaign.image,
                ThumbnailType.CARD
            )
        }
    }

    private fun setClickListener() {
        // The close button leaves as the back press does, with the join result.
        binding.ivSimpleDetailClose.setOnClickListener {
            onBackPressedCallback.handleOnBackPressed()
        }
    }

    /**
     * Applies the colors shared by both layouts, sets the title and CTA, and wires the CTA. The
     * color values come from WelmeTo.uikitConfig, and the item text color is read from
     * uiConfig.uiKit.
     */
    private fun setDefaultView(): TextView {
        with(binding) {
            layoutOfferwallLoading.pgLoading.indeterminateTintList =
                ColorStateList.valueOf(WelmeTo.uikitConfig.titleTabColor.toColor())
            clDetailCampaignContainer.setBackgroundColor(WelmeTo.uikitConfig.mainBgColor.toColor())
            clDetailTitle.setBackgroundColor(WelmeTo.uikitConfig.titleBgColor.toColor())

            tvDetailTitle.text = WelmeTo.uiConfig.main_title
            tvDetailTitle.setTextColor(WelmeTo.uikitConfig.titleFontColor.toColor())
            ivSimpleDetailClose.imageTintList =
                ColorStateList.valueOf(WelmeTo.uikitConfig.titleFontColor.toColor())

            tvPointGuide.setTextColor(WelmeTo.uikitConfig.itemFontColor.toColor())

            vBottomBlur.setBackgroundColor(WelmeTo.uikitConfig.mainBgColor.toColor())

            tvCta.apply {
                text = viewModel.campaign.cta
                backgroundTintList = ColorStateList.valueOf(
                    WelmeTo.uikitConfig.pointBgColor.toColor()
                )

                // The CTA only asks the ViewModel to read the campaign; everything that follows
                // happens in handleCampaignState, through the states the ViewModel emits.
                setOnClickListener {
                    viewModel.readCampaign()
                }
            }

            tvDescriptionDetail.apply {
                text = viewModel.campaign.descriptionDetail
                setTextColor(
                    ColorUtils.setAlphaComponent(WelmeTo.uiConfig.uiKit.itemFontColor.toColor(), 153)
                )
            }
            return tvDescriptionDetail
        }
    }

    private fun setListType(): TextView {
        binding.layoutCampaignDetailList.root.visibility = View.VISIBLE

        val layoutCampaignList = binding.layoutCampaignDetailList
        with(layoutCampaignList) {
            tvDetailListTitle.apply {
                text = viewModel.campaign.title
                setTextColor(WelmeTo.uiConfig.uiKit.itemFontColor.toColor())
            }
            tvDetailListTypeMesage.apply {
                text = viewModel.campaign.typeMessage
                setTextColor(WelmeTo.uiConfig.uiKit.itemFontColor.toColor())
            }
            tvDetailListDescription.apply {
                text = viewModel.campaign.description
                setTextColor(WelmeTo.uiConfig.uiKit.itemFontColor.toColor().withAlphaInt(0.6f))
            }
            ivDetailListThumbnail.loadThumbnail(
                viewModel.campaign.icon,
                10.dpToPx(),
                ThumbnailType.ICON
            )
            tvDetailListPointAndPntUnit.apply {
                setTextColor(WelmeTo.uikitConfig.pointBgColor.toColor())
                // Uses the same whole-number rule as the card layout: the amount is shown through
                // toInt when the getFirstDecimalPlace text ends in '0'.
                text = " " + (if (viewModel.campaign.uPrice.getFirstDecimalPlace()
                        .toString().last() == '0'
                ) {
                    "${viewModel.campaign.uPrice.toInt().toKoreanMoneyFormat()} ${WelmeTo.uiConfig.pntUnit}"
                } else {
                    "${viewModel.campaign.uPrice.getFirstDecimalPlace().toKoreanMoneyFormat()} ${WelmeTo.uiConfig.pntUnit}"
                })
            }
        }
        return layoutCampaignList.tvDetailListPointAndPntUnit
    }

    private fun setResultBoardType() {
        // BOARD_JOIN_SUCCESS is returned only when isJoin is true; otherwise the caller gets no
        // result from the back press.
        if (viewModel.isJoin) {
            setResult(
                OfferWallActivity.BOARD_JOIN_SUCCESS,
                Intent(this, OfferWallActivity::class.java)
            )
        }
    }

    /**
     * For a DEFAULT screen, the back press returns START_JOIN_SUCCESS only when isJoin is true;
     * otherwise the caller gets no result.
     */
    private fun setResultDefaultType() {
        if (viewModel.isJoin) {
            setResult(
                CampaignFragment.START_JOIN_SUCCESS,
                Intent(this, OfferWallActivity::class.java)
            )
        }
    }

    private fun setViewModelData() {
        // Reads the three extras, using the typed getSerializableExtra overload from API 33
        // (TIRAMISU) and a cast below that. A null result falls back to an empty CampaignData, to
        // LIST, or to DEFAULT.
        viewModel.setCampaignDetailVO((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_CAMPAIGN, CampaignData::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_CAMPAIGN) as CampaignData
        }) ?: CampaignData())

        viewModel.uiType = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(UI_TYPE, UIType::class.java)
        } else {
            intent.getSerializableExtra(UI_TYPE) as UIType
        }) ?: UIType.LIST

        viewModel.detailScreenType = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(DETAIL_SCREEN_TYPE, DetailScreenType::class.java)
        } else {
            intent.getSerializableExtra(DETAIL_SCREEN_TYPE) as DetailScreenType
        }) ?: DetailScreenType.DEFAULT
    }

    /**
     * FLAG_NOT_TOUCHABLE blocks every touch on the window, including the close button, until
     * hideProgress clears it.
     */
    private fun showProgress() {
        binding.layoutOfferwallLoading.clBaseLoading.visibility = View.VISIBLE
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    /**
     * Changes the CTA text to ctaConfirm only when the record has the same txId, is INSTALLED and
     * is CPI. With no record, or in any other case, the current CTA text is left unchanged.
     */
    private fun updateCtaForCPI(campaign: Campaign?) {
        viewModel.dbCampaign = campaign

        if (viewModel.dbCampaign == null) {
            return
        }

        val isSameId =
            viewModel.campaign.txId == viewModel.dbCampaign?.txId

        if (isSameId && viewModel.dbCampaign?.installState == InstallType.INSTALLED
            && viewModel.dbCampaign?.campaignType == CampaignType.CPI
        ) {
            binding.tvCta.text = viewModel.campaign.ctaConfirm
        }
    }

    override fun bindingFactory(): ActivityCampaignDetailBinding {
        return ActivityCampaignDetailBinding.inflate(layoutInflater)
    }

    /**
     * setViewModelData must run first, because every later step reads campaign, uiType or
     * detailScreenType from the ViewModel. Observation starts before initialize registers the back
     * callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViewModelData()
        observeCampaignState()
        setDefaultView()
        setClickListener()
        initialize()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including each return from the browser or another app, so that an
        // install finished elsewhere can switch the CTA to ctaConfirm through UpdateCtaForCPI.
        viewModel.updateCpiCampaign()
    }

    companion object {
        const val EXTRA_CAMPAIGN = "extra_campaign"
        const val UI_TYPE = "ui_type"
        /**
         * The Intent key for the screen type is the string "campaign_type", so callers must use
         * these constants rather than the names they suggest.
         */
        const val DETAIL_SCREEN_TYPE = "campaign_type"

        private val TAG = CampaignDetailActivity::class.java.simpleName
    }
}
