/*
 * Full-screen preview of one image whose URI string arrives in the IMAGE_URI extra. The image sits
 * under a header colored from WelmeTo.uikitConfig, and the header's back button closes the screen.
 */
package kr.welmeto.sdk.feature.service.inquiry

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.core.net.toFile
import androidx.core.net.toUri
import kr.welmeto.sdk.WelmeTo
import kr.welmeto.sdk.core.base.BaseActivity
import kr.welmeto.sdk.core.common.extension.loadThumbnailWithoutRadius
import kr.welmeto.sdk.core.common.extension.resizeImageFile
import kr.welmeto.sdk.core.common.extension.toColor
import kr.welmeto.sdk.databinding.ActivityAttachFileThumbnailActivtyBinding

class AttachFileThumbnailActivity : BaseActivity<ActivityAttachFileThumbnailActivtyBinding>() {

    companion object {
        /**
         * Intent extra key that holds the image URI as a string.
         */
        const val IMAGE_URI = "image_uri"
    }

    override fun bindingFactory() = ActivityAttachFileThumbnailActivtyBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 헤더 색상 설정
        binding.clAttachFileThumbnailHeader.setBackgroundColor(WelmeTo.uikitConfig.titleBgColor.toColor())
        // The back icon takes the title font color, matching the header background set just above.
        binding.ivAttachFileThumbnailBack.imageTintList = ColorStateList.valueOf(WelmeTo.uikitConfig.titleFontColor.toColor())
        // Back closes only this activity, returning to whichever screen launched it.
        binding.ivAttachFileThumbnailBack.setOnClickListener { finish() }

        // 이미지 설정
        binding.ivUriThumbnail.loadThumbnailWithoutRadius(
            uri = intent.getStringExtra(IMAGE_URI)?.toUri()?.toFile()?.resizeImageFile()?.toUri()
        )
    }
}
