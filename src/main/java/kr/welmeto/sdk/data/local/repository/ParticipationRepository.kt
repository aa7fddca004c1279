/*
 * Implements CampaignDBRepository by passing each call straight to the CampaignDao it is built
 * with, adding no caching, checks or thread switching of its own.
 */
package kr.welmeto.sdk.data.local.repository

import kr.welmeto.sdk.data.local.db.Campaign
import kr.welmeto.sdk.data.local.db.CampaignDao
import kr.welmeto.sdk.data.local.db.InstallType

class ParticipationRepository(private val campaignDao: CampaignDao) : CampaignDBRepository {

    /**
     * The nullable result comes straight from the DAO, so callers must handle a missing campaign.
     */
    override suspend fun getCampaign(id: Long): Campaign? {
        return campaignDao.getCampaign(id)
    }

    override suspend fun getCampaigns(bundle: String): List<Campaign> {
        return campaignDao.getCampaignsByBundle(bundle)
    }

    override suspend fun insertCampaign(entity: Campaign) {
        campaignDao.insert(entity)
    }

    /**
     * Matches by bundle rather than id, so the DAO decides which rows change.
     */
    override suspend fun updateCampaignByBundle(bundle:String, installState: InstallType) {
        campaignDao.updateCampaignByBundle(bundle, installState)
    }

    override suspend fun deleteCampaign(id: Long) {
        campaignDao.deleteById(id)
    }
}
