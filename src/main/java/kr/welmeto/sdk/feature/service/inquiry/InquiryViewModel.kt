/*
 * Checks an inquiry form, turns the form fields and the WelmeTo.config device and app values into
 * multipart text parts, and sends them through ServiceRepository with optional resized image
 * attachments. Progress and results go out as InquiryUiState values on a shared flow.
 * setProductData supplies the campaign context, and the UI sets attachFileUris and isPrivacyAgree
 * directly, all before sendInquiry reads them. sendInquiry does its work on the IO dispatcher.
 * Each outcome ends with a Finish emission, including the early return when attachments are too
 * large.
 */
package kr.welmeto.sdk.feature.service.inquiry

import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.core.common.Constants
import kr.welmeto.sdk.core.common.extension.resizeImageFile
import kr.welmeto.sdk.core.common.util.LogUtil
import kr.welmeto.sdk.data.remote.repository.service.ServiceRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class InquiryViewModel(
    private val serviceRepository: ServiceRepository = ServiceRepository()
) : ViewModel() {
    companion object {
        private val TAG = InquiryViewModel::class.java.simpleName
        /**
         * When txId equals this value, the event, tx and campaign parts are left out. txId starts
         * at 0, so those parts are sent as zeros unless setProductData passes -1.
         */
        private const val NO_CAMPAIGN: Long = -1L // 캠페인 관련 문의가 아닐 경우
        /**
         * Compared with the summed byte lengths of the resized files. The limit is decimal,
         * 10,000,000, not 10 × 1024 × 1024.
         */
        private const val MAX_ATTACH_FILE_SIZE = 10_000_000L // 10메가 바이트
    }

    private var eventId: Long = 0L
    private var productId: Long = 0L
    private var txId: Long = 0L
    /**
     * Filled by resizedImageParts and reset to 0 before each attachment pass, so it reflects only
     * the last send.
     */
    var totalAttachFileSize = 0L
        private set
    var isPrivacyAgree = false

    /**
     * No replay is configured, so a state emitted while nothing is collecting is dropped.
     */
    private val _inquiryState = MutableSharedFlow<InquiryUiState>()
    val inquiryState = _inquiryState.asSharedFlow()

    /**
     * 첨부 이미지 uri 목록
     */
    val attachFileUris = arrayListOf<Uri?>(null, null, null)

    /**
     * Accepts mobile numbers with prefix 010, 011, 016, 017, 018 or 019, optional hyphens, a 3–4
     * digit middle and a 4 digit end. For example "010-1234-5678" and "0161234567" both match.
     */
    private val phoneNumberRegex = "^01[016789]-?(\\d{3,4})-?(\\d{4})\$".toRegex()
    private val emailRegex = "^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$".toRegex()

    sealed class InquiryUiState {
        object Loading : InquiryUiState()
        object ConnectionError : InquiryUiState()
        object Inquiry : InquiryUiState()

        object InputErrorCampaign : InquiryUiState()
        object InputErrorName : InquiryUiState()
        object InputErrorEmail : InquiryUiState()
        object InputErrorEmailRegex : InquiryUiState()
        object InputErrorPhone : InquiryUiState()
        object InputErrorPhoneRegex : InquiryUiState()
        object InputErrorInquiry : InquiryUiState()
        object InputErrorPrivacy : InquiryUiState()

        data class Failed(val message: String) : InquiryUiState()
        object Exception : InquiryUiState()
        object Finish : InquiryUiState()
    }

    /**
     * resize 된 이미지 MultipartBody.Part 반환
     */
    private fun resizedImageParts(): List<MultipartBody.Part> = mutableListOf<MultipartBody.Part?>()
        .apply {
            // Each slot gives either a part or null, and the nulls are dropped by filterNotNull.
            // Empty slots therefore add neither a part nor size.
            attachFileUris.forEach { uriItem ->
                add(
                    uriItem?.let {
                        // androidx toFile throws for any URI whose scheme is not file.
                        // sendInquiry's runCatching turns that into the Exception state.
                        val file = it.toFile()
                        file.resizeImageFile().also {
                            // The size counted is the resized file's length, not the original's.
                            totalAttachFileSize += it.length()
                        }.let {
                            val requestFile: RequestBody = it.asRequestBody("image/*".toMediaType())
                            // Every image uses the same form field "images" and keeps the original
                            // file's name.
                            MultipartBody.Part.createFormData("images", file.name, requestFile)
                        }
                    }
                )
            }
        }.filterNotNull()

    /**
     * A null value becomes an empty text part. Other values use toString, so true is sent as
     * "true" and 42L as "42".
     */
    private fun Any?.toPlainRequestBody(): RequestBody {
        val requestString: String = this?.toString() ?: ""
        return requestString.toRequestBody("text/plain".toMediaType())
    }

    fun sendInquiry(
        title: String,
        name: String,
        mdn: String,
        email: String,
        contents: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Checks run in this order, and only the first failure is emitted, followed by Finish
            // at the end. The title uses isEmpty, so a title of only spaces passes, while the
            // other fields use isBlank.
            if(title.isEmpty()) {
                _inquiryState.emit(InquiryUiState.InputErrorCampaign)
            } else if(name.isBlank()) {
                _inquiryState.emit(InquiryUiState.InputErrorName)
            } else if(email.isBlank()) {
                _inquiryState.emit(InquiryUiState.InputErrorEmail)
            } else if (emailRegex.matches(email).not()) {
                _inquiryState.emit(InquiryUiState.InputErrorEmailRegex)
            } else if (mdn.isBlank()) {
                _inquiryState.emit(InquiryUiState.InputErrorPhone)
            } else if (phoneNumberRegex.matches(mdn).not()) {
                _inquiryState.emit(InquiryUiState.InputErrorPhoneRegex)
            } else if(contents.isBlank()) {
                _inquiryState.emit(InquiryUiState.InputErrorInquiry)
            } else if(isPrivacyAgree.not()) {
                _inquiryState.emit(InquiryUiState.InputErrorPrivacy)
            } else {
                // The map is mutable so that the campaign parts can be added below.
                val dataParts = mutableMapOf(
                    "title" to title.toPlainRequestBody(),
                    "contents" to contents.toPlainRequestBody(),
                    "name" to name.toPlainRequestBody(),
                    "email" to email.toPlainRequestBody(),
                    "mdn" to mdn.toPlainRequestBody(),
                    "app_id" to WelmeTo.config.appId.toPlainRequestBody(),
                    "udid" to WelmeTo.config.gaid.toPlainRequestBody(),
                    "u_id" to WelmeTo.config.uid.toPlainRequestBody(),
                    "d_type" to WelmeTo.config.deviceType.toPlainRequestBody(),
                    "os_type" to WelmeTo.config.osType.toPlainRequestBody(),
                    "bundle" to WelmeTo.config.bundle.toPlainRequestBody(),
                    "app_ver" to WelmeTo.config.appVersion.toPlainRequestBody(),
                    "sdk_ver" to WelmeTo.config.sdkVersion.toPlainRequestBody(),
                    "os_ver" to WelmeTo.config.osVersion.toPlainRequestBody(),
                    "make" to WelmeTo.config.make.toPlainRequestBody(),
                    "model" to WelmeTo.config.deviceModelName.toPlainRequestBody(),
                    "cc" to WelmeTo.config.countryCode.toPlainRequestBody(),
                    "language" to WelmeTo.config.language.toPlainRequestBody(),
                    "carrier" to WelmeTo.config.carrier.toPlainRequestBody(),
                    "conn_type" to WelmeTo.config.connectionType.toPlainRequestBody(),
                    "root" to WelmeTo.config.isRooted.toPlainRequestBody(),
                    "emulator" to WelmeTo.config.isEmulator.toPlainRequestBody(),
                    "usim" to WelmeTo.config.hasSIM.toPlainRequestBody()
                )

                if(txId != NO_CAMPAIGN) {
                    dataParts["event_id"] = eventId.toPlainRequestBody()
                    dataParts["tx_id"] = txId.toPlainRequestBody()
                    dataParts["campaign_id"] = productId.toPlainRequestBody()
                }

                // Catches failures from file conversion, resizing and the repository call alike,
                // so the coroutine does not crash.
                runCatching {
                    _inquiryState.emit(InquiryUiState.Loading)

                    // 첨부 파일 미첨부시 일반 문의하기
                    attachFileUris[0]?.let {
                        // Only slot 0 decides whether images are sent. If slot 0 is null, a plain
                        // inquiry goes out even when later slots hold URIs.
                        totalAttachFileSize = 0

                        // 첨부파일 존재시 사이즈 체크하여 10mb 초과시 요청 하지 않음
                        resizedImageParts().takeIf { totalAttachFileSize <= MAX_ATTACH_FILE_SIZE }?.let {
                            serviceRepository.sendInquiry(dataParts, it)
                        } ?: run {
                            _inquiryState.emit(InquiryUiState.Failed("File size limit exceeded"))
                            _inquiryState.emit(InquiryUiState.Finish)
                            // Leaving the launch here skips both the result handling and the final
                            // Finish, which is why Finish is emitted just above.
                            return@launch
                        }
                    } ?: serviceRepository.sendInquiry(map =  dataParts)
                }.onSuccess { result ->
                    when (result.result) {
                        // SUCCESS_CODE means success. For codes 600–699 the server message is shown.
                        // Any other code is only logged.
                        Constants.SUCCESS_CODE -> {
                            _inquiryState.emit(InquiryUiState.Inquiry)
                        }
                        in Constants.ERROR_CODE_RANGE_600_TO_699 -> {
                            _inquiryState.emit(InquiryUiState.Failed(result.message))
                        }
                        else -> {
                            LogUtil.d(TAG, result.message)
                            _inquiryState.emit(InquiryUiState.Exception)
                        }
                    }

                    // Logged after the state is emitted, whatever the result code.
                    LogUtil.p(TAG, "[sendInquiry] response : $result")
                }.onFailure {
                    LogUtil.d(TAG, "[sendInquiry] throwable : ${it.message}")

                    // UnknownHostException is raised when the host name can't be resolved, for
                    // example when offline, and maps to ConnectionError. Every other throwable
                    // maps to Exception.
                    when (it) {
                        is UnknownHostException -> {
                            _inquiryState.emit(InquiryUiState.ConnectionError)
                        }
                        else -> {
                            _inquiryState.emit(InquiryUiState.Exception)
                        }
                    }
                }
            }

            // Reached after a validation error, a success or a failure, so the UI can clear
            // Loading in each of these cases.
            _inquiryState.emit(InquiryUiState.Finish)
        }
    }

    /**
     * Stores the campaign context that the next sendInquiry uses. Pass -1 as txId for a
     * non-campaign inquiry.
     */
    fun setProductData(
        eventId: Long,
        productId: Long,
        txId: Long
    ) {
        this.eventId = eventId
        this.productId = productId
        this.txId = txId
    }
}
