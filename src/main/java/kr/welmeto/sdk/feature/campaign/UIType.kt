/*
 * Layout styles by ordinal: LIST 0, CARD 1, ICON 2.
 */
package kr.welmeto.sdk.feature.campaign

/**
 * How a category's campaigns are laid out. The order is used as an index (LIST, CARD, ICON).
 */
enum class UIType {
    LIST,
    CARD,
    ICON
}
