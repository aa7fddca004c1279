package kr.welmeto.sdk.data.remote.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a missing key falls back to it and an empty JSON object decodes to
 * all defaults. main_title, category and notice carry no SerialName, so their JSON keys are the
 * property names themselves.
 */
@Serializable
data class ConfigurationData(
	@SerialName("brand_color") val brandColor: String = "#3396ff", // 기본 색상
	val main_title: String = "리워드스토어", // 기본 제목
	@SerialName("pnt_unit") val pntUnit: String = "P", // 포인트 단위
	@SerialName("ui_style") val uiStyle: Int = 0, // UI 스타일 기본값
	@SerialName("board_refresh") val boardRefresh: Long = 600, // 게시판 새로고침 시간
	@SerialName("board_auto_scroll") val boardAutoScroll: Long = 600, // 자동 스크롤 시간
	@SerialName("swipe_refresh") val swipeRefresh: Long = 600, // 스와이프 새로고침 시간
	@SerialName("news_scroll") val newsScroll: Double = 1.0, // 뉴스 스크롤 기본값
	@SerialName("news_view") val newsView: Int = 15, // 뉴스 보기 기본값
	@SerialName("is_debug") val isDebug: Int = 0, // 디버그 여부
	@SerialName("news_timeout") val newsTimeout: Int = 5, // 뉴스 타임아웃 시간
	@SerialName("available_point") val availablePoint: Long = 0, // 사용 가능한 포인트
	@SerialName("board_active_rate") val boardActiveRate: Long = 70, // 게시판 활성화 비율
	@SerialName("a_board_image") val aBoardImage: String = "", // 게시판 이미지
	@SerialName("a_board_link") val aBoardLink: String = "", // 게시판 링크
	@SerialName("board_bg_keeptime") val boardBgKeepTime: Long = 0, // 배경 유지 시간
	@SerialName("ui_kit") val uiKit: UiKit = UiKit(), // UI 키트
	val category: ArrayList<Category> = ArrayList<Category>(), // 기본 카테고리 리스트
	val notice: String = "" // 기본 공지사항
)
