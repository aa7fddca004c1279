/*
 * Loads images into ImageViews with Glide. The thumbnail type chooses the placeholder and error
 * image and, for rounded loads, the corner radius. The type-based loadThumbnail only converts the
 * radius to pixels and defers to the pixel overload.
 */
package kr.welmeto.sdk.core.common.extension

import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kr.welmeto.sdk.R

/**
 * The kind of thumbnail: its default corner radius and the image shown while loading or on failure.
 */
enum class ThumbnailType(@DimenRes val radiusRes: Int, @DrawableRes val defaultImageRes: Int) {
    CARD(R.dimen.corner_radius_8, R.drawable.welmeto_card_default),
    ICON(R.dimen.corner_radius_10, R.drawable.welmeto_icon_default)
}

/**
 * Center-crops the image and rounds its corners by the type's radius.
 */
fun ImageView.loadThumbnail(imageUrl: String, type: ThumbnailType = ThumbnailType.CARD) {
    // getDimensionPixelSize rounds to whole pixels; for example, 8dp at density 2.0 gives 16.
    loadThumbnail(imageUrl, resources.getDimensionPixelSize(type.radiusRes), type)
}

/**
 * Center-crops the image and rounds its corners by radius, in pixels.
 */
fun ImageView.loadThumbnail(imageUrl: String, radius: Int, type: ThumbnailType) {
    // Glide.with(this) ties the request to the view's host lifecycle, and a later load into the
    // same view replaces this one.
    Glide.with(this)
        .load(imageUrl)
        .transform(CenterCrop(), RoundedCorners(radius))
        .placeholder(type.defaultImageRes)
        .error(type.defaultImageRes)
        .into(this)
}

/**
 * Loads the image as the view's scaleType shows it, without rounding.
 */
fun ImageView.loadThumbnailWithoutRadius(imageUrl: String, type: ThumbnailType = ThumbnailType.CARD) {
    Glide.with(this)
        .load(imageUrl)
        .placeholder(type.defaultImageRes)
        .error(type.defaultImageRes)
        .into(this)
}

fun ImageView.loadThumbnailWithoutRadius(uri: Uri?) {
    // No placeholder or error image is set here, unlike in the URL overloads.
    Glide.with(this).load(uri).into(this)
}

/**
 * Center-crops the image and rounds its corners by borderSize, in pixels, to fit a rounded border.
 */
fun ImageView.loadThumbnailCenterCrop(uri: Uri?, borderSize: Int) {
    Glide.with(this)
        .load(uri)
        .transform(CenterCrop(), RoundedCorners(borderSize))
        .into(this)
}

/**
 * Loads the image as a still bitmap. The paddings, in pixels, leave room above and below it;
 * Glide sizes the bitmap to the space left.
 */
fun ImageView.loadThumbnailBitmap(imageUrl: String, paddingTop: Int = 0, paddingBottom: Int = 0) {
    // Left and right padding are kept while top and bottom are replaced, so the defaults clear any
    // top or bottom padding the layout set.
    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    Glide.with(this).asBitmap().load(imageUrl).into(this)
}
