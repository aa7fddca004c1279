/*
 * Sort orders by ordinal: DEFAULT 0, PRICE_HIGH 1, PRICE_LOW 2.
 */
package kr.welmeto.sdk.feature.campaign

/**
 * Sort order of a campaign list. The order matches FilterBottomSheet's sort constants.
 */
enum class SortedType {
    DEFAULT,
    PRICE_HIGH,
    PRICE_LOW
}
