/*
 * Shows an image scaled to cover the view and anchored at its top, and clips drawing to a path
 * with rounded top corners. The image matrix is rebuilt whenever the frame or the drawable
 * changes. The clip path is rebuilt on every draw from the current size.
 */
package kr.welmeto.sdk.core.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kr.welmeto.sdk.R
import kotlin.math.max

/**
 * Scales the image to cover the view and keeps its top edge (the bottom is cropped), with the
 * top corners rounded by 8dp (corner_radius_8).
 */
class RoundedTopCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val cornerRadius = resources.getDimension(R.dimen.corner_radius_8)
    private val clipPath = Path()
    private val clipRect = RectF()

    init {
        // MATRIX makes ImageView draw with imageMatrix, which updateTopCropMatrix sets.
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // The matrix is computed after super.setFrame so that width and height are the new ones.
        val changed = super.setFrame(l, t, r, b)
        updateTopCropMatrix()
        return changed
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        updateTopCropMatrix()
    }

    // Also runs from the superclass constructor, before this class's fields are set.
    private fun updateTopCropMatrix() {
        val image = drawable ?: return
        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom
        if (viewWidth <= 0 || image.intrinsicWidth <= 0 || image.intrinsicHeight <= 0) return
        // The larger ratio makes the image cover both sides. For a 300x200 content area and a
        // 200x50 image, scale is max(1.5, 4) = 4, giving 800x200. x then shifts by (300 - 800) / 2
        // = -250 to center it, and y stays 0.
        val scale = max(
            viewWidth.toFloat() / image.intrinsicWidth,
            viewHeight.toFloat() / image.intrinsicHeight
        )
        imageMatrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate((viewWidth - image.intrinsicWidth * scale) / 2f, 0f)
        }
    }

    override fun onDraw(canvas: Canvas) {
        clipRect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(
            clipRect,
            floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f),
            Path.Direction.CW
        )
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
    }
}
