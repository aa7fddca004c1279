/*
 * Enumerates participation states, ordered INIT, NONE, IN_PROGRESS, COMPLETED.
 */
package kr.welmeto.sdk.feature.campaign

/**
 * A user's state for one campaign, from the check campaign answer.
 */
enum class CampaignParticipation {
    INIT,
    NONE,
    IN_PROGRESS,
    COMPLETED
}
