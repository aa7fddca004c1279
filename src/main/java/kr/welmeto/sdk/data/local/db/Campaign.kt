/*
 * Defines the Room row for the campaign_items table, keyed by a caller-supplied campaignId. When
 * no userId is passed, WelmeTo.config.uid is read each time a Campaign is built.
 */
package kr.welmeto.sdk.data.local.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import kr.welmeto.sdk.WelmeTo

@Entity(
    tableName = "campaign_items",
)
data class Campaign(
    @PrimaryKey(autoGenerate = false)
    val campaignId: Long,
    val createdAt: Long,
    val userId: String = WelmeTo.config.uid,
    val installState: InstallType = InstallType.NONE,
    val campaignType: CampaignType = CampaignType.NONE,
    val bundle: String,
    val lastClickedAt: Long,
    val txId: Long,
    val q: String,
    val link: String
)
