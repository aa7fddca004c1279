/*
 * Checks that getValidCampaigns keeps only the campaigns with a known type, a non-zero price, a
 * non-empty title and a moveTo screen it accepts, in their input order.
 */
package kr.welmeto.sdk.core.common.util

import kr.welmeto.sdk.data.remote.model.campaign.CampaignData
import kr.welmeto.sdk.feature.campaign.CampaignType
import org.junit.Assert.assertEquals
import org.junit.Test

class CampaignTest {

    private fun campaign(id: Long, type: Int = CampaignType.CPI.code, price: Double = 10.0, title: String = "t", moveTo: Int = 1) =
        CampaignData(id = id, type = type, uPrice = price, title = title, moveTo = moveTo)

    @Test
    fun keepsOnlyKnownTypesWithPriceTitleAndScreen() {
        val campaigns = listOf(
            campaign(1),
            campaign(2, type = -1),
            campaign(3, price = 0.0),
            campaign(4, title = ""),
            campaign(5, moveTo = 0),
            campaign(6, moveTo = 4),
            campaign(7, type = CampaignType.CPC.code, moveTo = 3),
        )
        // Ids 2 to 6 each break one rule: type -1, price 0.0, an empty title, moveTo 0 and moveTo
        // 4. Id 7 shows that CPC with moveTo 3 is kept, so the expected result is [1, 7].
        assertEquals(listOf(1L, 7L), getValidCampaigns(campaigns).map { it.id })
    }
}
