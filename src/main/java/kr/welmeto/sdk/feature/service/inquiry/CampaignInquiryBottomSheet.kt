/*
 * Shows a list of products in a bottom sheet of fixed height and returns the product the user
 * taps. The constructor's products fill the RecyclerView through a lazily built ServiceAdapter in
 * campaign mode. A tap calls the listener with that product and then dismisses the sheet. The
 * sheet container is styled only once the dialog shows, and the close icon also dismisses.
 */
package kr.welmeto.sdk.feature.service.inquiry

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kr.welmeto.sdk.R
import kr.welmeto.sdk.data.remote.model.service.Product
import kr.welmeto.sdk.databinding.CampaignInquiryBottomSheetBinding
import kr.welmeto.sdk.feature.service.ServiceAdapter

internal class CampaignInquiryBottomSheet(
    private val products: ArrayList<Product>,
    private val selectInquiryCampaignListener: SelectInquiryCampaignListener,
) : BottomSheetDialogFragment() {
    private lateinit var binding: CampaignInquiryBottomSheetBinding

    /**
     * The fragment manager recreates a shown sheet (after a rotation or a process restart) with
     * this constructor. Such a sheet has no products or listener, so it closes at once.
     */
    constructor() : this(arrayListOf(), object : SelectInquiryCampaignListener {
        override fun selectedCampaign(product: Product) {}
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }
    private val serviceAdapter: ServiceAdapter by lazy { setServiceAdapter() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The design_bottom_sheet container is looked up only after show, once BottomSheetDialog
        // has created it; the safe calls skip styling if it is absent.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.background_white_radius_top_8_dp)
            // Density turns dp into pixels and toInt truncates: at density 2.625, 570 × 2.625 =
            // 1496.25 becomes 1496 px.
            bottomSheet?.layoutParams?.height =
                (570 * resources.displayMetrics.density).toInt() // 570dp를 픽셀로 변환
            // The layout params are changed in place, so a new layout pass is needed for the
            // height to take effect.
            bottomSheet?.requestLayout()
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment returns the root and the dialog attaches it.
        binding = CampaignInquiryBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialize()
        setServiceAdapter()
        setClickListener()
    }

    private fun initialize() {
        binding.rvCampaignInquiry.adapter = serviceAdapter.apply {
            submitList(products)
        }
    }

    private fun setClickListener() {
        binding.ivCampaignInquiryBottomSheetClose.setOnClickListener {
            dismiss()
        }
    }

    private fun setServiceAdapter(): ServiceAdapter = ServiceAdapter(
        isCampaign = true
    ) { product ->
        selectInquiryCampaignListener.selectedCampaign(product)
        dismiss()
    }
}
