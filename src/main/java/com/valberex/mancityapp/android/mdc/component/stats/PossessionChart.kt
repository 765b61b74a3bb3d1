/*
 * Draws a possession ring in layers: a black outer circle, a team-coloured ring at the same
 * radius, an arc in the other team's colour whose sweep comes from setProgress, and two small
 * circles at the centre. The team paints do not exist until setColorsForHomeTeam first runs, so
 * before that onDraw draws only the outer circle. setColorsForHomeTeam creates or recolours those
 * paints, and setProgress sets the sweep. Both request a new layout, and setProgress also
 * invalidates.
 */
package com.valberex.mancityapp.android.mdc.component.stats

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.databinding.BindingMethods
import com.valberex.mancityapp.android.mdc.R
import com.cyralin.ui.extensions.getColorCompat
import com.cyralin.ui.util.dpToPx
import com.cyralin.ui.util.percentToDegrees

@BindingMethods
class PossessionChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private companion object {
        /**
         * 268 degrees, measured clockwise from three o'clock, starts the arc just before twelve
         * o'clock. The background ring's stroke is STROKE_WIDTH minus STROKE_WIDTH_BY, which is 54
         * dp.
         */
        private const val INITIAL_ANGLE = 268F
        private const val CIRCLE_RADIUS = 60F
        private const val STROKE_WIDTH = 60F
        private const val STROKE_WIDTH_BY = 6F
    }

    private val ringColor = context.getColorCompat(R.color.background_black)
    private val accentColor = context.getColorCompat(R.color.progress_gray_400)

    private val awayColor = context.getColorCompat(R.color.away_team_color)
    private val homeColor = context.getColorCompat(R.color.home_team_color)

    private var outerPaint: Paint = createPaint(ringColor, STROKE_WIDTH)
    private var midPaint: Paint = createPaint(ringColor, STROKE_WIDTH)
    private var innerPaint: Paint = createPaint(accentColor, STROKE_WIDTH)
    private var ringRadius = context.dpToPx(CIRCLE_RADIUS).toFloat()
    private var backgroundCirclePaint: Paint? = null
    private var progressCirclePaint: Paint? = null
    private val arcBounds: RectF = RectF()
    private var progressSweep: Float = 0f

    private fun createPaint(@ColorInt paintColor: Int, strokeWidth: Float): Paint {
        return Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
            color = paintColor
            style = Paint.Style.STROKE
            this.strokeWidth = context.dpToPx(strokeWidth).toFloat()
        }
    }

    private fun drawCenteredCircle(canvas: Canvas, radius: Float, circlePaint: Paint?) {
        circlePaint?.let {
            canvas.drawCircle(
                width.div(2).toFloat(),
                height.div(2).toFloat(), radius, it
            )
        }
    }

    /**
     * This creates the paint on the first call and only recolours it afterwards, so its stroke
     * width is fixed when it is created; the progress paint below works the same way.
     */
    private fun setBackgroundCircleColor(@ColorInt color: Int) {
        backgroundCirclePaint?.also {
            it.color = color
        } ?: run {
            backgroundCirclePaint = createPaint(color, STROKE_WIDTH - STROKE_WIDTH_BY)
        }
    }

    private fun setProgressCircleColor(@ColorInt color: Int) {
        progressCirclePaint?.also {
            it.color = color
        } ?: run {
            progressCirclePaint = createPaint(color, 55F)
        }
    }

    override fun onDraw(canvas: Canvas) {
        drawCenteredCircle(canvas, ringRadius, outerPaint)

        drawCenteredCircle(canvas, ringRadius, backgroundCirclePaint)

        arcBounds.set(
            width.div(2) - ringRadius, height.div(2) - ringRadius, width.div(2) + ringRadius,
            height.div(2) + ringRadius
        )
        // The arc and the centre circles wait for the progress paint. The centre radii 28 and 23
        // are passed as pixels, while their strokes are converted from dp.
        progressCirclePaint?.let {
            canvas.drawArc(arcBounds, INITIAL_ANGLE, progressSweep, false, it)
            drawCenteredCircle(canvas, 28F, midPaint)
            drawCenteredCircle(canvas, 23F, innerPaint)
        }
    }

    /**
     * The ring gets the home colour in a home game and the away colour otherwise, and the arc
     * always takes the other one.
     */
    fun setColorsForHomeTeam(isHomeGame: Boolean) {
        if (isHomeGame) {
            setBackgroundCircleColor(homeColor)
            setProgressCircleColor(awayColor)
        } else {
            setBackgroundCircleColor(awayColor)
            setProgressCircleColor(homeColor)
        }
        requestLayout()
    }

    fun setProgress(progress: Int) {
        // Values below 14 use the plain conversion, and 14 and above get 2 extra degrees, so 50
        // sweeps percentToDegrees of 50 plus 2.
        progressSweep =
            if (progress < 14) progress.percentToDegrees() else progress.percentToDegrees() + 2
        requestLayout()
        // The size stays the same, so the layout pass alone would not draw the new arc.
        invalidate()
    }
}
