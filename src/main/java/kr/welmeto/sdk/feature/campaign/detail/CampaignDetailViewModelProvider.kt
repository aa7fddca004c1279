/*
 * Builds CampaignDetailViewModel with a remote campaign repository and a local database
 * repository; the remote one defaults to a new instance, while the database one must be passed in.
 */
package kr.welmeto.sdk.feature.campaign.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kr.welmeto.sdk.data.local.repository.CampaignDBRepository
import kr.welmeto.sdk.data.remote.repository.campaign.CampaignRepository

internal class CampaignDetailViewModelProvider(
    private val campaignRepository: CampaignRepository = CampaignRepository(),
    private val campaignDBRepository: CampaignDBRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, which still gets a
        // CampaignDetailViewModel; any unrelated class reaches the exception.
        if (modelClass.isAssignableFrom(CampaignDetailViewModel::class.java)) {
            return CampaignDetailViewModel(campaignRepository, campaignDBRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
