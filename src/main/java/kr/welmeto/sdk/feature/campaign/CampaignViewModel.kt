/*
 * Keeps the campaign list for a campaign screen and reports each network step as CampaignUiState
 * events on one shared flow. loadCampaign, checkCampaign and startJoin each launch on the main
 * dispatcher and emit Loading, then one result, then Finish, except that a successful load ends on
 * its list result. The campaigns list, filtered and sorted through currentSortedCampaigns, is what
 * impression checks index into. setCampaignData must come before sendClickTracker, and startJoin
 * stores the link and q it returns for the caller to read after StartJoin.
 */
package kr.welmeto.sdk.feature.campaign

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.core.common.Constants
import kr.welmeto.sdk.core.common.util.LogUtil
import kr.welmeto.sdk.core.common.util.getValidCampaigns
import kr.welmeto.sdk.data.remote.Retrofit
import kr.welmeto.sdk.data.remote.model.campaign.CampaignData
import kr.welmeto.sdk.data.remote.repository.campaign.CampaignRepository

/**
 * The repository is a constructor default, so another one can be passed in.
 */
internal class CampaignViewModel(
    private val campaignRepository: CampaignRepository = CampaignRepository()
) : ViewModel() {
    companion object {
        private val TAG = CampaignViewModel::class.java.simpleName
    }

    /**
     * Read at call time by sortPrice and loadCampaign; changing it does not re-emit anything.
     */
    var sortedType: SortedType = SortedType.DEFAULT
    var currentUIType: UIType = UIType.LIST
    var hasTrackerOnFirstScreen = false

    /**
     * Starts as an empty CampaignData until setCampaignData is called, so sendClickTracker before
     * that sends whatever trackers the empty object holds.
     */
    var onClickCampaignData = CampaignData()
        private set


    /**
     * 보낸 임프레션 트래커는 다시 호출되지 않도록 목록에서 지운다
     */
    private fun hasImpressionTracker(position: Int) = campaigns[position].impTrackers.isNotEmpty()
    /**
     * Launches one coroutine per tracker, so trackers are sent independently and one failure is
     * only logged, without stopping the others or retrying.
     */
    private fun sendImpressionTracker(position: Int) {
        // Read now: a reload may replace the list before a send ends.
        val campaign = campaigns[position]
        campaign.impTrackers.forEach { tracker ->
            viewModelScope.launch {
                try {
                    LogUtil.p(
                        TAG,
                        "sendImpressionTracker : ${campaign.id}, ${campaign.title}, $tracker"
                    )
                    Retrofit.apiService.sendTracker(tracker)
                } catch (error: Exception) {
                    LogUtil.p(
                        TAG,
                        "sendImpressionTracker error : ${campaign.id}, ${campaign.title}, $tracker, ${error.message}"
                    )
                }
            }
        }
        // Runs right after the launches and before the sends finish; each coroutine already holds
        // its tracker string, and a failed send is not queued again.
        campaign.impTrackers.clear()
    }


    /**
     * With no replay and no buffer, emit waits for active collectors, and an event emitted while
     * nothing collects is lost.
     */
    private val _campaignsState = MutableSharedFlow<CampaignUiState>()
    val campaignsState = _campaignsState.asSharedFlow()

    /**
     * Replaced only by a successful loadCampaign; every other path leaves it as it was.
     */
    val campaigns = ArrayList<CampaignData>()
    /**
     * A subcategory of SUB_CATEGORY_ALL keeps every campaign. Otherwise only campaigns whose category
     * equals currentSubCategory are kept, and then sorted.
     */
    val currentSortedCampaigns: List<CampaignData>
        get() = if (hasSubCategories) {
            // For example, with hasSubCategories true and currentSubCategory 3, only campaigns
            // whose category is 3 remain.
            if (currentSubCategory == CampaignFragment.SUB_CATEGORY_ALL) {
                sortPrice(campaigns)
            } else {
                sortPrice(campaigns.filter { it.category == currentSubCategory })
            }
        } else {
            sortPrice(campaigns)
        }

    /**
     * Every branch returns a new list; sortedBy is stable, so campaigns with equal uPrice keep
     * their load order.
     */
    private fun sortPrice(list: List<CampaignData>) = when (sortedType) {
        SortedType.PRICE_HIGH -> list.sortedByDescending { it.uPrice }
        SortedType.PRICE_LOW -> list.sortedBy { it.uPrice }
        SortedType.DEFAULT -> list.toList()
    }

    /*
     * 광고 참여 여부 검증
     * -1 : 참여이력 없음
     * 0 : 참여완료
     * 1 : 참여중
     */

    // SUB_CATEGORY_ALL : 하위 카테고리로 거르지 않고 전체 표시
    var currentSubCategory = CampaignFragment.SUB_CATEGORY_ALL
    var currentCategoryCode = 0
    var hasSubCategories = false

    /**
     * Call before sendClickTracker, which reads and clears this object's click trackers.
     */
    fun setCampaignData(campaignData: CampaignData) {
        onClickCampaignData = campaignData
    }

    /**
     * Stays INIT until checkCampaign gets a success result whose data is -1, 0 or 1.
     */
    var campaignParticipationState = CampaignParticipation.INIT
        private set

    var campaignUrl = ""
        private set

    fun checkCampaign(campaignId: Long) {
        viewModelScope.launch(Dispatchers.Main) {
            _campaignsState.emit(CampaignUiState.Loading)

            // A thrown error has already emitted its state, and null makes the let block below
            // skip, so only Finish follows.
            val response = try {
                campaignRepository.checkCampaign(campaignId = campaignId)
            } catch (throwable: Throwable) {
                LogUtil.d(TAG, "[checkCampaign] throwable : ${throwable.message}")
                if (throwable is UnknownHostException) {
                    _campaignsState.emit(CampaignUiState.ConnectionError)
                } else {
                    _campaignsState.emit(CampaignUiState.Exception)
                }

                null
            }

            response?.let {
                if (it.result == Constants.SUCCESS_CODE) {
                    // Any other data value, such as 2, falls to INIT and is reported as Exception.
                    campaignParticipationState = when (it.data) {
                        -1 -> CampaignParticipation.NONE
                        0 -> CampaignParticipation.COMPLETED
                        1 -> CampaignParticipation.IN_PROGRESS
                        else -> CampaignParticipation.INIT
                    }
                    if (campaignParticipationState == CampaignParticipation.INIT) {
                        _campaignsState.emit(CampaignUiState.Exception)
                    } else {
                        _campaignsState.emit(CampaignUiState.CheckCampaign)
                    }
                } else if (it.result in Constants.ERROR_CODE_RANGE_600_TO_699) {
                    _campaignsState.emit(CampaignUiState.Failed(it.message))
                } else {
                    _campaignsState.emit(CampaignUiState.Exception)
                }

                LogUtil.p(TAG, "[checkCampaign] response : $it")
            }

            // Reached on every path, so each Loading from this method is followed by Finish.
            _campaignsState.emit(CampaignUiState.Finish)
        }
    }

    /**
     * Only stored here for a caller to read.
     */
    var moveToScreen = MoveScreen.NOTHING
        private set

    fun setMoveScreen(moveScreen: MoveScreen) {
        moveToScreen = moveScreen
    }


    /**
     * Both ends are inclusive, so start 2 and end 5 checks four positions; if start is greater
     * than end, nothing is checked.
     */
    fun checkImpressionTracker(start: Int, end: Int) {
        LogUtil.p("${TAG}checkImpressionTracker", "start : $start end : $end")
        for (i in start..end) {
            checkImpressionTracker(i)
        }
    }

    internal fun loadCampaign(
        category: Int
    ) {
        // Unlike the other calls, a successful load returns without Finish, so the list result
        // ends the load.
        viewModelScope.launch(Dispatchers.Main) {
            _campaignsState.emit(CampaignUiState.Loading)

            val response = try {
                campaignRepository.loadCampaign(
                    category
                )
            } catch (throwable: Throwable) {
                LogUtil.d(TAG, "throwable : ${throwable.message}")
                // Any thrown error, network or not, maps to ReLoadNetworkException, and the old
                // campaigns stay.
                _campaignsState.emit(CampaignUiState.ReLoadNetworkException)
                _campaignsState.emit(CampaignUiState.Finish)
                return@launch
            }

            // The old list is cleared only on SUCCESS_CODE, so a failed reload keeps the campaigns
            // already loaded.
            if (response.result == Constants.SUCCESS_CODE) {
                // WelmeTo.uiConfig.uiStyle is used as an index into UIType.values(), so it must be
                // one of UIType's ordinals; each kept campaign is stored as a copy with that
                // uiType.
                campaigns.clear()
                // 유효한 캠페인만 남기고 uiType 셋팅
                campaigns.addAll(
                    getValidCampaigns(response.data).map { campaignData ->
                        campaignData.copy(
                            uiType = UIType.values()[WelmeTo.uiConfig.uiStyle]
                        )
                    }
                )

                if (campaigns.isEmpty()) {
                    _campaignsState.emit(CampaignUiState.Empty)
                } else {
                    // The emitted list ignores the subcategory filter, and for DEFAULT it is the
                    // campaigns object itself rather than a copy.
                    val sortedCampaigns = when (sortedType) {
                        SortedType.PRICE_HIGH -> campaigns.sortedByDescending { it.uPrice }
                        SortedType.PRICE_LOW -> campaigns.sortedBy { it.uPrice }
                        SortedType.DEFAULT -> campaigns
                    }

                    _campaignsState.emit(CampaignUiState.LoadCampaign(sortedCampaigns))
                }
                // 목록 결과(Empty, LoadCampaign) 뒤에는 Finish 를 보내지 않는다
                return@launch
            } else if (response.result in Constants.ERROR_CODE_RANGE_600_TO_699) {
                _campaignsState.emit(CampaignUiState.Failed(response.message))
            } else {
                LogUtil.d(TAG, response.message)
                _campaignsState.emit(CampaignUiState.ReLoadServerException(response.message))
            }

            _campaignsState.emit(CampaignUiState.Finish)
        }
    }

    /**
     * Emits Finish on its own and returns the launched Job.
     */
    fun progressFinish() = viewModelScope.launch(Dispatchers.Main) {
        _campaignsState.emit(CampaignUiState.Finish)
    }

    /**
     * The q argument is sent to the repository; a successful reply replaces the stored q and
     * campaignUrl.
     */
    fun startJoin(q: String) {
        viewModelScope.launch(Dispatchers.Main) {
            _campaignsState.emit(CampaignUiState.Loading)

            val response = try {
                campaignRepository.startJoin(q)
            } catch (throwable: Throwable) {
                LogUtil.d(TAG, "[startJoin] throwable : ${throwable.message}")
                if (throwable is UnknownHostException) {
                    _campaignsState.emit(CampaignUiState.ConnectionError)
                } else {
                    _campaignsState.emit(CampaignUiState.Exception)
                }

                null
            }

            response?.let {
                if (it.result == Constants.SUCCESS_CODE) {
                    // A success result with an empty link emits Failed with an empty message and
                    // leaves q and campaignUrl unchanged.
                    if (it.data.link.isEmpty()) {
                        _campaignsState.emit(CampaignUiState.Failed(""))
                    } else {
                        // The qualifier is needed because the parameter q hides the property
                        // inside this method.
                        this@CampaignViewModel.q = it.data.q
                        campaignUrl = it.data.link
                        _campaignsState.emit(CampaignUiState.StartJoin)

                        LogUtil.p(TAG, "[startJoin] response : $it")
                    }
                } else {
                    if (it.result in Constants.ERROR_CODE_RANGE_600_TO_699) {
                        // Results from 600 to 699 here become StartJoinFailed, not the Failed used
                        // by the other calls.
                        _campaignsState.emit(CampaignUiState.StartJoinFailed(it.message))
                    } else {
                        _campaignsState.emit(CampaignUiState.Exception)
                    }

                    LogUtil.p(TAG, "[startJoin] response : $it")
                }
            }

            _campaignsState.emit(CampaignUiState.Finish)
        }
    }

    /**
     * Empty until the first successful startJoin with a non-empty link.
     */
    var q = ""
        private set

    /**
     * The coroutines read onClickCampaignData when they run, so the logs may show newer data,
     * while each tracker string is fixed when its coroutine is launched.
     */
    fun sendClickTracker() {
        onClickCampaignData.clkTrackers.forEach { tracker ->
            viewModelScope.launch {
                try {
                    LogUtil.p(
                        TAG,
                        "sendClickTracker : ${onClickCampaignData.id}, ${onClickCampaignData.title}, $tracker"
                    )
                    Retrofit.apiService.sendTracker(tracker)
                } catch (error: Exception) {
                    LogUtil.p(
                        TAG,
                        "sendClickTracker error : ${onClickCampaignData.id}, ${onClickCampaignData.title}, $tracker, ${error.message}"
                    )
                }
            }
        }
        // After this, a second call sends nothing until setCampaignData supplies new data.
        onClickCampaignData.clkTrackers.clear()
    }

    fun checkImpressionTracker(currentItemPosition: Int) {
        LogUtil.p("${TAG}checkImpressionTracker", currentItemPosition.toString())
        // An out-of-range position throws here and is only printed, so a visible range wider than
        // campaigns is tolerated. The position is one in the shown (filtered, sorted) list.
        try {
            // indexOf compares by equals and returns the first match, so a shown campaign maps
            // back to its load position; for example, under PRICE_HIGH, shown position 0 is the
            // highest uPrice wherever it sits in campaigns.
            val position = campaigns.indexOf(currentSortedCampaigns[currentItemPosition])
            if (hasImpressionTracker(position)) {
                sendImpressionTracker(position)
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

}
