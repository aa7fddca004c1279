/*
 * Keeps a news campaign's reward rules and reports the end-join result through newsState.
 * setRewardRequirements replaces the defaults for scroll count, remaining time and timeout.
 * isRewardExpiryTime measures the time since the view model was created against the timeout.
 * endJoin calls the repository on Dispatchers.IO and emits exactly one NewsUiState for each
 * request it sends.
 */
package kr.welmeto.sdk.feature.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.net.UnknownHostException
import kr.welmeto.sdk.core.common.Constants
import kr.welmeto.sdk.core.common.extension.getCurrentUnixTimestamp
import kr.welmeto.sdk.core.common.extension.second
import kr.welmeto.sdk.core.common.util.LogUtil
import kr.welmeto.sdk.data.remote.repository.campaign.CampaignRepository

class NewsViewModel(
    private val campaignRepository: CampaignRepository = CampaignRepository()
) : ViewModel() {

    private val _newsState = MutableStateFlow<NewsUiState>(NewsUiState.Init)

    /**
     * Set once, when the view model is created; isRewardExpiryTime counts elapsed time from this
     * value.
     */
    private var startJoinTime: Long = getCurrentUnixTimestamp()
    /**
     * Holds 5 until setRewardRequirements replaces it with waitMinute times 60.
     */
    private var newsTimeout : Long = 5
    var isFirstFinish: Boolean = false
    var isScrollFinish: Boolean = false
    var screenState: CurrentScreenState = CurrentScreenState.FOREGROUND
    var scrollCount: Double = 1.0
        private set
    var remainingTime: Long = 12.second()
        private set
    var currentUrl: String = ""
    var isRewarded: Boolean = false

    val newsState: StateFlow<NewsUiState>
        get() = _newsState.asStateFlow()

    /**
     * Returns true while the elapsed time is below newsTimeout. For example, with waitMinute 3,
     * newsTimeout is 180, so the result is true when 100 has elapsed and false when 180 has.
     */
    fun isRewardExpiryTime(): Boolean {
        return (getCurrentUnixTimestamp() - startJoinTime) < newsTimeout
    }

    fun setRewardRequirements(scroll: Double, remainingSecond: Int, waitMinute: Int) {
        scrollCount = scroll
        remainingTime = remainingSecond.second()
        newsTimeout = waitMinute.minuteToUnixTime()
    }

    fun endJoin(q: String) {
        // No request is sent once isRewarded is true; this method never sets that flag itself.
        if (!isRewarded) {
            viewModelScope.launch(Dispatchers.IO) {
                // runCatching turns any thrown exception into a failed Result, so exactly one of
                // the two branches below runs.
                val response = runCatching {
                    campaignRepository.endJoin(q)
                }

                if (response.isSuccess) {
                    val result = response.getOrThrow()
                    // SUCCESS_CODE means success. Codes 600 to 699 go to Failed with the server
                    // message, and all other codes go to Exception.
                    if (result.result == Constants.SUCCESS_CODE) {
                        // StateFlow conflates equal values, so a second EndJoin, or a Failed with
                        // the same code and message, does not notify collectors again.
                        _newsState.emit(NewsUiState.EndJoin)
                    } else {
                        if (result.result in Constants.ERROR_CODE_RANGE_600_TO_699) {
                            _newsState.emit(NewsUiState.Failed(result.result, result.message))
                        } else {
                            LogUtil.d(TAG, result.message)
                            _newsState.emit(NewsUiState.Exception)
                        }
                    }
                    LogUtil.p(TAG, "[endJoin] response : $result")
                }

                response.exceptionOrNull()?.let { throwable ->
                    LogUtil.d(TAG, "[endJoin] throwable : ${throwable.message}")
                    // Only UnknownHostException maps to ConnectionError; every other throwable
                    // becomes Exception.
                    if (throwable is UnknownHostException) {
                        _newsState.emit(NewsUiState.ConnectionError)
                    } else {
                        _newsState.emit(NewsUiState.Exception)
                    }
                }
            }
        }
    }

    /**
     * For example, 3 becomes 180L; multiplying by 60L makes the result a Long.
     */
    private fun Int.minuteToUnixTime() = this * 60L

    companion object {
        private val TAG: String = NewsViewModel::class.java.simpleName
    }
}
