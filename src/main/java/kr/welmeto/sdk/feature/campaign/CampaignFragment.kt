/*
 * Shows one category's campaigns in a RecyclerView, lets the user switch between list, card and
 * icon layouts, sort by price and filter by sub-category, and routes item clicks to a detail
 * screen, a browser or a news screen. onViewCreated configures the list, theme colours,
 * sub-category chips, floating button and click listeners, then starts collecting campaignsState
 * from CampaignViewModel; handleCampaignState turns each CampaignUiState into view changes. The
 * view model holds the state shared by all paths: loaded campaigns, the last clicked campaign,
 * sort type, layout type and selected sub-category. Activity results, onResume and failure dialogs
 * remove the clicked campaign from the list, and impression trackers fire after scrolling stops,
 * after a list is submitted and on the first tab pre-draw.
 */
package kr.welmeto.sdk.feature.campaign

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.HORIZONTAL
import androidx.recyclerview.widget.RecyclerView.VERTICAL
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.R
import kr.welmeto.sdk.core.common.Constants
import kr.welmeto.sdk.core.common.extension.getSerializableList
import kr.welmeto.sdk.core.common.extension.showFailureDialog
import kr.welmeto.sdk.core.common.extension.toColor
import kr.welmeto.sdk.core.common.util.LogUtil
import kr.welmeto.sdk.data.remote.model.campaign.CampaignData
import kr.welmeto.sdk.data.remote.model.config.SubCategory
import kr.welmeto.sdk.databinding.FragmentCampaignBinding
import kr.welmeto.sdk.feature.campaign.detail.CampaignDetailActivity
import kr.welmeto.sdk.feature.campaign.filter.CampaignFilterListener
import kr.welmeto.sdk.feature.campaign.filter.FilterBottomSheet
import kr.welmeto.sdk.feature.news.NewsActivity
import kr.welmeto.sdk.feature.offerwall.OfferWallActivity
import kr.welmeto.sdk.feature.offerwall.TabClickListener

/**
 * Implements TabClickListener so the host can call onTabClicked when this tab is chosen, and
 * CampaignFilterListener so FilterBottomSheet can return a chosen layout and sort through
 * selectedFilter.
 */
internal class CampaignFragment : Fragment(), TabClickListener, CampaignFilterListener {
    /**
     * Assigned in onCreateView; every method that touches it, including the result callback and
     * onResume, must run after that.
     */
    private lateinit var binding: FragmentCampaignBinding
    /**
     * Reassigned whenever the layout type changes, because the adapter receives the UI type at
     * construction; setCampaignAdapter also attaches each new instance to rvAll.
     */
    private lateinit var campaignAdapter: CampaignAdapter

    /**
     * Scoped to this fragment by viewModels(), so each category tab instance keeps its own
     * campaigns, sort and layout state across configuration changes.
     */
    private val categoryViewModel by viewModels<CampaignViewModel>()

