/*
 * Holds shared codes: content type numbers, result and error codes, "1"/"0" string flags, device
 * type values, mode flags and network type numbers.
 */
package kr.welmeto.sdk.core.common

object Constants {
    const val NEWS = 1
    const val EASY = 0
    const val SHOPPING = 2
    const val QUIZ = 3
    const val BOARD = 4

    const val FAIL_CODE = -1
    const val NOT_SUCCESS = -2

    const val SUCCESS_CODE = 0

    const val INVALID_PARAMETER = 400
    const val TIMEOUT = 603
    const val ALREADY_PARTICIPATED = 601
    const val DUPLICATE_REQUEST = 602
    const val PROBLEM_FROM_SUPPLIER = 607
    const val TERMINATED = 605
    const val TERMINATED_TODAY = 606

    const val INSUFFICIENT_BALANCE = 701

    /**
     * Covers codes 601 to 607 but not 400 or 701, so a range check sets those two apart.
     */
    val ERROR_CODE_RANGE_600_TO_699 = (600..699)

    const val TRUE = "1"
    const val FALSE = "0"

    const val MOBILE = "2"        //접속 기기(모바일)
    const val ANDROID = "1"       //접속 기기(안드로이드)
    const val DEFAULT_GAID = "00000000-0000-0000-0000-000000000000"

    const val DEBUG_MODE = 1
    const val NORMAL_MODE = 0

    const val NETWORK_TYPE_GSM = 16
    const val NETWORK_TYPE_TD_SCDMA = 17
    const val NETWORK_TYPE_IDEN = 11
    const val NETWORK_TYPE_LTE_CA = 19
    const val NETWORK_TYPE_NR = 20
}
