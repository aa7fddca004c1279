package kr.welmeto.sdk.feature.offerwall

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.net.UnknownHostException
import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.core.common.Constants
import kr.welmeto.sdk.core.common.util.LogUtil
import kr.welmeto.sdk.core.common.util.PollingManager
import kr.welmeto.sdk.core.common.util.getValidCampaigns
import kr.welmeto.sdk.data.remote.Retrofit
import kr.welmeto.sdk.data.remote.model.campaign.CampaignData
import kr.welmeto.sdk.data.remote.model.config.ConfigurationData
import kr.welmeto.sdk.data.remote.repository.campaign.CampaignRepository
import kr.welmeto.sdk.feature.campaign.CampaignParticipation
import kr.welmeto.sdk.feature.campaign.MoveScreen

/**
 * 오퍼월 화면의 데이터를 관리하고 비즈니스 로직을 처리하는 ViewModel
 *
 * 주요 기능:
 * 1. 캠페인 참여 상태 관리
 * 2. 배너 자동 슬라이드 관리
 * 3. 캠페인 클릭 및 트래킹 처리
 * 4. UI 상태 관리 (SharedFlow 사용)
 */
internal class OfferWallViewModel(
    private val campaignRepository: CampaignRepository = CampaignRepository()
) : ViewModel() {
    companion object {
        private val TAG = OfferWallViewModel::class.java.simpleName
    }

    // 배너 관련 ---------------------------------------------------------------------------------
    private var isFirstLoadBanner = true // 배너의 처음 로드 여부
    var isHideBanner = false

    // 배너 자동 슬라이드 작업
    var campaignAutoScrollJob: Job = Job()

    /**
     * Starts mid-range so the carousel can scroll far in either direction before reaching 0 or
     * overflowing. Position % size gives the real banner. With 3 banners, 1073741823 % 3 = 0, the
     * first banner.
     */
    private var currentBannerPosition = Int.MAX_VALUE / 2

    /**
     * Pre-increment, so every read moves the position forward by one and returns the new value.
     */
    val increaseBannerPosition: Int
        get() = ++currentBannerPosition

    fun setBannerPosition(bannerPosition: Int) {
        currentBannerPosition = bannerPosition
    }

    fun setClickCampaignPosition(position: Int) {
        clickedCampaignPosition = position
    }

    fun getCurrentBannerPosition(): Int {
        return currentBannerPosition
    }

    fun getBannerPosition(): Int {
        // Needs a non-empty bannerCampaigns, because % by zero throws.
        return currentBannerPosition % bannerCampaigns.size
    }

    // 캠페인 ------------------------------------------------------------------------------------
    var clickedBannerPosition: Int = 0
    var clickedCampaignPosition = 0
        private set

    // 캠페인 참여 상태
    var campaignParticipationState: CampaignParticipation = CampaignParticipation.INIT
        private set
    var moveToScreen: MoveScreen = MoveScreen.NOTHING
        private set
    var pollingManager: PollingManager? = null
        private set

    // 선택한 캠페인의 정보
    var clickedCampaign: CampaignData = CampaignData()
        private set

    var q: String = ""
        private set
    var campaignUrl: String = ""
        private set

    // 오퍼월 화면에서 갖은 상태
    private val _offerwallUiState = MutableSharedFlow<OfferWallUiState>()
    val offerwallUiState: SharedFlow<OfferWallUiState>
        get() = _offerwallUiState.asSharedFlow()

    // 상단(배너) 광고 대상
    val bannerCampaigns: ArrayList<CampaignData> = arrayListOf()

    // 폴링 할 상단(배너) 대상
    val pollingCampaigns: ArrayList<CampaignData> = arrayListOf()

    // 최신화 옵션
    val config: ConfigurationData = ConfigurationData()

    /**
     * 캠페인 참여 이력 및 상태 확인 메소드
     * 1. @param campaignId 조회할 캠페인 ID
     * 2. 네트워크 통신으로 캠페인 상태 확인
     * 3. 캠페인 참여 상태에 따라 UI 상태 업데이트
     */
    private fun checkCampaign(campaignId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            _offerwallUiState.emit(value = OfferWallUiState.Loading)

            runCatching {
                campaignRepository.checkCampaign(campaignId)
            }.onSuccess { result ->
                if (result.result == Constants.SUCCESS_CODE) {
                    // Any code other than -1, 0 or 1 leaves INIT, which is then reported as
                    // Exception.
                    campaignParticipationState = when (result.data) {
                        -1 -> CampaignParticipation.NONE
                        0 -> CampaignParticipation.COMPLETED
                        1 -> CampaignParticipation.IN_PROGRESS
                        else -> CampaignParticipation.INIT
                    }

                    if (campaignParticipationState != CampaignParticipation.INIT) {
                        _offerwallUiState.emit(value = OfferWallUiState.CheckCampaign)
                    } else {
                        _offerwallUiState.emit(value = OfferWallUiState.Exception)
                    }
                } else if (result.result in Constants.ERROR_CODE_RANGE_600_TO_699) {
                    _offerwallUiState.emit(
                        value = OfferWallUiState.Failed(message = result.message)
                    )
                } else {
                    _offerwallUiState.emit(value = OfferWallUiState.Exception)
                }

                LogUtil.p(TAG, "[checkCampaign] response : $result")
            }.onFailure { throwable ->
                LogUtil.d(TAG, "[checkCampaign] throwable : ${throwable.message}")

                if (throwable is UnknownHostException) {
                    _offerwallUiState.emit(value = OfferWallUiState.ConnectionError)
                } else {
                    _offerwallUiState.emit(value = OfferWallUiState.Exception)
                }
            }

            // Finish follows every outcome, success or failure, so a Loading indicator can always
            // be closed.
            _offerwallUiState.emit(value = OfferWallUiState.Finish)
        }
    }

    /**
     * 상단(배너) 광고 목록 조회 메소드
     * 1. 네트워크 통신으로 배너 목록 조회
     * 2. 첫 로드 시 배너 목록 저장 후 표시
     * 3. 이후 폴링을 통한 배너 업데이트
     */
    private fun loadCampaignTopBanner() {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                campaignRepository.loadCampaignTopBanner()
            }.onSuccess { result ->
                val filterData = getValidCampaigns(campaigns = result.data)
                // An empty filtered result emits BannerEmpty on polls as well as on the first
                // load. After the first non-empty load, only pollingCampaigns is replaced.
                // bannerCampaigns is filled once and then left alone.
                if (filterData.isNotEmpty()) {
                        if (!isFirstLoadBanner)
                            // 폴링데이터 갱신 및 최신화
                            pollingCampaigns.apply {
                                clear()
                                addAll(filterData)
                            }
                        else {
                            // Set before the delay, so any later load, including polls, takes the
                            // polling branch.
                            isFirstLoadBanner = false

                            with(bannerCampaigns) {
                                addAll(filterData)
                                // Holds LoadCampaignTopBanner back by boardBgKeepTime milliseconds
                                // after the list is filled.
                                delay(WelmeTo.uiConfig.boardBgKeepTime)
                            }

                            _offerwallUiState.emit(OfferWallUiState.LoadCampaignTopBanner)
                        }
                } else {
                    _offerwallUiState.emit(OfferWallUiState.BannerEmpty)
                }
            }.onFailure { throwable ->
                Log.d(TAG, "[loadCampaignTopBanner] Exception : ${throwable.message}")
            }
        }
    }

    /**
     * 캠페인 참여 가능 여부 확인 및 시작 메소드
     * 1. @param query 캠페인 참여 쿼리
     * 2. 캠페인 참여 가능 여부 확인
     * 3. 캠페인 참여 URL 생성 또는 에러 처리
     */
    private fun startJoin(query: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _offerwallUiState.emit(value = OfferWallUiState.Loading)

            runCatching {
                campaignRepository.startJoin(joinKey = query)
            }.onSuccess { result ->
                if (result.result == Constants.SUCCESS_CODE && result.data.link.isEmpty()) {
                        _offerwallUiState.emit(value = OfferWallUiState.StartJoinLinkEmpty)
                } else {
                    if (result.result == Constants.SUCCESS_CODE) {
                        // Both are stored before StartJoin is emitted, so collectors read the new
                        // values.
                        q = result.data.q
                        campaignUrl = result.data.link

                        _offerwallUiState.emit(value = OfferWallUiState.StartJoin)
                    } else if (result.result in Constants.ERROR_CODE_RANGE_600_TO_699) {
                        when (result.result) {
                            // Inside the 600–699 range, only ALREADY_PARTICIPATED counts as already
                            // participated. Every other code means unable to participate.
                            Constants.ALREADY_PARTICIPATED ->
                                _offerwallUiState.emit(value = OfferWallUiState.AlreadyParticipated)
                            else -> _offerwallUiState.emit(value = OfferWallUiState.UnableParticipate)
                        }
                    } else {
                        _offerwallUiState.emit(value = OfferWallUiState.Exception)
                    }

                    LogUtil.p(TAG, "[startJoin] response : $result")
                }
            }.onFailure { throwable ->
                LogUtil.d(TAG, "[startJoin] throwable : ${throwable.message}")

                if (throwable is UnknownHostException) {
                    _offerwallUiState.emit(value = OfferWallUiState.ConnectionError)
                } else {
                    _offerwallUiState.emit(value = OfferWallUiState.Exception)
                }
            }

            _offerwallUiState.emit(value = OfferWallUiState.Finish)
        }
    }

    /*** 현재 배너 포지션이 배너 개수의 배수(첫 번째 배너)를 가리키도록 되돌린다.
     (currentBannerPosition % 배너 개수 + 1) 이 1 이 아니면 그 차이만큼 포지션을 뺀다. */
    fun calculateBannerPosition() {
        // Rounds the position down to a multiple of the banner count. With 3 banners, 1073741825 %
        // 3 + 1 = 3, so 2 is subtracted, giving 1073741823. bannerCampaigns must not be empty, or
        // % throws ArithmeticException.
        val nextBannerPosition = currentBannerPosition % bannerCampaigns.size + 1
        if (nextBannerPosition != 1) {
            val difference = nextBannerPosition - 1
            setBannerPosition(currentBannerPosition - difference)
        }
    }

    /*** 캠페인 클릭시 이동 화면에 따라 구분
     *  1. 상세 캠페인 -> 참여 이력 확인
     *  2. 그 외 캠페인 -> 바로 참여
     */
    fun handleCampaign(campaign: CampaignData) {
        // moveTo is used as a MoveScreen ordinal, so a value outside the enum range throws. It is
        // stored before the request so collectors can read it when the result state arrives.
        moveToScreen = MoveScreen.values()[campaign.moveTo]
        clickedCampaign = campaign

        if (campaign.moveTo != MoveScreen.DETAIL.ordinal) {
            startJoin(query = campaign.q)
        } else {
            checkCampaign(campaignId = campaign.id)
        }
    }

    fun sendClickTracker(position: Int) {
        // Each URL is sent on its own coroutine. The URL is captured before the list is cleared
        // below, so clearing doesn't stop the sends, and the trackers fire only once per campaign
        // object.
        // Read now: polling may replace the banners before a send ends.
        val campaign = bannerCampaigns[position]
        campaign.clkTrackers.forEach { url ->
            viewModelScope.launch {
                try {
                    LogUtil.p(
                        TAG,
                        "sendClickTracker : ${campaign.id}, ${campaign.title}, $url"
                    )
                    // A failure is only logged and the URL is not retried, because the list has
                    // already been cleared.
                    Retrofit.apiService.sendTracker(url)
                } catch (e: Exception) {
                    LogUtil.p(
                        TAG,
                        "sendClickTracker error : ${campaign.id}, ${campaign.title}, $url, ${e.message}"
                    )
                }
            }
        }
        campaign.clkTrackers.clear()
    }

    fun sendImpressionTracker(position: Int) {
        // Same once-only pattern as the click trackers.
        val campaign = bannerCampaigns[position]
        campaign.impTrackers.forEach { url ->
            viewModelScope.launch {
                try {
                    LogUtil.p(
                        TAG,
                        "sendImpressionTracker : ${campaign.id}, ${campaign.title}, $url"
                    )
                    Retrofit.apiService.sendTracker(url)
                } catch (e: Exception) {
                    LogUtil.p(
                        TAG,
                        "sendImpressionTracker error : ${campaign.id}, ${campaign.title}, $url, ${e.message}"
                    )
                }
            }
        }
        campaign.impTrackers.clear()
    }

    fun startBannerPolling() {
        // Loads once right away, then again on each poll.
        loadCampaignTopBanner()

        pollingManager = PollingManager().apply {
            setPollingCallback(object : PollingManager.PollingCallback {
                override fun onPoll() {
                    loadCampaignTopBanner()
                }
            })
            startPolling()
        }
    }

    fun updateParticipate() {
        try {
            // clickedCampaignPosition may be a carousel position, so it is reduced modulo the
            // banner count. An empty list or other failure is only logged.
            bannerCampaigns[clickedCampaignPosition % bannerCampaigns.size].isJoinEnded.clear()
        } catch (e: Exception) {
            Log.d(TAG, e.toString())
        }
    }

    fun updateUnableParticipate() {
        try {
            bannerCampaigns[clickedCampaignPosition % bannerCampaigns.size].isJoinEnded[0] = true
        } catch (e: Exception) {
            Log.d(TAG, e.toString())
        }
    }
}
