/*
 * Two detail-screen variants: DEFAULT is ordinal zero, BOARD ordinal one.
 */
package kr.welmeto.sdk.feature.campaign

/**
 * The detail screen opened from a campaign list (DEFAULT) or from the top banner (BOARD).
 */
enum class DetailScreenType {
    DEFAULT,
    BOARD
}
