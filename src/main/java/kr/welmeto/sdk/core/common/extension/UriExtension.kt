/*
 * Image helpers: toFile copies whatever a content Uri points at into a timestamped file in the app
 * cache, and resizeImageFile makes a scaled copy whose longer side is targetSize. Resizing runs in
 * a fixed order: read the bounds only, work out the target size, decode with a power-of-two sample
 * size from calculateInSampleSize, undo the EXIF orientation with applyExifOrientation, scale,
 * then write a sibling file prefixed resized_ in PNG or JPEG to match the source.
 */
package kr.welmeto.sdk.core.common.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri

import java.io.File
import java.io.FileOutputStream

/**
 * Any exception while opening or copying is printed and turned into null; the millisecond
 * timestamp keeps separate calls from sharing a cache file unless two run in the same millisecond.
 */
internal fun Uri.toFile(context: Context): File? {
  val contentResolver = context.contentResolver
  val fileName = "welmeto_image_${System.currentTimeMillis()}.jpg"
  val outputFile = File(context.cacheDir, fileName)

  return try {
    contentResolver.openInputStream(this)?.use { inputStream ->
      FileOutputStream(outputFile).use { outputStream ->
        inputStream.copyTo(outputStream)
      }
    }
    outputFile
  } catch (e: Exception) {
    e.printStackTrace()
    null
  }
}

internal fun File.resizeImageFile(targetSize: Int = 1200, quality: Int = 80): File {
  // 1. 이미지 크기 확인
  val options = BitmapFactory.Options()
  // A bounds-only decode fills outWidth, outHeight and outMimeType without allocating pixels.
  options.inJustDecodeBounds = true
  BitmapFactory.decodeFile(this.absolutePath, options)

  val originalWidth = options.outWidth
  val originalHeight = options.outHeight
  val mimeType = options.outMimeType // PNG, JPEG 여부 확인
  val isPng = mimeType == "image/png"

  // 리사이징 비율 계산
  val ratio = targetSize.toFloat() / maxOf(originalWidth, originalHeight)
  // Both sides scale by the same ratio so the longer one becomes targetSize: 4000x3000 gives 0.3
  // and 1200x900, while 600x400 gives 2 and is enlarged to 1200x800.
  val newWidth = (originalWidth * ratio).toInt()
  val newHeight = (originalHeight * ratio).toInt()

  // 2. 이미지 압축을 위한 inSampleSize 적용하여 메모리 최적화
  val decodeOptions = BitmapFactory.Options()
  // Decoding at a reduced power-of-two size keeps memory low; for 4000x3000 toward 1200x900 the
  // sample size is 2, so the bitmap loaded is 2000x1500 before the exact scale.
  decodeOptions.inSampleSize = calculateInSampleSize(originalWidth, originalHeight, newWidth, newHeight)
  decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
  var bitmap = BitmapFactory.decodeFile(this.absolutePath, decodeOptions)

  // 3. 회전 설정
  val orientation = try {
    val exif = ExifInterface(this.absolutePath)
    exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
  } catch (_: Exception) {
    ExifInterface.ORIENTATION_UNDEFINED
  }
  if (orientation != ExifInterface.ORIENTATION_UNDEFINED && orientation != ExifInterface.ORIENTATION_NORMAL) {
    bitmap = bitmap.applyExifOrientation(orientation)
  }

  // 4. Bitmap 크기 조정 (90/270도 회전이면 가로세로가 바뀐다)
  val sidesSwapped = orientation in listOf(
    ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_ROTATE_270,
    ExifInterface.ORIENTATION_TRANSPOSE, ExifInterface.ORIENTATION_TRANSVERSE
  )
  val resizedBitmap = bitmap.let {
    // Width and height are swapped for quarter-turn orientations because the bitmap is already
    // rotated, so the target keeps the upright aspect ratio.
    if (sidesSwapped) Bitmap.createScaledBitmap(it, newHeight, newWidth, true)
    else Bitmap.createScaledBitmap(it, newWidth, newHeight, true)
  }

  // 5. 압축 포맷 결정
  val format = if (isPng) "png" else "jpeg"
  // 6. 리사이징된 파일 생성
  val resizedFile = File(this.parentFile, "resized_${this.nameWithoutExtension}.${format}")
  resizedFile.outputStream().use { outputStream ->
    val compressFormat = when {
      // The format follows the extension chosen from isPng, so PNG sources stay lossless PNG and
      // quality only affects JPEG output.
      resizedFile.extension.endsWith("png", ignoreCase = true) -> Bitmap.CompressFormat.PNG
      else -> Bitmap.CompressFormat.JPEG
    }
    resizedBitmap.compress(compressFormat, quality, outputStream)
  }

  // 7. 리소스 해제
  bitmap.recycle()
  resizedBitmap.recycle()

  return resizedFile
}

// 메모리 절약을 위한 inSampleSize 계산
private fun calculateInSampleSize(originalWidth: Int, originalHeight: Int, targetWidth: Int, targetHeight: Int): Int {
  var inSampleSize = 1
  if (originalHeight > targetHeight || originalWidth > targetWidth) {
    val halfHeight = originalHeight / 2
    val halfWidth = originalWidth / 2
    // Doubling stops before either half-dimension would fall below its target, so the decoded
    // bitmap is never smaller than the final size.
    while ((halfHeight / inSampleSize) >= targetHeight && (halfWidth / inSampleSize) >= targetWidth) {
      inSampleSize *= 2
    }
  }
  return inSampleSize
}

private fun Bitmap.applyExifOrientation(orientation: Int): Bitmap {
  val matrix = Matrix()
  when (orientation) {
    ExifInterface.ORIENTATION_ROTATE_90 -> {
      matrix.postRotate(90f)
    }

    ExifInterface.ORIENTATION_ROTATE_180 -> {
      matrix.postRotate(180f)
    }

    ExifInterface.ORIENTATION_ROTATE_270 -> {
      matrix.postRotate(270f)
    }

    ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
      matrix.postScale(-1f, 1f)
    }

    ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
      matrix.postScale(1f, -1f)
    }

    // Transpose and transverse are a quarter turn followed by a horizontal mirror; unknown
    // orientation values return the bitmap unchanged.
    ExifInterface.ORIENTATION_TRANSPOSE -> {
      matrix.postRotate(90f)
      matrix.postScale(-1f, 1f)
    }

    ExifInterface.ORIENTATION_TRANSVERSE -> {
      matrix.postRotate(270f)
      matrix.postScale(-1f, 1f)
    }

    else -> return this
  }
  return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}
