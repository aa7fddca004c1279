/*
 * Runs an inquiry form where the user picks a campaign from a bottom sheet, fills in name, email,
 * phone and content, agrees to the privacy terms, attaches gallery images and sends everything to
 * InquiryViewModel. The view model answers through inquiryState, which is collected only while the
 * view is started. Each InquiryUiState shows or hides progress, shows a toast, marks a field as
 * invalid, or closes the activity. Attached images live in the view model's attachFileUris, where
 * null marks an empty slot. AttachFileAdapter reads that same list, so attachments outlive view
 * recreation. The binding may be used only between onCreateView and onDestroyView.
 */
package kr.welmeto.sdk.feature.service.inquiry

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.launch

import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.R
import kr.welmeto.sdk.core.common.extension.colorLastChar
import kr.welmeto.sdk.core.common.extension.setOnSingleClickListener
import kr.welmeto.sdk.core.common.extension.showInputError
import kr.welmeto.sdk.core.common.extension.showToast
import kr.welmeto.sdk.core.common.extension.toColor
import kr.welmeto.sdk.core.common.extension.toFile
import kr.welmeto.sdk.data.remote.model.service.Product
import kr.welmeto.sdk.databinding.FragmentInquiryBinding
import kr.welmeto.sdk.feature.service.ServiceActivity
import kr.welmeto.sdk.feature.service.ServiceViewModel
import kr.welmeto.sdk.feature.service.inquiry.InquiryViewModel.InquiryUiState

/**
 * Also acts as the campaign picker's callback: CampaignInquiryBottomSheet receives this fragment
 * and reports the chosen Product through selectedCampaign.
 */
class InquiryFragment : Fragment(), SelectInquiryCampaignListener {

    /**
     * The binding is null whenever no view exists, so reading binding outside the view's lifetime
     * throws IllegalStateException instead of touching stale views.
     */
    private var _binding: FragmentInquiryBinding? = null
    private val binding get() = _binding
        ?: throw IllegalStateException("FragmentInquiryBinding 초기화 에러")

    internal val inquiryViewModel by viewModels<InquiryViewModel>()
    /**
     * This view model is scoped to the hosting activity, not the fragment, and supplies allList,
     * the campaigns offered in the bottom sheet.
     */
    private val serviceViewModel by activityViewModels<ServiceViewModel>()
    /**
     * The adapter is lazy because its remove callback refers to attachFileAdapter itself and its
     * constructor reads the view model. It is first created in initialize, after the fragment is
     * attached.
     */
    private val attachFileAdapter by lazy { setAttachFileAdapter() }

