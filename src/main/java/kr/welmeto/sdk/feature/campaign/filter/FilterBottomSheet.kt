/*
 * Lets the user choose a sort order and a display style for one campaign category in a
 * fixed-height bottom sheet, and hands both back through CampaignFilterListener when Apply is
 * tapped. The chosen style is stored per category as a JSON map from category code to UIType under
 * OfferWallActivity.CATEGORY_UI_TYPE in the hosting activity's prefs, and the sheet reads that map
 * when it builds its lists. onViewCreated builds both lists before wiring Apply, so the selection
 * fields already hold their starting values by the time the button can be tapped. Every prefs
 * access casts the activity to OfferWallActivity, so the sheet must be shown from that activity.
 */
package kr.welmeto.sdk.feature.campaign.filter

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.R
import kr.welmeto.sdk.core.common.Constants
import kr.welmeto.sdk.core.common.extension.toColor
import kr.welmeto.sdk.core.common.util.LogUtil
import kr.welmeto.sdk.data.remote.model.config.SubCategory
import kr.welmeto.sdk.databinding.CampaignFilterBottomSheetBinding
import kr.welmeto.sdk.feature.campaign.SortedType
import kr.welmeto.sdk.feature.campaign.SubCategoryAdapter
import kr.welmeto.sdk.feature.campaign.UIType
import kr.welmeto.sdk.feature.offerwall.OfferWallActivity

/**
 * categoryCode picks the saved style entry and decides which options appear; sortedType is the
 * order preselected when the sheet opens.
 */
internal class FilterBottomSheet(private val categoryCode: Int, private val sortedType: SortedType = SortedType.DEFAULT, private val filterListener: CampaignFilterListener) : BottomSheetDialogFragment() {
    private lateinit var binding: CampaignFilterBottomSheetBinding

    /**
     * The fragment manager recreates a shown sheet (after a rotation or a process restart) with
     * this constructor. Such a sheet has no category or listener, so it closes at once.
     */
    constructor() : this(0, filterListener = object : CampaignFilterListener {
        override fun selectedFilter(uiType: UIType, sortedType: SortedType) {}
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var sortTypeAdapter: SubCategoryAdapter
    private lateinit var uiStyleAdapter : SubCategoryAdapter
    /**
     * Updated by the sort list's click callback and sent to the listener on Apply.
     */
    private var selectedSortType = SortedType.DEFAULT

    /**
     * Null until setAdapter runs; Apply and saveUIType treat null as LIST.
     */
    private var selectedUiType : UIType? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet view only exists once the dialog is shown, so the rounded background and the
        // height are applied in the show listener.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.background_white_radius_top_8_dp
                )
            val layoutParams = bottomSheet?.layoutParams
            // 314 dp in pixels, truncated: at density 2.75 this is 863.5, so 863.
            layoutParams?.height = (314 * resources.displayMetrics.density).toInt()
            bottomSheet?.requestLayout()
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CampaignFilterBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setAdapter fills the selection fields and both lists first; initView then hides the sort
        // row for news after it has been filled.
        setAdapter()
        setUiConfig()
        setClickListener()
        initView()
    }

    /**
     * Returns LIST when the prefs string is missing or not a valid map, or when it has no entry
     * for this category.
     */
    private fun getSavedUIType(): UIType {
        val savedString = (activity as OfferWallActivity).prefs.getStringData(
            OfferWallActivity.CATEGORY_UI_TYPE
        )
        val categoryUIType = try {
            Json.decodeFromString<HashMap<Int, UIType>>(savedString)
        } catch (e: Exception) {
            null
        }
        return categoryUIType
            ?.get(categoryCode) ?: UIType.LIST
    }

    private fun initView(){
        // The news category never shows the sort options.
        if(categoryCode==Constants.NEWS) binding.clSortType.visibility=View.GONE
    }

    /**
     * Read-modify-write of the whole map, so entries of other categories are kept and only this
     * category's entry is replaced.
     */
    private fun saveUIType(){
        val savedString = (activity as OfferWallActivity).prefs.getStringData(
            OfferWallActivity.CATEGORY_UI_TYPE
        )
        val categoryUIType  = try {
            Json.decodeFromString<HashMap<Int, UIType>>(savedString)
        } catch (e: Exception) {
            null
        }
            ?: hashMapOf()

        categoryUIType[categoryCode] = selectedUiType ?: UIType.LIST

        val prefs = (activity as OfferWallActivity).prefs
        try {
            prefs.setStringData(
                OfferWallActivity.CATEGORY_UI_TYPE,
                Json.encodeToString(categoryUIType)
            )
        } catch (e: Exception) {
            // If encoding fails the stored map is emptied, so every category falls back to its
            // default style on the next read.
            prefs.setStringData(OfferWallActivity.CATEGORY_UI_TYPE, "")
        }
    }

