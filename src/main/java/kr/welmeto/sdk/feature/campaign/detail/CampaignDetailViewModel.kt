/*
 * Drives a campaign detail screen: it holds the campaign given to setCampaignDetailVO, starts and
 * ends a join through the remote repository, stores the joined campaign in a local table, and
 * fires click trackers. Outcomes are sent as CampaignDetailState values on one shared flow, and
 * both join calls emit Loading first and Finish last, with the result in between. The q and link
 * fields are shared state: a successful startJoin sets them, or readCampaign and updateCpiCampaign
 * copy them from the stored row, and endJoin then sends that q. setCampaignDetailVO must run
 * before the other calls, since they all read campaign.
 */
package kr.welmeto.sdk.feature.campaign.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.net.UnknownHostException
import kr.welmeto.sdk.core.common.Constants
import kr.welmeto.sdk.core.common.util.LogUtil
import kr.welmeto.sdk.data.local.db.Campaign
import kr.welmeto.sdk.data.local.db.CampaignType
import kr.welmeto.sdk.data.local.repository.CampaignDBRepository
import kr.welmeto.sdk.data.remote.Retrofit
import kr.welmeto.sdk.data.remote.model.campaign.CampaignData
import kr.welmeto.sdk.data.remote.repository.campaign.CampaignRepository
import kr.welmeto.sdk.feature.campaign.DetailScreenType
import kr.welmeto.sdk.feature.campaign.UIType

/**
 * The remote repository defaults to a new instance, but the database repository has to be passed
 * in.
 */
