/*
 * Click destinations by ordinal: NOTHING 0, DETAIL 1, BROWSER 2, NEWS 3.
 */
package kr.welmeto.sdk.feature.campaign

/**
 * Where a campaign click leads. CampaignData.moveTo is the ordinal.
 */
enum class MoveScreen {
    NOTHING,
    DETAIL,
    BROWSER,
    NEWS
}