    /**
     * The launcher is registered as a field initializer because the result API requires
     * registration before the fragment is created. A cancelled pick returns no data and is
     * ignored.
     */
    private val openGalleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.data?.data != null) {
            // A new image is accepted only while an empty attachment slot remains
            val hasEmptySlot = inquiryViewModel.attachFileUris.any { item -> item == null }
            if (!hasEmptySlot) return@registerForActivityResult

            // The picked gallery URI is turned into a File through toFile, and a null result means
            // that step failed.
            val imageFile = it.data?.data?.toFile(requireActivity())
            if (imageFile == null) {
                requireActivity().showToast(getString(R.string.toast_image_file_load_failed))
                return@registerForActivityResult
            }

            if (!ImageExtension.isImage(imageFile.extension)) {
                requireActivity().showToast(getString(R.string.toast_unsupported_format))
                return@registerForActivityResult
            }

            // What gets stored is the file URI of the converted local file, not the gallery's
            // content URI.
            val uri = imageFile.toUri()
            attachFileAdapter.addAttachFileUri(uri)
            // Once any image exists, the empty placeholder box is swapped for the thumbnail list.
            binding.clAttachRegisterContainer.visibility = View.GONE
            binding.rvAttachFile.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInquiryBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment instance outlives its view, so dropping the binding here keeps destroyed
        // views from being held.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialize must run first because it attaches the adapter and restores the attachment
        // views. setConfig then applies theme colors over the labels.
        initialize()
        observeInquiryState()
        clickListener()
        setConfig()
        observeUserInputs()
    }

    /**
     * Shows the chosen campaign's title in place of the prompt and removes its drawable. It also
     * resets the error border and hint that showErrorCampaignUI may have set. The text set here is
     * what sendInquiry later sends as the title.
     */
    override fun selectedCampaign(product: Product) = with(binding) {
        tvInquiryCampaign.apply {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            text = product.title
            setBackgroundResource(R.drawable.background_white_stoke_radius_8_dp)
        }
        tvRegsiterCampaign.visibility = View.GONE

        // Note that the product's campaignId is passed as productId.
        inquiryViewModel.setProductData(
            eventId = product.eventId,
            productId = product.campaignId,
            txId = product.txId
        )
    }

    private fun openGallery() {
        // Picks from the external image collection and limits the chooser to image MIME types.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
            type = "image/*"
        }
        openGalleryLauncher.launch(intent)
    }

    private fun initialize() = with(binding) {
        // Colors the last character of each field label red (#FD5353).
        tvInquiryCampaignTitle.colorLastChar("#FD5353".toColor())
        tvInquiryName.colorLastChar("#FD5353".toColor())
        tvInquiryEmail.colorLastChar("#FD5353".toColor())
        tvInquiryPhone.colorLastChar("#FD5353".toColor())
        tvInquiryContent.colorLastChar("#FD5353".toColor())

        rvAttachFile.apply {
            adapter = attachFileAdapter
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        }
        // A new view (after a rotation) shows the images the view model still holds.
        if (inquiryViewModel.attachFileUris.any { it != null }) {
            clAttachRegisterContainer.visibility = View.GONE
            rvAttachFile.visibility = View.VISIBLE
        }
    }

    private fun fillTargetWord() = with(binding) {
        val fullText = getString(R.string.privacy_agreement_2)
        val targetText = getString(R.string.privacy_agreement_3)

        val spannableString = SpannableString(fullText)
        val startIndex = fullText.indexOf(targetText)
        val endIndex = startIndex + targetText.length

        spannableString.setSpan(
            ForegroundColorSpan(WelmeTo.uikitConfig.titleTabColor.toColor()),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvInquiryPrivacy1.text = spannableString
    }

    /**
     * Applies the SDK-wide colors from WelmeTo.uikitConfig to the background, labels, icons and
     * send button.
     */
    private fun setConfig() = with(binding) {
        clInquiryContainer.setBackgroundColor(WelmeTo.uikitConfig.mainBgColor.toColor())
        tvInquiryCampaignTitle.setTextColor(WelmeTo.uikitConfig.itemFontColor.toColor())
        tvInquiryName.setTextColor(WelmeTo.uikitConfig.itemFontColor.toColor())
        tvInquiryEmail.setTextColor(WelmeTo.uikitConfig.itemFontColor.toColor())
        tvInquiryPhone.setTextColor(WelmeTo.uikitConfig.itemFontColor.toColor())
        tvInquiryContent.setTextColor(WelmeTo.uikitConfig.itemFontColor.toColor())
        tvPrivacyDescription.setTextColor(WelmeTo.uikitConfig.itemFontColor.toColor())

        fillTargetWord()

        // setTextColor changes only the base color, and the ForegroundColorSpan set by
        // fillTargetWord still overrides it for the highlighted word.
        tvInquiryPrivacy1.setTextColor(WelmeTo.uikitConfig.itemFontColor.toColor())
        tvInquiryPrivacy2.setTextColor(WelmeTo.uikitConfig.itemFontColor.toColor())
        tvInquiryPrivacy3.setTextColor(WelmeTo.uikitConfig.itemFontColor.toColor())
        tvRegisterPicture.setTextColor(WelmeTo.uikitConfig.itemFontColor.toColor())

        ivAttachCamera.backgroundTintList = ColorStateList.valueOf(WelmeTo.uikitConfig.itemFontColor.toColor())
        clAttachRegisterContainer.backgroundTintList = ColorStateList.valueOf(WelmeTo.uikitConfig.itemFontColor.toColor())

        tvRegisterPictureDescription.setTextColor(WelmeTo.uikitConfig.itemFontColor.toColor())
        tvInquirySend.backgroundTintList = ColorStateList.valueOf(WelmeTo.uikitConfig.titleTabColor.toColor())
    }

    private fun observeInquiryState() {
        // Collection is tied to the view lifecycle, so it stops when the view is stopped and
        // restarts on start. States are therefore never applied to a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                inquiryViewModel.inquiryState.collect { state ->
                    handleInquiryUiState(state)
                }
            }
        }
    }

    /**
     * Loading and Finish bracket a request by showing and hiding the activity's progress
     * indicator. Validation failures scroll to and mark the offending field. These casts require
     * the host to be ServiceActivity, or they throw ClassCastException.
     */
    private fun handleInquiryUiState(state: InquiryUiState) = with(binding) {
        when (state) {
            is InquiryUiState.Loading -> (requireActivity() as ServiceActivity).showProgress()
            is InquiryUiState.Inquiry -> successInquiry()

            is InquiryUiState.Failed -> requireActivity().showToast(state.message)
            is InquiryUiState.InputErrorName -> svContainer.showInputError(etInquiryName, tvInputName, tvInquiryName)
            is InquiryUiState.InputErrorInquiry -> svContainer.showInputError(etInquiryContent, tvInputContent, tvInquiryContent)
            is InquiryUiState.InputErrorCampaign -> showErrorCampaignUI()
            is InquiryUiState.InputErrorEmail -> showErrorEmailUI()
            is InquiryUiState.InputErrorPhone -> showErrorPhoneUI()
            is InquiryUiState.InputErrorPrivacy -> requireActivity().showToast(getString(R.string.inquiry_privacy_not_agree))
            is InquiryUiState.InputErrorPhoneRegex -> showErrorPhoneUI(getString(R.string.regex_phone_error))
            is InquiryUiState.InputErrorEmailRegex -> showErrorEmailUI(getString(R.string.regex_email_error))
            is InquiryUiState.Exception -> requireActivity().showToast(getString(R.string.check_network_state))
            is InquiryUiState.ConnectionError -> requireActivity().showToast(getString(R.string.check_internet))
            is InquiryUiState.Finish -> (requireActivity() as ServiceActivity).hideProgress()
        }
    }

    /**
     * A successful send ends the whole host activity, not just this fragment.
     */
    private fun successInquiry() = with(requireActivity()) {
        showToast(getString(R.string.success_inquiry))
        finish()
    }

    private fun clickListener() = with(binding) {
        tvInquiryCampaign.setOnSingleClickListener {
            // The sheet gets its own ArrayList copy of the campaign list, along with this fragment
            // as the selection listener.
            CampaignInquiryBottomSheet(ArrayList(serviceViewModel.allList), this@InquiryFragment)
                .show(parentFragmentManager, null)
        }
        tvInquirySend.setOnSingleClickListener {
            // Raw field text goes to the view model unchecked. Problems come back as the
            // InputError states handled in handleInquiryUiState.
            inquiryViewModel.sendInquiry(
                title = tvInquiryCampaign.text.toString(),
                name = etInquiryName.text.toString(),
                email = etInquiryEmail.text.toString(),
                mdn = etInquiryPhone.text.toString(),
                contents = etInquiryContent.text.toString()
            )
        }
        tvInquiryPrivacy1.setOnSingleClickListener {
            val url = getString(R.string.privacy_url)
            startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) })
        }

        // This uses a plain click listener, unlike the single-click guards above.
        clAttachRegisterContainer.setOnClickListener {
            openGallery()
        }

        // Toggles the consent flag stored in the view model and tints the box grey when off or the
        // theme color when on.
        clCheckboxContainer.setOnClickListener {
            when {
                inquiryViewModel.isPrivacyAgree -> {
                    inquiryViewModel.isPrivacyAgree = false
                    cbPrivacy.backgroundTintList =
                        ColorStateList.valueOf("#D9D9D9".toColor())
                }
                else -> {
                    inquiryViewModel.isPrivacyAgree = true
                    cbPrivacy.backgroundTintList =
                        ColorStateList.valueOf(WelmeTo.uikitConfig.titleTabColor.toColor())
                }
            }
        }
    }

    private fun showErrorCampaignUI() = with(binding) {
        // Scrolls the campaign label into view, gives the selector an error border and shows the
        // campaign hint text.
        svContainer.smoothScrollTo(0, tvInquiryCampaignTitle.top)
        tvInquiryCampaign.setBackgroundResource(R.drawable.background_white_stroke_error_radius_8dp)
        tvRegsiterCampaign.visibility = View.VISIBLE
    }

    /**
     * The default message covers a blank email. Regex failures pass regex_email_error instead, and
     * showErrorPhoneUI follows the same pattern.
     */
    private fun showErrorEmailUI(message: String = getString(R.string.input_email)) = with(binding) {
        svContainer.showInputError(etInquiryEmail, tvInputEmail, tvInquiryEmail)
        tvInputEmail.text = message
    }

    private fun showErrorPhoneUI(message: String = getString(R.string.input_phone_number)) = with(binding) {
        svContainer.showInputError(etInquiryPhone, tvInputPhone, tvInquiryPhone)
        tvInputPhone.text = message
    }

    private fun observeUserInputs() = with(binding) {
        // Each watcher is handed the whole binding rather than a single field.
        etInquiryName.addTextChangedListener(InquiryNameTextWatcher(this))
        etInquiryEmail.addTextChangedListener(InquiryEmailTextWatcher(this))
        etInquiryPhone.addTextChangedListener(InquiryPhoneTextWatcher(this))
        etInquiryContent.addTextChangedListener(InquiryContentTextWatcher(this))
    }

    /**
     * The adapter is built over the view model's attachFileUris, so the slot indexes it reports
     * are used directly on that list.
     */
    private fun setAttachFileAdapter(): AttachFileAdapter = AttachFileAdapter(
        attachFileUris = inquiryViewModel.attachFileUris,
        onClickAddAttachFile = {
            openGallery()
        },
        onClickRemoveAttachFile = { index ->
            attachFileAdapter.removeFile(position = index)

            when {
                // Once the last image is removed and every slot is null again, the placeholder box
                // returns. For example, with one image in three slots, removing it leaves all
                // three null.
                inquiryViewModel.attachFileUris.all { it == null } -> {
                    binding.clAttachRegisterContainer.visibility = View.VISIBLE
                    binding.rvAttachFile.visibility = View.GONE
                }
            }
        },
        onClickAttachFileThumbnail = { index ->
            Intent(activity, AttachFileThumbnailActivity::class.java).apply {
                // The selected slot's URI is passed as a string.
                putExtra(AttachFileThumbnailActivity.IMAGE_URI, inquiryViewModel.attachFileUris[index].toString())
            }.also {
                startActivity(it)
            }
        }
    )
}
