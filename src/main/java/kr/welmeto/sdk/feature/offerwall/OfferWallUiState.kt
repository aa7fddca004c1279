package kr.welmeto.sdk.feature.offerwall

/**
 * Only Failed carries data, and every other state is a singleton object. A `when` over this sealed
 * class can therefore match them without a payload and must cover each one.
 */
sealed class OfferWallUiState {
    object Loading : OfferWallUiState()                     // 오퍼월 BottomSheet 열려있고, 컨텐츠를 내려받는 상태
    object AlreadyParticipated : OfferWallUiState()         // 이미 참여한 경우 보여줌
    data class Failed(val message: String): OfferWallUiState()     // 명시적으로 실패했을 때 (data 필요)
    object Exception : OfferWallUiState()                   // 예상치 못한 예외가 발생

    object CheckCampaign : OfferWallUiState()
    object StartJoin : OfferWallUiState()               // 참여 시작
    object StartJoinLinkEmpty : OfferWallUiState()       // 캠페인 참여링크가 없는데 참여 시작 할 때
    object UnableParticipate : OfferWallUiState()       // 현재 팝업을 통해 참여가 제한 되었을 때
    object Finish : OfferWallUiState()                  // 완료

    object ConnectionError : OfferWallUiState()         // 네트워크 연결 끊김

    object LoadCampaignTopBanner : OfferWallUiState()       // 오퍼월 상단 메인 기능
    object BannerEmpty : OfferWallUiState()                 // 오퍼월 상단 메인 기능에서 데이터를 가져오는데 실패했을 때
}
