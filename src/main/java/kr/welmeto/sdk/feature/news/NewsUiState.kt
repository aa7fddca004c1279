/*
 * The states a news screen observes: Init at first, then one outcome of an end-join request.
 */
package kr.welmeto.sdk.feature.news

sealed class NewsUiState {
    object Init : NewsUiState()
    object EndJoin : NewsUiState()
    data class Failed(val code: Int, val message: String) : NewsUiState()
    object ConnectionError : NewsUiState()
    object Exception : NewsUiState()
}
