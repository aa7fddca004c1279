/*
 * Lists the accepted image file extensions and checks a given extension against them.
 */
package kr.welmeto.sdk.feature.service.inquiry

internal enum class ImageExtension(val extension: String) {
    JPG("jpg"),
    JPEG("jpeg"),
    PNG("png"),
    WEBP("webp"),
    HEIC("heic");

    companion object {
        fun isImage(extension: String?): Boolean {
            if (extension.isNullOrBlank()) return false

            // Matching ignores case, so "PNG" matches, but a leading dot such as ".png" does not.
            return values().any { it.extension.equals(extension, true) }
        }
    }
}
