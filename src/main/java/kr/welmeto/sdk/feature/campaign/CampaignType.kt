/*
 * Maps each campaign kind to its integer code, numbered one through nine without gaps.
 */
package kr.welmeto.sdk.feature.campaign

/**
 * Campaign kinds with the server's type codes (CampaignData.type).
 */
enum class CampaignType(val code: Int) {
    CPI(1),
    CPE(2),
    CPCV(3),
    CPSNS(4),
    CPA(5),
    CPS(6),
    NEWS(7),
    QUIZ(8),
    CPC(9)
}
