/*
 * A view that draws a framed rounded panel and leaves a transparent hole in its middle. The canvas
 * is filled with the background colour, then the outer rounded rect is drawn in the border colour
 * and an inset rounded rect in the background colour. A last rounded rect, inset further, clears
 * the centre through DST_IN.
 */
package com.valberex.mancityapp.android.homescreen

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

internal class CityPlusBackgroundDrawable @JvmOverloads constructor(
		context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

	private val backgroundColor = ContextCompat.getColor(context, R.color.city_plus_background)
	private val borderColor = ContextCompat.getColor(context, R.color.city_plus_border)
	private val borderWidth = context.resources.getDimension(R.dimen.city_plus_border_width)
	private val cornerRadius = context.resources.getDimension(R.dimen.city_plus_corner_radius)
	private val innerInset = context.resources.getDimension(R.dimen.city_plus_inner_inset)
	private val innerCornerRadius = context.resources.getDimension(R.dimen.city_plus_inner_corner_radius)
	private val paint = Paint()
	private val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

	init {
		paint.style = Paint.Style.FILL
		paint.isAntiAlias = true
		paint.isDither = true
		// Makes sure draw is not skipped.
		setWillNotDraw(false)
		// Gives the DST_IN pass its own layer, so the clear affects only this view's pixels.
		setLayerType(LAYER_TYPE_HARDWARE, null)
	}

	override fun draw(canvas: Canvas) {
		// The paint is reused between frames, so the previous frame's DST_IN must be removed
		// before the opaque passes.
		paint.xfermode = null
		canvas.drawColor(backgroundColor)
		paint.color = borderColor
		canvas.drawRoundRect(0f,
				0f,
				measuredWidth.toFloat(),
				measuredHeight.toFloat(),
				cornerRadius,
				cornerRadius,
				paint)
		paint.color = backgroundColor
		canvas.drawRoundRect(borderWidth,
				borderWidth,
				measuredWidth - borderWidth,
				measuredHeight - borderWidth,
				innerCornerRadius,
				innerCornerRadius,
				paint)
		// Punch out the inner area so only the border ring stays visible
		paint.xfermode = xfermode
		// Transparent source, so DST_IN zeroes destination alpha inside the rect; e.g. width 100,
		// borderWidth 2, innerInset 4 leaves x 6..94 clear.
		paint.color = 0
		canvas.drawRoundRect(borderWidth + innerInset,
				borderWidth + innerInset,
				measuredWidth - borderWidth - innerInset,
				measuredHeight - borderWidth - innerInset,
				innerCornerRadius,
				innerCornerRadius,
				paint)
		super.draw(canvas)
	}
}
