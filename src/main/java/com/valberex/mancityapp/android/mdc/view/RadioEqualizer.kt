/*
 * Draws two side-by-side vertical bars whose heights bounce on an endless loop. onMeasure fixes
 * each bar's left, right and bottom edges. An animator drives applyAnimatedValue, which moves only
 * each bar's top edge and invalidates the view. onDraw paints the two rects in their own colors.
 * The animator starts on attach and is cancelled on detach, and bar heights use values set in
 * onMeasure, so they only make sense after a measure pass.
 */
package com.valberex.mancityapp.android.mdc.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.valberex.mancityapp.android.mdc.R.color as MdcColors
import kotlin.math.sin

class RadioEqualizer
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr) {

    private val leftBar: RectF = RectF()
    private val rightBar: RectF = RectF()
    private val barPaint: Paint = Paint().apply {
        isAntiAlias = true
    }
    private var bottomPadding = 0.0f

    @ColorInt
    private var firstColor = Color.WHITE

    @ColorInt
    private var secondColor = Color.WHITE

    // Declared after the rects, so the update listener created here only refers to fields that are
    // already initialised.
    private val animator: ValueAnimator = createAnimator()

    init {
        firstColor = ContextCompat.getColor(context, MdcColors.equalizerBarPrimary)
        secondColor = ContextCompat.getColor(context, MdcColors.equalizerBarSecondary)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After a detach the animator is cancelled and no longer started, so a later attach starts
        // it again from the beginning of its cycle.
        if (!animator.isStarted) animator.start()
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops update callbacks from invalidating a view that is no longer on screen.
        animator.cancel()
        super.onDetachedFromWindow()
    }

    private fun createAnimator(): ValueAnimator {
        return ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            // One linear 0 to 1 pass every 1500 ms, repeated forever. The update code maps this to
            // a time from 0 to π, and every sine term completes whole cycles over it, so each
            // repeat joins the last frame without a jump.
            duration = 1500
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { applyAnimatedValue(it) }
        }
    }

    private fun applyAnimatedValue(valueAnimator: ValueAnimator) {
        // Sums of sine waves give each bar an irregular bounce
        val time = (valueAnimator.animatedValue as Float) * Math.PI
        var left = sin(4 * time)
        left += sin(2 * time) / 2

        var right = sin(1 + 2 * time) / 4
        right += sin(2 * (1 + 2 * time)) / 8
        right += 0.5
        right -= sin(4 * (1 + 2 * time)) / 8

        // Both results are fractions of the usable height. Left stays strictly between 0.125 and
        // 0.875; at time 0 it is exactly 0.5. Right stays within 0.5 ± 0.5.
        val shrinked = left / 4 + 0.5
        val rightShrinked = right

        // The usable height is 60% of the view, because bottomPadding is 20%. For a 100 px tall
        // view, the bottom is at 80 and a fraction of 0.5 puts the top at 80 - 30 = 50.
        leftBar.top = leftBar.bottom - (shrinked).toFloat() * (measuredHeight - 2 * bottomPadding)
        rightBar.top = rightBar.bottom - (rightShrinked).toFloat() * (measuredHeight - 2 * bottomPadding)
        invalidate()
    }

    override fun onDraw(displayCanvas: Canvas?) {
        super.onDraw(displayCanvas)
        val canvas = displayCanvas ?: return
        // One Paint is shared by both bars, so its color is set before each draw.
        barPaint.color = firstColor
        canvas.drawRect(leftBar, barPaint)
        barPaint.color = secondColor
        canvas.drawRect(rightBar, barPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val rightBarOffset = measuredWidth / 2.0f
        val outerScalePercent = 0.12f
        val padding = .04f * measuredWidth
        bottomPadding = measuredHeight * 0.2f
        // The top edge is kept as it is, so a re-measure does not reset the current bounce. For a
        // width of 100, the left bar spans 12 to 46 and the right bar spans 54 to 88, leaving an 8
        // px gap around the centre.
        leftBar.set(outerScalePercent * measuredWidth, leftBar.top, rightBarOffset - padding, measuredHeight - bottomPadding)
        rightBar.set(rightBarOffset + padding, rightBar.top, measuredWidth - outerScalePercent * measuredWidth, measuredHeight - bottomPadding)
    }
}