    companion object {
        private const val ARG_CATEGORY_CODE: String = "category_code"
        private const val ARG_SUB_CATEGORY: String = "sub_category"

        // Adapter position used by the floating button and by setCampaigns to scroll back to the
        // first item.
        private const val TOP: Int = 0
        private const val NEWS: Int = 1

        // Result code checked by resultLauncher next to Activity.RESULT_OK; a launched screen
        // returning it keeps the campaign in the list and only clears its click trackers.
        const val START_JOIN_SUCCESS = 1000
        // Code of the synthetic "all" chip added in setSubCategory; filterSubCategory matches it
        // to skip filtering by category.
        const val SUB_CATEGORY_ALL = -100

        val TAG: String = CampaignFragment::class.java.simpleName

        /**
         * Creates and returns a new instance of [CampaignFragment] with provided arguments.
         *
         * This factory method packages the category code and the list of sub-categories
         * into a [Bundle] set as the fragment's arguments.
         *
         * @param categoryCode The unique integer code representing the primary category to be displayed by this fragment.
         * @param subCategory The list of [SubCategory] objects associated with the main category.
         * @return A new instance of [CampaignFragment] with content tailored to the given category.
         */
        fun newInstance(categoryCode: Int, subCategory: ArrayList<SubCategory>): CampaignFragment {
            val fragment = CampaignFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_CATEGORY_CODE, categoryCode)
            // Stored as a Serializable ArrayList and read back with getSerializableList in
            // setSubCategory.
            bundle.putSerializable(ARG_SUB_CATEGORY, subCategory)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it reaches STARTED as registerForActivityResult requires;
     * moveDetailScreen and moveNewsScreen launch through it.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // 광고 클릭 후 리스트 아이템 제거
                Activity.RESULT_OK -> {
                    removeItem()
                }

                // 참여성공 후 다시 리스트로 돌아 왔을경우 클릭 시도 보유값 초기화
                START_JOIN_SUCCESS -> {
                    categoryViewModel.onClickCampaignData.clkTrackers.clear()
                }
            }
        }

    /**
     * 광고 클릭 후 해당 아이템 리스트에서 제거 처리
     */
    private fun removeItem() {
        // 클릭한 광고 리스트에서 제거 후 변경 적용하도록 처리
        categoryViewModel.campaigns.remove(categoryViewModel.onClickCampaignData)

        // Restores item animation so the removal is animated; setCampaigns clears the animator
        // before full-list replacements.
        binding.rvAll.itemAnimator = DefaultItemAnimator()

        // Reapplies the selected sub-category filter and the chosen sort, so the removal neither
        // brings back campaigns from other sub-categories nor reorders the list. The list is a new
        // instance: submitting the same list object again is ignored by ListAdapter.
        campaignAdapter.submitList(categoryViewModel.currentSortedCampaigns)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without the container; the root is returned to the framework and used by every
        // later setup step.
        binding = FragmentCampaignBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Runs on every resume, including the first one, and calls removeItem whenever the last
     * clicked campaign has the CPC type, whatever screen was opened for it.
     */
    override fun onResume() {
        super.onResume()
        /**
         * CPC 광고인경우 오퍼월 복귀시 클릭한 CPC 광고 아이템 제거
         * */
        if (categoryViewModel.onClickCampaignData.type == CampaignType.CPC.code) {
            removeItem()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // campaignAdapter is first assigned in setOfferWallConfig, so steps that submit to it come
        // after; observeCampaignState runs last so every view the states touch is already
        // configured.
        setCampaignRecyclerViewConfig()
        setOfferWallConfig()
        setSubCategoryConfig()
        setFabConfig()
        setClickListener()
        observeCampaignState()
    }

    /**
     * offerWall 배경 설정
     */
    private fun setOfferWallConfig() {
        // Built before setSubCategoryConfig stores the layout type, so it uses whatever
        // currentUIType the view model holds at this point; loadCampaigns builds it again when
        // campaigns arrive.
        campaignAdapter = setCampaignAdapter()

        // 상단 정렬, 변환 버튼 영역
        binding.clTopBar.setBackgroundColor(WelmeTo.uikitConfig.titleBgColor.toColor())

        binding.ivSort.backgroundTintList =
            ColorStateList.valueOf(
                WelmeTo.uikitConfig.titleFontColor.toColor(),
            )
        binding.ivUiType.backgroundTintList =
            ColorStateList.valueOf(
                WelmeTo.uikitConfig.titleFontColor.toColor(),
            )

        // 로딩 Progressbar
        binding.pgCampaignLoading.setPadding(
            0,
            0,
            0,
            (requireActivity() as OfferWallActivity).getDefaultImageViewHeight(),
        )
        binding.tvAllState.setPadding(
            0,
            0,
            0,
            (requireActivity() as OfferWallActivity).getDefaultImageViewHeight(),
        )
        binding.layoutReLoad.root.setPadding(
            0,
            0,
            0,
            (requireActivity() as OfferWallActivity).getDefaultImageViewHeight(),
        )

        // 폰트 색상 설정
        binding.pgCampaignLoading.indeterminateTintList =
            ColorStateList.valueOf(
                WelmeTo.uikitConfig.titleTabColor.toColor(),
            )

        // Exact, case-sensitive string comparison: "#FFFFFF" or "#fff" do not switch the filter
        // container to the white background.
        if (WelmeTo.uikitConfig.titleBgColor == "#ffffff") {
            binding.clFilterContainer.setBackgroundResource(R.drawable.background_sub_category_white_un_selected)
        }

        binding.tvFilter.setTextColor(
            WelmeTo.uikitConfig.titleFontColor.toColor(),
        )
        binding.ivFilter.backgroundTintList =
            ColorStateList.valueOf(
                WelmeTo.uikitConfig.titleFontColor.toColor(),
            )

        // 광고 요소들
        binding.rvAll.setBackgroundColor(WelmeTo.uikitConfig.mainBgColor.toColor())
    }

    /**
     * 카테고리 별 캠페인 요청을 위해 setting
     */
    private fun setSubCategoryConfig() {
        // Arguments are null only when the fragment was created without newInstance; then a
        // failure dialog is shown and no campaigns are requested.
        arguments?.let {
            // getInt returns 0 when the key is absent.
            val categoryCode = it.getInt(ARG_CATEGORY_CODE)
            categoryViewModel.currentCategoryCode = categoryCode

            // UIType 설정
            setUIType()

            // 카테고리 코드 1 인 탭은 sort 기능 막아둠
            if (categoryCode == Constants.NEWS) {
                binding.ivSort.setColorFilter(Color.LTGRAY)
                binding.ivSort.isEnabled = false
            }

            // Requested after setUIType, so the layout type is stored before any campaign state
            // arrives.
            categoryViewModel.loadCampaign(categoryCode)

            setSubCategory(it)
        } ?: run {
            (requireActivity() as AppCompatActivity).showFailureDialog(
                getString(R.string.invalid_category_code),
            ) {
            }
        }
    }

    /**
     * 탭별 UI_TYPE 설정
     */
    private fun setUIType() {
        // Holds a JSON map from category code to UIType, written by the ivUiType click handler; a
        // missing or unreadable value decodes to an empty map.
        val prefsData = (activity as OfferWallActivity).prefs.getStringData(OfferWallActivity.CATEGORY_UI_TYPE)

        val categoryUITypeMap =
            try {
                Json.decodeFromString<HashMap<Int, UIType>>(prefsData)
            } catch (e: Exception) {
                HashMap()
            }

        // Only ICON sets a layout manager here; LIST and CARD keep the one rvAll already has.
        // Example: stored map {3: CARD} gives CARD for category 3, while category 5, absent from
        // the map, falls to ICON with a two-column grid.
        val uiType = when (categoryUITypeMap[categoryViewModel.currentCategoryCode]) {
            UIType.LIST -> {
                UIType.LIST
            }

            UIType.CARD -> {
                UIType.CARD
            }

            else -> {
                binding.rvAll.layoutManager = GridLayoutManager(this.activity, 2, VERTICAL, false)
                UIType.ICON
            }
        }

        categoryViewModel.currentUIType = uiType

        when (categoryViewModel.currentUIType) {
            UIType.LIST -> binding.ivUiType.setBackgroundResource(R.drawable.list_alt)
            UIType.CARD -> binding.ivUiType.setBackgroundResource(R.drawable.dialogs)
            UIType.ICON -> binding.ivUiType.setBackgroundResource(R.drawable.dataset)
            else -> {}
        }
    }

    /**
     * 서브 카테고리가 있는 경우 카테고리 아이템 설정
     * */
    private fun setSubCategory(bundle: Bundle) {
        // A missing list becomes an empty one, which takes the no-chip branch below.
        val subCategoryList = bundle.getSerializableList<SubCategory>(ARG_SUB_CATEGORY) ?: arrayListOf()

        // Chips appear only with two or more sub-categories; a single sub-category leaves
        // hasSubCategories false and rvSubCategory is not made visible.
        if (subCategoryList.isNotEmpty() && subCategoryList.size >= 2) {
            categoryViewModel.hasSubCategories = true
            categoryViewModel.currentSubCategory = SUB_CATEGORY_ALL

            // 서브카테고리가 존재할 경우 리스트 맨 앞에 전체 필터 추가
            if (subCategoryList[0].name != getString(R.string.sub_category_all)) {
                // Inserts the "all" chip only when the first entry's name differs from the
                // localized "all" label. Example: [A, B] becomes [All, A, B], while a list already
                // starting with the label is left unchanged.
                subCategoryList.add(0, SubCategory(SUB_CATEGORY_ALL, getString(R.string.sub_category_all), true))
            }

            binding.rvSubCategory.let { recyclerview ->
                recyclerview.visibility = View.VISIBLE
                recyclerview.layoutManager = LinearLayoutManager(requireActivity(), HORIZONTAL, false)
                recyclerview.adapter =
                    SubCategoryAdapter(
                        subCategories = subCategoryList,
                        type = SubCategoryAdapter.TITLE,
                        onClick = { subCategory ->
                            filterSubCategory(subCategory)
                        },
                    )
            }
        } else {
            // 서브 카테고리가 없는경우 또는 1개인 경우
            categoryViewModel.hasSubCategories = false
        }
    }

    private fun setCampaignRecyclerViewConfig() {
        // Impressions are checked only when scrolling settles, for each position between the first
        // and last visible item; the LinearLayoutManager casts also accept GridLayoutManager,
        // which extends it.
        binding.rvAll.setHasFixedSize(true)
        binding.rvAll.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val startIndex = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        val lastIndex = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                        for (index in startIndex..lastIndex) {
                            (recyclerView.layoutManager as LinearLayoutManager).findViewByPosition(
                                index,
                            )?.also {
                                val percentage = getVisibilityPercentage(it, recyclerView)
                                // An item counts as seen once at least 10% of its height is
                                // visible. Example: 30 px visible of a 200 px item gives 15, which
                                // passes.
                                if (percentage >= 10) {
                                    categoryViewModel.checkImpressionTracker(index)
                                }
                            }
                        }
                    }
                }

                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                    // The floating button shows once the first visible position is not 0 and the
                    // adapter holds items, and hides again at the top.
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                    // Fab 보이고 안보이고 설정
                    binding.clFab.visibility =
                        if (firstVisibleItemPosition != 0 && !campaignAdapter.currentList.isEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
            },
        )
    }

    private fun setClickListener() {
        binding.layoutReLoad.tvCampaginReLoad.setOnClickListener {
            // Requests the current category again and hides the reload layout at once; failures
            // show it again through ReLoad states.
            categoryViewModel.loadCampaign(
                categoryViewModel.currentCategoryCode,
            )
            binding.layoutReLoad.root.visibility = View.GONE
        }

        binding.clFilterContainer.setOnClickListener {
            // Receives the current category and sort; because filterListener is this fragment, the
            // chosen options come back through selectedFilter.
            FilterBottomSheet(
                categoryCode = categoryViewModel.currentCategoryCode, sortedType = categoryViewModel.sortedType, filterListener = this
            ).show(parentFragmentManager, null)
        }

        binding.ivSort.setOnClickListener {
            // Cycles DEFAULT to PRICE_HIGH to PRICE_LOW and back to DEFAULT, each icon showing the
            // newly selected order.
            when (categoryViewModel.sortedType) {
                SortedType.DEFAULT -> {
                    binding.ivSort.setBackgroundResource(R.drawable.sort_down)
                    categoryViewModel.sortedType = SortedType.PRICE_HIGH
                }

                SortedType.PRICE_HIGH -> {
                    binding.ivSort.setBackgroundResource(R.drawable.sort_up)
                    categoryViewModel.sortedType = SortedType.PRICE_LOW
                }

                SortedType.PRICE_LOW -> {
                    binding.ivSort.setBackgroundResource(R.drawable.default_sort)
                    categoryViewModel.sortedType = SortedType.DEFAULT
                }

                else -> {}
            }

            // currentSortedCampaigns reflects the sortedType just set; setCampaigns then scrolls
            // to the top and checks impressions.
            setCampaigns(categoryViewModel.currentSortedCampaigns)
        }

        /**
         *  UIType(카드/리스트/아이콘) 에 따른 UI 구현
         */
        binding.ivUiType.setOnClickListener {
            when (categoryViewModel.currentUIType) {
                UIType.LIST -> {
                    binding.ivUiType.setBackgroundResource(R.drawable.dialogs)

                    arguments?.let {
                        val categoryCode = it.getInt(ARG_CATEGORY_CODE)
                        // Shopping and quiz skip CARD, so their cycle is LIST, ICON, LIST. Others
                        // cycle LIST, CARD, ICON.
                        when (categoryCode in Constants.SHOPPING..Constants.QUIZ) {
                            true -> {
                                categoryViewModel.currentUIType = UIType.ICON
                                binding.ivUiType.setBackgroundResource(R.drawable.dataset)
                                binding.rvAll.layoutManager =
                                    GridLayoutManager(this.activity, 2, VERTICAL, false)
                            }

                            false -> {
                                // CARD shares the linear layout with LIST; the visual difference
                                // comes from the adapter rebuilt below with the new UI type.
                                binding.rvAll.layoutManager = LinearLayoutManager(this.activity)
                                categoryViewModel.currentUIType = UIType.CARD
                            }
                        }
                    }
                }

                UIType.CARD -> {
                    binding.rvAll.layoutManager = GridLayoutManager(this.activity, 2, VERTICAL, false)
                    binding.ivUiType.setBackgroundResource(R.drawable.dataset)
                    categoryViewModel.currentUIType = UIType.ICON
                }

                UIType.ICON -> {
                    binding.rvAll.layoutManager = LinearLayoutManager(this.activity)
                    binding.ivUiType.setBackgroundResource(R.drawable.list_alt)
                    categoryViewModel.currentUIType = UIType.LIST
                }

                else -> {}
            }

            // 이전 설정 데이터 가져오기
            val prefsData = (activity as OfferWallActivity).prefs.getStringData(OfferWallActivity.CATEGORY_UI_TYPE)

            val categoryUITypeMap =
                try {
                    Json.decodeFromString<HashMap<Int, UIType>>(prefsData)
                } catch (e: Exception) {
                    HashMap()
                }

            // 현재 설정 OfferWallActivity 에 반영
            categoryUITypeMap[categoryViewModel.currentCategoryCode] = categoryViewModel.currentUIType

            (activity as OfferWallActivity).prefs.setStringData(
                OfferWallActivity.CATEGORY_UI_TYPE,
                try {
                    // On an encoding failure an empty string is stored, which setUIType then reads
                    // as an empty map.
                    Json.encodeToString(categoryUITypeMap)
                } catch (e: Exception) {
                    ""
                },
            )

            // 어댑터 재 설정
            campaignAdapter = setCampaignAdapter()
        }
    }

    /**
     * 현재 소지 리스트 및 UI 타입에 따른 adapter 설정
     */
    private fun setCampaignAdapter(): CampaignAdapter {
        // The category code falls back to 0 when arguments are missing.
        return CampaignAdapter(
            arguments?.getInt(ARG_CATEGORY_CODE) ?: 0,
            categoryViewModel.currentUIType,
        ) { data: CampaignData, _: Int ->
            LogUtil.p(TAG, "$data")
            LogUtil.d(TAG, "[title] : ${data.title}")
            // Logs the name of each CampaignType whose code matches the clicked item's type before
            // handling the click.
            for (type in CampaignType.values()) {
                if (data.type == type.code) {
                    LogUtil.d(TAG, "[type] : ${type.name}")
                }
            }
            onClickCampaignItem(data)
        }.apply {
            // 데이터 바인딩
            binding.rvAll.adapter = this
            // Each call replaces rvAll's adapter and fills it with the view model's current
            // filtered, sorted list.
            submitList(categoryViewModel.currentSortedCampaigns)
        }
    }

    private fun setCampaigns(campaigns: List<CampaignData>) {
        // Animation is turned off so replacing the whole list does not animate each change.
        binding.rvAll.itemAnimator = null
        // The callback runs after the diff is applied; the post defers reading visible positions
        // until after layout, and an empty list skips the impression check.
        campaignAdapter.submitList(campaigns) {
            binding.rvAll.scrollToPosition(TOP)
            binding.rvAll.post {
                val layoutManager = binding.rvAll.layoutManager as LinearLayoutManager
                when (campaigns.isNotEmpty()) {
                    true -> categoryViewModel.checkImpressionTracker(
                        layoutManager.findFirstVisibleItemPosition(),
                        layoutManager.findLastVisibleItemPosition(),
                    )

                    false -> {}
                }
            }
        }
    }

    /**
     *  화면이 STARTED 상태인 동안 캠페인 상태 수신
     */
    private fun observeCampaignState() {
        // repeatOnLifecycle stops collection when the view drops below STARTED and restarts it on
        // return; using viewLifecycleOwner ties collection to the view, so binding is valid while
        // states are handled.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                categoryViewModel.campaignsState.collect {
                    handleCampaignState(it)
                }
            }
        }
    }

    private fun handleCampaignState(state: CampaignUiState) {
        // DETAIL clicks come back as CheckCampaign and other clicks as StartJoin or
        // StartJoinFailed; load results, progress, errors and reload prompts map to view changes.
        when (state) {
            is CampaignUiState.LoadCampaign -> loadCampaigns(state.campaign)
            is CampaignUiState.Loading -> binding.pgCampaignLoading.visibility = View.VISIBLE
            is CampaignUiState.Finish -> binding.pgCampaignLoading.visibility = View.GONE
            is CampaignUiState.Empty -> {
                // 캠페인 목록이 비어 있을 경우
                binding.pgCampaignLoading.visibility = View.GONE
                binding.tvAllState.visibility = View.VISIBLE
            }
            is CampaignUiState.StartJoin -> navigateScreen()
            is CampaignUiState.StartJoinFailed -> showStartJoinFailedAlert(state.message)
            is CampaignUiState.CheckCampaign -> moveDetailScreen()
            is CampaignUiState.Failed -> showFailedMessage(state.message)
            is CampaignUiState.Exception ->
                (requireActivity() as AppCompatActivity).showFailureDialog(getString(R.string.check_network_state)) {
                }

            is CampaignUiState.ConnectionError ->
                (requireActivity() as AppCompatActivity).showFailureDialog(
                    getString(R.string.check_network_state),
                ) {
                }

            is CampaignUiState.ReLoadNetworkException -> {
                // Network failures show the reload layout with the default reload_error text;
                // server failures pass their message, falling back to the same text when it is
                // null.
                showReLoadView()
            }

            is CampaignUiState.ReLoadServerException -> {
                showReLoadView(state.message)
            }
        }
    }

    private fun showReLoadView(message: String? = null) {
        binding.layoutReLoad.root.visibility = View.VISIBLE
        binding.layoutReLoad.tvReLoadTitle.text = message ?: getString(R.string.reload_error)
    }

    /**
     * 실패시 메시지 처리
     */
    private fun showFailedMessage(message: String) {
        // The clicked campaign leaves both the view model list and the adapter only when the
        // dialog action runs; the already-participated path in moveDetailScreen also ends here.
        binding.rvAll.itemAnimator = DefaultItemAnimator()
        (requireActivity() as AppCompatActivity).showFailureDialog(
            message,

            action = {
                // 실패시 클릭한 광고 목록에서 제거하고 변경분 적용
                categoryViewModel.campaigns.remove(categoryViewModel.onClickCampaignData)
                campaignAdapter.submitList(campaignAdapter.currentList.toMutableList().apply {
                    this.remove(categoryViewModel.onClickCampaignData)
                }.toList())
            },
        )
    }

    /**
     * 참여 시작 실패 팝업 표시처리
     */
    private fun showStartJoinFailedAlert(message: String) {
        // Unlike showFailedMessage, the campaign leaves the view model list at once, while the
        // visible list changes only when the dialog action runs.
        binding.rvAll.itemAnimator = DefaultItemAnimator()
        // 실패시 클릭한 광고 목록에서 제거하고 변경분 적용
        categoryViewModel.campaigns.remove(categoryViewModel.onClickCampaignData)

        (requireActivity() as AppCompatActivity).showFailureDialog(
            reason = message,
            action = {
                campaignAdapter.submitList(
                    campaignAdapter.currentList.toMutableList().apply {
                        remove(categoryViewModel.onClickCampaignData)
                    }.toList(),
                )
            },
        )
    }

    private fun setFabConfig(): ConstraintLayout {
        return binding.clFab.apply {
            backgroundTintList =
                ColorStateList.valueOf(WelmeTo.uikitConfig.titleTabColor.replace("#", "#99").toColor())
            setOnClickListener {
                // Scrolls back to the first item and asks the host activity to expand its banner.
                binding.rvAll.scrollToPosition(TOP)
                (activity as OfferWallActivity).expandBanner()
            }
        }
    }

    /**
     * 광고 아이템클릭이벤트
     */
    private fun onClickCampaignItem(data: CampaignData) {
        // moveTo is used as an ordinal into MoveScreen; a value outside its range throws
        // ArrayIndexOutOfBoundsException before any tracking happens.
        categoryViewModel.setMoveScreen(MoveScreen.values()[data.moveTo])
        // Stores the item as onClickCampaignData, which later removals, tracker clearing and the
        // detail screen all read.
        categoryViewModel.setCampaignData(data)

        when (data.moveTo) {
            // Detail clicks first check the campaign, which later emits CheckCampaign; other
            // clicks send the click tracker and start joining with the item's q value.
            MoveScreen.DETAIL.ordinal -> {
                // 상세화면이 있는경우
                categoryViewModel.checkCampaign(data.id)
            }

            else -> {
                categoryViewModel.sendClickTracker()
                categoryViewModel.startJoin(data.q)
            }
        }
    }

    /**
     * 리스트 안에서 아이템이 보이는 높이 비율(%)
     */
    private fun getVisibilityPercentage(
        itemView: View,
        parentView: RecyclerView,
    ): Int {
        // Visible height has three cases: an item fully inside the list counts its full height,
        // one cut at the bottom counts parentHeight minus top, and one cut at the top counts its
        // bottom edge.
        val parentViewHeight = parentView.height
        val top = itemView.top
        val bottom = itemView.bottom

        val visibleHeight =
            if (top >= 0 && bottom <= parentViewHeight) {
                bottom - top
            } else if (top >= 0) {
                if (bottom > parentViewHeight) parentViewHeight - top else 0
            } else {
                bottom
            }

        // Example: list height 1000 with an item at top 900 and bottom 1100 gives 100 of 200, so
        // 50; an item at top -150 and bottom 50 gives 50 of 200, so 25.
        return visibleHeight * 100 / itemView.height
    }

    /**
     * Holds the pending pre-draw listener so the next tab click can remove it before registering a
     * new one.
     */
    private var tabPreDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    override fun onTabClicked() {
        // Waits for the first pre-draw after rvAll holds laid-out items. The listener stays
        // registered until both positions exist, and returning true never blocks drawing. A new
        // click replaces a listener still waiting, so one stays registered.
        binding.rvAll.viewTreeObserver.removeOnPreDrawListener(tabPreDrawListener)
        tabPreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val layoutManager = binding.rvAll.layoutManager as LinearLayoutManager
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    if (firstVisibleItem != RecyclerView.NO_POSITION &&
                        lastVisibleItem != RecyclerView.NO_POSITION
                    ) {
                        // The loading state ends once rvAll shows at least one laid-out item.
                        categoryViewModel.progressFinish()
                        // 오퍼월 첫 노출 화면에 보일 광고 tracker
                        if (categoryViewModel.hasTrackerOnFirstScreen.not()) {
                            // Set before sending, so the first-screen impressions are sent once
                            // for each view model.
                            categoryViewModel.hasTrackerOnFirstScreen = true
                            categoryViewModel.checkImpressionTracker(
                                layoutManager.findFirstVisibleItemPosition(),
                                layoutManager.findLastVisibleItemPosition(),
                            )
                        }
                        binding.rvAll.viewTreeObserver.removeOnPreDrawListener(this)
                    }
                    return true
                }
            }
        binding.rvAll.viewTreeObserver.addOnPreDrawListener(tabPreDrawListener)
    }

    private fun moveDetailScreen() {
        // Filled by checkCampaign. NONE and IN_PROGRESS open the detail screen, COMPLETED shows
        // the already-participated message, and INIT does nothing.
        when (categoryViewModel.campaignParticipationState) {
            CampaignParticipation.NONE, CampaignParticipation.IN_PROGRESS -> {
                Intent(requireActivity(), CampaignDetailActivity::class.java).also {
                    it.putExtra(CampaignDetailActivity.EXTRA_CAMPAIGN, categoryViewModel.onClickCampaignData)
                    it.putExtra(CampaignDetailActivity.UI_TYPE, categoryViewModel.currentUIType)
                    it.putExtra(CampaignDetailActivity.DETAIL_SCREEN_TYPE, DetailScreenType.DEFAULT)
                    // Launched through resultLauncher, so RESULT_OK removes the campaign and
                    // START_JOIN_SUCCESS clears its click trackers.
                    resultLauncher.launch(it)
                }
            }
            CampaignParticipation.COMPLETED -> {
                showFailedMessage(getString(R.string.already_participated))
            }
            CampaignParticipation.INIT -> Unit
        }
    }

    private fun navigateScreen() {
        // Only BROWSER and NEWS open a screen; any other target does nothing after a successful
        // join start.
        when (categoryViewModel.moveToScreen) {
            MoveScreen.BROWSER -> {
                moveBrowserScreen()
            }

            MoveScreen.NEWS -> {
                moveNewsScreen()
            }
            else -> Unit
        }
    }

    private fun moveBrowserScreen() {
        // A link that no app opens gets a dialog, as on the offer wall's banners.
        try {
            Intent().also {
                it.action = Intent.ACTION_VIEW
                // With no app able to handle the URL, startActivity throws
                // ActivityNotFoundException, which the catch below turns into the invalid_url
                // dialog.
                it.data = Uri.parse(categoryViewModel.campaignUrl)
                startActivity(it)
            }
        } catch (e: Exception) {
            (requireActivity() as AppCompatActivity).showFailureDialog(getString(R.string.invalid_url)) {}
        }
    }

    private fun moveNewsScreen() {
        // Launched through resultLauncher, so the news screen's result code decides between
        // removing the campaign and clearing its click trackers.
        Intent(requireActivity(), NewsActivity::class.java).also {
            it.putExtra(NewsActivity.EXTRA_NEWS_URL, categoryViewModel.campaignUrl)
            it.putExtra(NewsActivity.EXTRA_JOIN_DATA, categoryViewModel.q)
            resultLauncher.launch(it)
        }
    }
    private fun loadCampaigns(campaigns: List<CampaignData>) {
        binding.rvAll.visibility = View.VISIBLE
        binding.clTopBar.visibility = View.VISIBLE
        // Rebuilding the adapter also submits currentSortedCampaigns; for a non-empty result the
        // given list is then submitted as a new instance, and progressFinish runs after that diff
        // is applied.
        campaignAdapter = setCampaignAdapter()
        when (campaigns.isEmpty()) {
            true -> {
                // For an empty result only the empty-state text is shown, and the list keeps what
                // the rebuilt adapter received.
                binding.tvAllState.visibility = View.VISIBLE
            }
            false -> {
                campaignAdapter.submitList(campaigns.toList()) {
                    categoryViewModel.progressFinish()
                }
                binding.rvAll.adapter = campaignAdapter
            }
        }
    }

    /**
     * Applies both options from FilterBottomSheet; unlike the ivUiType button, this path leaves
     * the CATEGORY_UI_TYPE preference unchanged.
     */
    override fun selectedFilter(uiType: UIType, sortedType: SortedType) {
        categoryViewModel.currentUIType = uiType
        categoryViewModel.sortedType = sortedType
        // The view and sort buttons show the chosen options, as after their own clicks.
        binding.ivUiType.setBackgroundResource(
            when (uiType) {
                UIType.LIST -> R.drawable.list_alt
                UIType.CARD -> R.drawable.dialogs
                else -> R.drawable.dataset
            }
        )
        binding.ivSort.setBackgroundResource(
            when (sortedType) {
                SortedType.PRICE_HIGH -> R.drawable.sort_down
                SortedType.PRICE_LOW -> R.drawable.sort_up
                else -> R.drawable.default_sort
            }
        )

        // LIST and CARD use a vertical linear layout, and ICON a two-column grid.
        when (categoryViewModel.currentUIType) {
            UIType.LIST, UIType.CARD -> {
                binding.rvAll.layoutManager = LinearLayoutManager(this.activity)
            }
            else -> binding.rvAll.layoutManager = GridLayoutManager(
                this.activity, 2, VERTICAL, false,
            )
        }
        // 어댑터 재 설정
        campaignAdapter = setCampaignAdapter()

        // 어댑터 데이터 재설정
        setCampaigns(categoryViewModel.currentSortedCampaigns)
    }

    private fun filterSubCategory(subCategory: SubCategory) {
        // 서브카테고리 선택 코드
        categoryViewModel.currentSubCategory = subCategory.code
        // Works on a new mutable list, so sorting never reorders the view model's campaigns;
        // currentSubCategory is stored first so later removals reapply the same filter.
        val filterItems =
            when (subCategory.code) {
                // (전체) 일 경우 전체리스트
                SUB_CATEGORY_ALL -> {
                    categoryViewModel.campaigns.toMutableList()
                }

                else -> {
                    // 해당 타입에 맞는 카테고리 리스트 필터
                    categoryViewModel.campaigns.filter { it.category == subCategory.code }.toMutableList()
                }
            }.apply {
                // 정렬 타입이 (가격적게, 가격많게) 경우 설정
                when (categoryViewModel.sortedType) {
                    SortedType.PRICE_HIGH -> {
                        // Sorts in place by uPrice. Example: prices [300, 100, 200] give [300,
                        // 200, 100] for PRICE_HIGH and [100, 200, 300] for PRICE_LOW; DEFAULT
                        // keeps the loaded order.
                        if (this.size > 1) this.sortByDescending { it.uPrice }
                    }

                    SortedType.PRICE_LOW -> {
                        if (this.size > 1) this.sortBy { it.uPrice }
                    }

                    else -> Unit
                }
            }
        // The empty-state text follows the filtered result, so a sub-category with no campaigns
        // shows it and switching back to one with campaigns hides it.
        binding.tvAllState.visibility = if (filterItems.isEmpty()) View.VISIBLE else View.GONE
        setCampaigns(filterItems)
    }
}
