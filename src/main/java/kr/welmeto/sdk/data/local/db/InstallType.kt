/*
 * Two install states: NONE has ordinal 0 and INSTALLED has ordinal 1.
 */
package kr.welmeto.sdk.data.local.db

enum class InstallType {
    NONE,
    INSTALLED
}
