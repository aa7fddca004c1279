/*
 * Declares the suspend operations for reading, adding, updating and removing stored Campaign rows,
 * looked up by id or by bundle.
 */
package kr.welmeto.sdk.data.local.repository

import kr.welmeto.sdk.data.local.db.Campaign
import kr.welmeto.sdk.data.local.db.InstallType

interface CampaignDBRepository {

    suspend fun getCampaign(id: Long): Campaign?

    suspend fun getCampaigns(bundle: String): List<Campaign>

    suspend fun insertCampaign(entity: Campaign)

    suspend fun updateCampaignByBundle(bundle:String, installState: InstallType)

    suspend fun deleteCampaign(id: Long)
}
