/*
 * Service pages by ordinal: PARTICIPATION 0, ACCUMULATION 1, INQUIRY 2.
 */
package kr.welmeto.sdk.feature.service

/**
 * The service screen's pages, in ServicePagerAdapter's order.
 */
enum class ServiceType {
    PARTICIPATION,
    ACCUMULATION,
    INQUIRY
}