internal class CampaignDetailViewModel(
    private val campaignRepository: CampaignRepository = CampaignRepository(),
    private val campaignDBRepository: CampaignDBRepository
) : ViewModel() {
    companion object {
        private val TAG: String = CampaignDetailViewModel::class.java.simpleName
        /**
         * Compared against campaign.type. Any type other than these two never gets a database row
         * from startJoin.
         */
        const val CPI = 1
        const val CPE = 2
    }

    /**
     * With no replay, a state emitted while nothing is collecting is dropped, so the screen must
     * already be collecting before it calls any method.
     */
    private val _campaignDetailState = MutableSharedFlow<CampaignDetailState>()
    val campaignDetailState: SharedFlow<CampaignDetailState>
        get() = _campaignDetailState.asSharedFlow()

    var campaign: CampaignData = CampaignData()
        private set
    var isJoin: Boolean = false
        private set

    var endJoin: Boolean = false
        private set
    /**
     * Once a join has succeeded, startJoin skips the server and only asks the screen to open the
     * link page.
     */
    private var isStarted: Boolean = false
    private var joinJob: Job? = null

    /**
     * Filled by a successful startJoin or copied from a stored row; together with q it is written
     * into the database row.
     */
    var link: String = ""
        private set
    var q: String = ""
        private set

    var uiType: UIType = UIType.LIST
    var detailScreenType: DetailScreenType = DetailScreenType.DEFAULT

    var dbCampaign: Campaign? = null

    /**
     * Fire and forget on the IO dispatcher; it runs only after endJoin has succeeded.
     */
    private fun deleteCampaign() {
        viewModelScope.launch(Dispatchers.IO) {
            campaignDBRepository.deleteCampaign(campaign.id)
        }
    }

    /**
     * Although it is marked suspend, it launches its own coroutine and returns at once, so
     * startJoin emits StartJoin without waiting for the write.
     */
    private suspend fun writeCampaign() {
        viewModelScope.launch(Dispatchers.IO) {
            val campaignId = campaign.id
            // 이미 db에 해당 아이디의 캠페인이 존재하는지 판별 -> click time update
            val resultCampaign = campaignDBRepository.getCampaign(campaignId)
            // An existing row keeps its createdAt, type, bundle and link; only lastClickedAt, txId and
            // q are refreshed.
            if (resultCampaign != null) {
                campaignDBRepository.insertCampaign(
                    resultCampaign.copy(
                        lastClickedAt = System.currentTimeMillis(),
                        txId = campaign.txId,
                        q = q
                    )
                )
                // The logged copy refreshes only lastClickedAt, so it shows the old txId and q,
                // not the saved ones.
                LogUtil.p(TAG, "db write : " + resultCampaign.copy(lastClickedAt = System.currentTimeMillis()))
            } else {
                /* campaign db table Columns
                Id -> Primary key
                createdAt
                type -> cpi, cpe
                Bundle
                lastClickedAt
                txId
                q
                link
                */
                val newCampaign = Campaign(
                    campaignId,
                    System.currentTimeMillis(),
                    campaignType = if (campaign.type == CPI) CampaignType.CPI else CampaignType.CPE,
                    bundle = campaign.bundle,
                    lastClickedAt = System.currentTimeMillis(),
                    txId = campaign.txId,
                    q = q,
                    link = link
                )
                // The row is keyed by campaign id, and both timestamps come from separate clock
                // reads, so they can differ by a millisecond.
                campaignDBRepository.insertCampaign(newCampaign)
                LogUtil.p(TAG, "db write : $newCampaign")
            }
        }
    }

    fun endJoin() {
        viewModelScope.launch(Dispatchers.IO) {
            _campaignDetailState.emit(CampaignDetailState.Loading)
            // Sends the q issued by startJoin or restored from the database, not campaign.q.
            runCatching { campaignRepository.endJoin(q) }
                .onSuccess { response ->
                    if (response.result != Constants.SUCCESS_CODE) {
                        // A code from 600 to 699 passes the server message and code to the screen,
                        // so 650 gives Failed(message, 650). Any other non-success code, such as
                        // 500, becomes a plain Exception.
                        if (response.result in Constants.ERROR_CODE_RANGE_600_TO_699) {
                            _campaignDetailState.emit(CampaignDetailState.Failed(response.message, response.result))
                        } else {
                            _campaignDetailState.emit(CampaignDetailState.Exception)
                        }
                    } else {
                        // The flag is set before EndJoin is emitted, so a collector that reacts to
                        // EndJoin already reads true.
                        endJoin = true
                        _campaignDetailState.emit(CampaignDetailState.EndJoin)

                        deleteCampaign()
                    }
                    LogUtil.p(TAG, "[endJoin] response : $response")
                }
                .onFailure { throwable ->
                    LogUtil.d(TAG, "[endJoin] throwable : ${throwable.message}")
                    // Only a DNS lookup failure counts as a connection error; every other
                    // throwable becomes Exception.
                    when (throwable) {
                        is UnknownHostException -> {
                            _campaignDetailState.emit(CampaignDetailState.ConnectionError)
                        }
                        else -> {
                            _campaignDetailState.emit(CampaignDetailState.Exception)
                        }
                    }
                }
            // Reached on every path, so Finish always follows Loading and the outcome.
            _campaignDetailState.emit(CampaignDetailState.Finish)
        }
    }

    /**
     * Restores q and link from a stored row so that endJoin can be sent for a join started in an
     * earlier session. A missing row is reported as ReadCampaign(null).
     */
    fun readCampaign() {
        viewModelScope.launch(Dispatchers.IO) {
            val resultDb = campaignDBRepository.getCampaign(campaign.id)

            if (resultDb != null) {
                LogUtil.p(TAG, "read db : $resultDb")
                dbCampaign = resultDb
                q = resultDb.q
                link = resultDb.link
                _campaignDetailState.emit(CampaignDetailState.ReadCampaign(resultDb))
            } else {
                _campaignDetailState.emit(CampaignDetailState.ReadCampaign(null))
            }
        }
    }

    /**
     * Each URL is sent in its own coroutine on viewModelScope's default dispatcher, so one failing
     * tracker does not stop the others.
     */
    fun sendClickTracker() {
        for (url in campaign.clkTrackers) {
            viewModelScope.launch {
                try {
                    LogUtil.p(
                        TAG,
                        "sendClickTracker : ${campaign.id}, ${campaign.title}, $url"
                    )
                    Retrofit.apiService.sendTracker(url)
                } catch (e: Exception) {
                    LogUtil.p(
                        TAG,
                        "sendClickTracker error : ${campaign.id}, ${campaign.title}, $url, " + e.message
                    )
                }
            }
        }
        // The list is cleared right after the launches, so a second call sends nothing. Each
        // coroutine has already captured its own url.
        campaign.clkTrackers.clear()
    }

    fun setCampaignDetailVO(campaign: CampaignData) {
        this.campaign = campaign
    }

    fun startJoin() {
        // A second quick tap while the join request runs is ignored, so it is sent once.
        if (joinJob?.isActive == true) return
        // The job is kept so that the check above can see whether a request is still running.
        joinJob = viewModelScope.launch(Dispatchers.IO) {
            _campaignDetailState.emit(CampaignDetailState.Loading)
            if (isStarted) {
                _campaignDetailState.emit(CampaignDetailState.MoveUrlPage)
            } else {
                // The request uses the q that came with the campaign data. On success, the q in
                // the response replaces the field q.
                runCatching { campaignRepository.startJoin(campaign.q) }
                    .onSuccess { response ->
                        if (response.result != Constants.SUCCESS_CODE) {
                            if (response.result in Constants.ERROR_CODE_RANGE_600_TO_699) {
                                _campaignDetailState.emit(CampaignDetailState.Failed(response.message, response.result))
                            } else {
                                _campaignDetailState.emit(CampaignDetailState.Exception)
                            }
                        } else {
                            // isStarted makes later taps skip the request, and isJoin is read by
                            // the screen.
                            isStarted = true
                            isJoin = true

                            link = response.data.link
                            q = response.data.q

                            _campaignDetailState.emit(CampaignDetailState.StartJoin)
                            // A row is written only for CPI or CPE campaigns that have a bundle,
                            // so a campaign of type 3, or one with an empty bundle, keeps nothing
                            // locally.
                            if ((campaign.type == CPI || campaign.type == CPE) && campaign.bundle.isNotEmpty())
                                writeCampaign()
                        }
                        LogUtil.p(TAG, "[startJoin] response : $response")
                    }
                    .onFailure { throwable ->
                        LogUtil.d(TAG, "[startJoin] throwable : ${throwable.message}")
                        when (throwable) {
                            is UnknownHostException -> {
                                _campaignDetailState.emit(CampaignDetailState.ConnectionError)
                            }
                            else -> {
                                _campaignDetailState.emit(CampaignDetailState.Exception)
                            }
                        }
                    }
            }
            // Also reached when isStarted was already true, so MoveUrlPage is followed by Finish
            // as well.
            _campaignDetailState.emit(CampaignDetailState.Finish)
        }
    }

    /**
     * Does the same lookup as readCampaign but reports it as UpdateCtaForCPI, so the screen can
     * refresh its call-to-action button.
     */
    fun updateCpiCampaign() {
        viewModelScope.launch(Dispatchers.IO) {
            val resultDb = campaignDBRepository.getCampaign(campaign.id)
            if (resultDb != null) {
                LogUtil.p(TAG, "read db : $resultDb")
                dbCampaign = resultDb
                q = resultDb.q
                link = resultDb.link
                _campaignDetailState.emit(CampaignDetailState.UpdateCtaForCPI(resultDb))
            } else {
                _campaignDetailState.emit(CampaignDetailState.UpdateCtaForCPI(null))
            }
        }
    }
}
