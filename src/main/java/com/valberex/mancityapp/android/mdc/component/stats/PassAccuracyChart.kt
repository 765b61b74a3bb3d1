/*
 * Draws a pass-accuracy ring: a full circle in a gray vertical gradient as the track, then a red
 * gradient arc over it whose sweep comes from setProgress. Both shapes share one centre and one
 * radius in dp. Their gradients are built lazily during the first draw, when the view's size is
 * known, and kept for later draws. setProgress stores the sweep and requests a redraw, so onDraw
 * only reads state.
 */
package com.valberex.mancityapp.android.mdc.component.stats

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableInt
import com.valberex.mancityapp.android.mdc.R
import com.cyralin.ui.util.dpToPx
import com.cyralin.ui.util.percentToDegrees

class PassAccuracyChart(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private companion object {
        /**
         * Angles are in degrees clockwise from three o'clock, so 266 starts the arc just before
         * twelve o'clock.
         */
        private const val INITIAL_ANGLE = 266F
        private const val CIRCLE_RADIUS = 55F
        private const val STROKE_WIDTH = 27F
    }

    private val trackStartColor = ContextCompat.getColor(getContext(), R.color.progress_gray_400)
    private val trackEndColor = ContextCompat.getColor(getContext(), R.color.progress_gray_200)
    private val progressStartColor = ContextCompat.getColor(getContext(), R.color.progress_red_500)
    private val progressEndColor = ContextCompat.getColor(getContext(), R.color.progress_red_300)
    private val trackPaint = createPaint(trackStartColor, STROKE_WIDTH)

    private val progressPaint = createPaint(progressStartColor, STROKE_WIDTH)
    private var radius = getContext().dpToPx(CIRCLE_RADIUS).toFloat()
    private val arcBounds = RectF()

    private var progressAngle: Float = 0f

    /**
     * These stay null until the first onDraw and are never rebuilt, so a later size change keeps
     * the gradient from the first size.
     */
    private var firstGradient: LinearGradient? = null
    private var secondGradient: LinearGradient? = null

    private fun applyTrackGradient() {
        if (null == firstGradient) {
            firstGradient = createGradient(trackStartColor, trackEndColor)
            trackPaint.shader = firstGradient
        }
    }

    /**
     * The gradient runs down the vertical centre line from the top edge (start colour) to the
     * bottom edge (end colour), and CLAMP holds the end colours beyond it. Width and height are
     * zero before layout, which is why this is only reached from onDraw.
     */
    private fun createGradient(startGradientColor: Int, endGradientColor: Int): LinearGradient {
        return LinearGradient(
            width.div(2).toFloat(), 0f, width.div(2).toFloat(), height.toFloat(), startGradientColor,
            endGradientColor, Shader.TileMode.CLAMP
        )
    }

    private fun createPaint(@ColorInt paintColor: Int, strokeWidth: Float): Paint {
        return Paint().apply {
            isAntiAlias = true
            color = paintColor
            style = Paint.Style.STROKE
            this.strokeWidth = context.dpToPx(strokeWidth).toFloat()
        }
    }

    private fun applyProgressGradient() {
        if (null == secondGradient) {
            secondGradient = createGradient(progressStartColor, progressEndColor)
            progressPaint.shader = secondGradient
        }
    }

    private fun drawCenteredCircle(canvas: Canvas, radius: Float, circlePaint: Paint) {
        canvas.drawCircle(width.div(2).toFloat(), height.div(2).toFloat(), radius, circlePaint)
    }

    override fun onDraw(canvas: Canvas) {
        applyTrackGradient()
        drawCenteredCircle(canvas, radius, trackPaint)
        // This is the square around the centre with side twice the radius. For example, a 400 by
        // 300 px view with a 110 px radius gives 90, 40, 310, 260.
        arcBounds.set(
            width.div(2) - radius, height.div(2) - radius, width.div(2) + radius, height.div(2)
                    + radius
        )
        applyProgressGradient()
        canvas.drawArc(arcBounds, INITIAL_ANGLE, progressAngle, false, progressPaint)
    }

    fun setProgress(progress: ObservableInt) {
        // The arc shows the complement of the value, so 70 yields the sweep for 30 percent. The
        // ObservableInt is read once here, and later changes to it draw nothing until setProgress
        // runs again.
        progressAngle = 100.minus(progress.get()).percentToDegrees()
        requestLayout()
        // The size stays the same, so the layout pass alone would not draw the new arc.
        invalidate()
    }
}
