/*
 * Loads campaign history from ServiceRepository and exposes it as product lists plus a stream of
 * UI states. getAllHistory emits Loading, then on the success code stores information and sorts
 * the campaigns by status into participation and accumulation lists, with every campaign also
 * placed ahead of a default Product in allList. Other result codes or thrown errors become Failed,
 * ConnectionError or Exception, and Finish ends the request coroutine. Each list getter returns a
 * fresh copy.
 */
package kr.welmeto.sdk.feature.service

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.net.UnknownHostException
import kr.welmeto.sdk.core.common.Constants
import kr.welmeto.sdk.core.common.util.LogUtil
import kr.welmeto.sdk.data.remote.model.service.Product
import kr.welmeto.sdk.data.remote.model.service.ServiceResponse
import kr.welmeto.sdk.data.remote.repository.service.ServiceRepository

class ServiceViewModel(
    private val serviceRepository: ServiceRepository = ServiceRepository()
) : ViewModel() {
    sealed class ServiceUiState {
        object Exception : ServiceUiState()
        object Loading : ServiceUiState()
        object Finish : ServiceUiState()
        object ConnectionError : ServiceUiState()
        data class Failed(val message: String) : ServiceUiState()
        object PageEmpty : ServiceUiState()
        object PageLoad : ServiceUiState()
    }

    private val _accumulations = ArrayList<Product>()
    private val _participationList = ArrayList<Product>()
    /**
     * Starts with one default Product that always stays the last element; reloads insert and clear
     * only in front of it.
     */
    private val _allList = arrayListOf(Product())

    var information: String = ""
        private set

    /**
     * Has no replay, so a state emitted while nothing collects is not kept for later collectors.
     */
    private val _participationState = MutableSharedFlow<ServiceUiState>()
    private fun checkValidServiceTypeList() {
        // Runs in its own coroutine, so PageEmpty or PageLoad is emitted separately from the
        // request coroutine that called it.
        viewModelScope.launch(Dispatchers.Main) {
            if (_participationList.isEmpty()) _participationState.emit(ServiceUiState.PageEmpty)
            else _participationState.emit(ServiceUiState.PageLoad)
        }
    }

    private fun filteredServiceType(list: List<Product>) {
        // A reload (the participation page is made again, e.g. after a configuration change)
        // replaces the earlier answer instead of adding to it; the default Product stays last.
        _participationList.clear()
        _accumulations.clear()
        // The range 0 until lastIndex covers every element but the last: for [a, b, default]
        // lastIndex is 2 and a and b are removed; on first load the range is empty.
        _allList.subList(0, _allList.lastIndex).clear()
        // Only status 1 counts as participation and status 0 as accumulation; any other status
        // appears only in allList.
        _participationList.addAll(list.filter { it.status == PARTICIPATION })
        _accumulations.addAll(list.filter { it.status == ACCUMULATIONS })
        // Inserting at index 0 keeps the default last, so [x, y] gives [x, y, default].
        _allList.addAll(0, list)
        checkValidServiceTypeList()
    }

    private fun successGetAllHistory(response: ServiceResponse) {
        information = response.data.information
        filteredServiceType(response.data.campaigns)
    }

    val accumulations: List<Product>
        get() = _accumulations.toList()

    fun getAllHistory() {
        viewModelScope.launch(Dispatchers.Main) {
            _participationState.emit(ServiceUiState.Loading)

            runCatching {
                serviceRepository.getAllHistory()
            }.onSuccess { response ->
                when (response.result) {
                    // Codes in the 600 to 699 range pass the server message to the UI, while every
                    // other non-success code only logs it.
                    Constants.SUCCESS_CODE -> successGetAllHistory(response)
                    in Constants.ERROR_CODE_RANGE_600_TO_699 -> _participationState.emit(
                        ServiceUiState.Failed(response.message)
                    )

                    else -> {
                        LogUtil.d(TAG, response.message)
                        _participationState.emit(ServiceUiState.Exception)
                    }
                }
                LogUtil.p(TAG, "[getAllHistory] response : $response")
            }.onFailure { throwable ->
                LogUtil.d(TAG, "[getAllHistory] throwable : ${throwable.message}")
                // A failed host lookup is reported as a connection problem; any other throwable
                // becomes Exception.
                if (throwable is UnknownHostException) _participationState.emit(ServiceUiState.ConnectionError)
                else _participationState.emit(ServiceUiState.Exception)
            }

            // Emitted after both the success and the failure branch, so collectors can end loading
            // either way.
            _participationState.emit(ServiceUiState.Finish)
        }
    }

    val allList: List<Product>
        get() = _allList.toList()

    companion object {
        private val TAG = ServiceViewModel::class.java.simpleName

        private const val ACCUMULATIONS = 0
        private const val PARTICIPATION = 1
    }

    val participationList: List<Product>
        get() = _participationList.toList()

    val participationState: SharedFlow<ServiceUiState>
        get() = _participationState.asSharedFlow()
}
