/*
 * Two-value screen state, FOREGROUND at ordinal zero and BACKGROUND at one.
 */
package kr.welmeto.sdk.feature.news

enum class CurrentScreenState {
    FOREGROUND,
    BACKGROUND
}
