package kr.welmeto.sdk.data.local.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CampaignDao {

    /**
     * Inserting an existing campaignId replaces that row, so a rejoin refreshes it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(campaign: Campaign)

    @Query("DELETE FROM campaign_items WHERE campaignId = :id")
    suspend fun deleteById(id: Long)

    @Query("SELECT * FROM campaign_items WHERE campaignId = :id")
    suspend fun getCampaign(id: Long): Campaign?

    @Query("SELECT * FROM campaign_items WHERE userId = :userId ORDER BY createdAt DESC")
    suspend fun getCampaigns(userId: String): List<Campaign>

    /**
     * Sets installState on every campaign of that user, not on a single row.
     */
    @Query("UPDATE campaign_items SET installState =:installState WHERE userId = :userId")
    suspend fun updateCampaign(userId: String, installState: InstallType)

    /**
     * Oldest click first, so last() is the campaign the user clicked most recently.
     */
    @Query("SELECT * FROM campaign_items WHERE bundle = :bundle ORDER BY lastClickedAt")
    suspend fun getCampaignsByBundle(bundle: String): List<Campaign>

    @Query("UPDATE campaign_items SET installState = :installState WHERE bundle = :bundle")
    suspend fun updateCampaignByBundle(bundle: String, installState: InstallType)
}