    private fun setAdapter() : RecyclerView {

        selectedSortType = sortedType
        selectedUiType = getSavedUIType()

        val sortTypeList = mutableListOf(
            SubCategory(
                RECOMMEND,
                getString(R.string.sort_recommended)
            ),
            SubCategory(POINT_HIGH, getString(R.string.sort_point_high)),
            SubCategory(POINT_LOW, getString(R.string.sort_point_low))
        )
        // The constants double as list positions, so RECOMMEND, POINT_HIGH and POINT_LOW must stay
        // 0, 1 and 2 in this order.
        sortTypeList[when (sortedType) {
            // Any SortedType other than DEFAULT and PRICE_HIGH preselects the low-point entry.
            SortedType.DEFAULT -> RECOMMEND
            SortedType.PRICE_HIGH -> POINT_HIGH
            else -> POINT_LOW
        }].isSelected = true

        val uiStyleList = arrayListOf(
            SubCategory(LIST, getString(R.string.list)),
            SubCategory(CARD, getString(R.string.card)),
            SubCategory(ICON, getString(R.string.icon))
        )
        // For shopping and quiz the CARD entry is dropped, leaving two items, so ICON is then the
        // last item rather than position ICON (2).
        if(categoryCode in Constants.SHOPPING..Constants.QUIZ)  uiStyleList.removeAt(CARD)


        // The same map is decoded again here; an unreadable or empty value gives an empty map, so
        // no entry is found for the category.
        val savedString = (activity as OfferWallActivity).prefs.getStringData(
            OfferWallActivity.CATEGORY_UI_TYPE
        )
        val categoryUIType = try {
            Json.decodeFromString<HashMap<Int, UIType>>(savedString)
        } catch (e: Exception) {
            null
        }
        ?: hashMapOf()



        try {
            // A category with no saved entry also reaches the else branch: the list shows it as
            // ICON (CampaignFragment.setUIType), and ICON is selected.
            when (categoryUIType[categoryCode]) {
                UIType.LIST -> uiStyleList[LIST].isSelected = true
                UIType.CARD -> uiStyleList[CARD].isSelected = true
                else -> uiStyleList.last().isSelected = true
            }
            // This overwrites the value from getSavedUIType, so with no saved entry the sheet
            // starts on ICON, matching the preselected last item.
            selectedUiType = categoryUIType[categoryCode] ?: UIType.ICON
        } catch (e: Exception) {
            // Fall back to the configured default style when the saved one has no entry in the list
            try {
                // uiStyle is used directly as a position: 0, 1 and 2 select LIST, CARD and ICON in
                // the full list; any other value throws and is only logged, leaving no style
                // selected.
                uiStyleList[WelmeTo.uiConfig.uiStyle].isSelected = true
            } catch (e: Exception) {
                LogUtil.d("FilterBottomSheet", WelmeTo.uiConfig.uiStyle.toString())
            }
        }


        // The tapped item's code indexes SortedType.values(), so code 0 gives the first declared
        // SortedType; the codes and the enum order must match.
        sortTypeAdapter = SubCategoryAdapter(sortTypeList, SubCategoryAdapter.MAIN) {
                subCategory ->
            selectedSortType = SortedType.values()[subCategory.code]
        }

        // The code, not the list position, picks the UIType, so the ICON item still yields
        // UIType.values()[2] after CARD has been removed.
        uiStyleAdapter = SubCategoryAdapter(uiStyleList, SubCategoryAdapter.MAIN) {
                subCategory ->
            selectedUiType = UIType.values()[subCategory.code]
        }

        binding.rvSortType.layoutManager  = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvSortType.adapter = sortTypeAdapter

        binding.rvUiStyle.layoutManager  = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvUiStyle.adapter = uiStyleAdapter
        return binding.rvUiStyle
    }



    private fun setClickListener() {
        // The style is written to prefs before the listener is called and the sheet closes; the
        // sort order is not stored here, only passed on.
        binding.tvApply.setOnClickListener {
            saveUIType()
            filterListener.selectedFilter(selectedUiType ?: UIType.LIST, selectedSortType)
            dismiss()
        }

    }

    /**
     * Text and background colors come from the uikit configuration strings, converted by toColor.
     */
    private fun setUiConfig() {
        binding.tvSortType.setTextColor(WelmeTo.uikitConfig.itemFontColor.toColor())
        binding.tvUiStyle.setTextColor(WelmeTo.uikitConfig.itemFontColor.toColor())

        binding.tvApply.backgroundTintList =
            ColorStateList.valueOf(WelmeTo.uikitConfig.pointBgColor.toColor())
        binding.clCampaignFilterContainer.backgroundTintList =
            ColorStateList.valueOf(WelmeTo.uikitConfig.itemBgColor.toColor())
    }

    /**
     * Each value is both a SubCategory code and a position in its list.
     */
    companion object {
        const val RECOMMEND = 0
        const val POINT_HIGH = 1
        const val POINT_LOW = 2

        const val LIST = 0
        const val CARD = 1
        const val ICON = 2
    }

}
