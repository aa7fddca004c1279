/*
 * Three kinds: NONE has ordinal 0, CPI 1 and CPE 2.
 */
package kr.welmeto.sdk.data.local.db

/**
 * The kind of a campaign stored for install tracking.
 */
enum class CampaignType {
    NONE,
    CPI,
    CPE
}
