/*
 * Callback through which the campaign sheet hands back the tapped Product.
 */
package kr.welmeto.sdk.feature.service.inquiry

import kr.welmeto.sdk.data.remote.model.service.Product

internal interface SelectInquiryCampaignListener {
    fun selectedCampaign(product: Product)
}
