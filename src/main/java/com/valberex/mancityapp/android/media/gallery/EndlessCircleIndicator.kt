/*
 * Extends the dot row for pagers with more than seven pages by showing only a sliding window of
 * dots: dots near the window's ends are shrunk and dots outside it are hidden. initPageState caps
 * the base class page count at seven, while totalCount keeps the real size. buildIndicators moves
 * the window through updateWindow and builds one entry per page. Animation then blends position,
 * size and colour between the list captured before a change and the list built for the target.
 * With seven pages or fewer, the base drawing and animation are used.
 */
package com.valberex.mancityapp.android.media.gallery

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet

class EndlessCircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CircleIndicator(context, attrs, defStyle) {

    companion object {
        private const val MAX_VISIBLE_ITEMS = 7
    }

    /**
     * True only when the page count exceeds MAX_VISIBLE_ITEMS; it chooses between windowed drawing
     * and the base drawing.
     */
    private var endless = false

    /**
     * Inclusive page indices of the visible window; windowSize is recomputed from them after every
     * window update.
     */
    private var windowStart = 0
    private var windowEnd = 0
    private var windowSize = 0

    /**
     * Real number of pages, whereas the base pageCount holds at most seven.
     */
    private var totalCount = 0

    private var startIndicators = emptyList<IndicatorDTO>()
    private var endIndicators = emptyList<IndicatorDTO>()

    /**
     * These are read after the base init has loaded the attribute sizes, so they are 30% and 60%
     * of the inactive size: 1.2 px and 2.4 px for a 4 px dot.
     */
    private var edgeSizePx = inactiveIndicatorSizePx * 0.3f
    private var mediumSizePx = inactiveIndicatorSizePx * 0.6f

    /**
     * Dots outside the window get transparentColor, which onDraw skips.
     */
    private fun colorFor(index: Int, currentIndex: Int): Int = when (index) {
        currentIndex -> activeColor
        in windowStart..windowEnd -> inactiveColor
        else -> transparentColor
    }

    /**
     * Positions are relative to windowStart, so pages before the window come out negative.
     */
    private fun positionOf(index: Int): Float = (index - windowStart) * indicatorDelta

    /**
     * Checks run from top to bottom, so the current page always gets the active size. Example: a
     * 5-wide window 0..4 with page 1 current gives inactive, active, inactive, medium and edge
     * sizes.
     */
    private fun sizeOf(index: Int, currentIndex: Int): Float = when {
        index == currentIndex -> activeIndicatorSizePx
        index < windowStart || index > windowEnd -> edgeSizePx
        windowSize == 7 && (index == windowStart || index == windowEnd) -> edgeSizePx
        windowSize == 7 && (index == windowStart + 1 || index == windowEnd - 1) -> mediumSizePx
        windowSize == 6 -> {
            when {
                windowStart == 0 -> when (index) {
                    0, windowEnd - 1 -> mediumSizePx
                    windowEnd -> edgeSizePx
                    else -> inactiveIndicatorSizePx
                }
                index == windowStart -> edgeSizePx
                index == windowStart + 1 || index == windowEnd -> mediumSizePx
                else -> inactiveIndicatorSizePx
            }
        }
        windowSize == 5 -> {
            when {
                windowStart == 0 -> when (index) {
                    windowEnd -> edgeSizePx
                    windowEnd - 1 -> mediumSizePx
                    else -> inactiveIndicatorSizePx
                }
                index == windowStart -> edgeSizePx
                index == windowStart + 1 -> mediumSizePx
                else -> inactiveIndicatorSizePx
            }
        }
        else -> inactiveIndicatorSizePx
    }

    private fun buildIndicators(currentIndex: Int): List<IndicatorDTO> {
        // The sign of direction tells updateWindow which way the user moved, so this must run
        // before selectedIndicatorIndex is updated.
        val direction = currentIndex - selectedIndicatorIndex
        updateWindow(currentIndex, direction)
        // A window starting at page 0 is shorter than seven, so it is pushed right by the missing
        // slots: a 5-wide window starts two slots in.
        val firstPosition = indicatorDelta / 2 +
            if (windowStart == 0) (MAX_VISIBLE_ITEMS - windowSize) * indicatorDelta else 0f
        return (0 until totalCount).map { index ->
            IndicatorDTO(
                position = positionOf(index) + firstPosition,
                size = sizeOf(index, currentIndex),
                color = colorFor(index, currentIndex),
            )
        }
    }

    /**
     * Slides the window only when the page nears an edge. With 20 pages and window 0..4, moving
     * forward to 3 gives 0..5, then to 4 gives 0..6, then to 5 gives 1..7; going back to 2 from
     * 1..7 gives 0..6. Other moves leave the window unchanged.
     */
    private fun updateWindow(currentIndex: Int, direction: Int) {
        when {
            currentIndex == 0 -> {
                windowStart = 0
                windowEnd = currentIndex + 4
            }
            currentIndex == totalCount - 1 -> {
                windowStart = currentIndex - 4
                windowEnd = currentIndex
            }
            direction >= 0 && currentIndex >= windowEnd - 1 -> {
                windowEnd = minOf(totalCount - 1, currentIndex + 2)
                windowStart = maxOf(currentIndex - 4, windowStart)
            }
            direction < 0 && currentIndex <= windowStart + 1 -> {
                windowStart = maxOf(currentIndex - 2, 0)
                windowEnd = minOf(currentIndex + 4, windowEnd)
            }
        }
        windowSize = windowEnd - windowStart + 1
    }

    /**
     * Whatever frame was last drawn stays in indicatorsData and becomes the start of the next
     * animation through prepareAnimation.
     */
    override fun snapToTarget() {
        // A cancelled animation does not snap to the target here.
    }

    /**
     * The start list is whatever is currently drawn, built here only if nothing has been drawn
     * yet. Building for the target also moves the window, so it must come second.
     */
    override fun prepareAnimation() {
        if (indicatorsData.isEmpty()) {
            indicatorsData = buildIndicators(selectedIndicatorIndex)
        }
        startIndicators = indicatorsData
        endIndicators = buildIndicators(targetIndex)
    }

    override fun updateIndicators(animator: ValueAnimator) {
        // Falls back to the base animation unless both captured lists cover every page, because
        // the blending below indexes into them by page.
        if (!endless || startIndicators.size != totalCount || endIndicators.size != totalCount) {
            super.updateIndicators(animator)
            return
        }
        val progressValue = animator.animatedValue as Float
        // Any dot whose blended position leaves the strip's width is hidden for that frame.
        val offscreenPositionThreshold = indicatorsRectF.width()
        indicatorsData = (0 until totalCount).map { index ->
            val offset = interpolatePosition(index, progressValue)
            IndicatorDTO(
                position = offset,
                size = interpolateSizeAt(index, progressValue),
                color = interpolateColorAt(index, offset, progressValue, offscreenPositionThreshold),
            )
        }
        invalidate()
    }

    private fun interpolatePosition(index: Int, progress: Float): Float {
        val startPosition = startIndicators[index].position
        return startPosition + progress * (endIndicators[index].position - startPosition)
    }

    private fun interpolateSizeAt(index: Int, progress: Float): Float {
        val startSize = startIndicators[index].size
        return startSize + progress * (endIndicators[index].size - startSize)
    }

    private fun interpolateColorAt(
        index: Int,
        interpolatedPosition: Float,
        progress: Float,
        maxPosition: Float
    ): Int {
        // if the indicator would be positioned outside of the view bounds, make it invisible
        if (interpolatedPosition < 0f || interpolatedPosition > maxPosition) {
            return transparentColor
        }

        val startColor = startIndicators[index].color
        val endColor = endIndicators[index].color
        return argbEvaluator.evaluate(progress, startColor, endColor) as Int
    }

    /**
     * The base class sees at most seven pages, which sizes the strip to seven slots, and the
     * window resets to the first five pages.
     */
    override fun initPageState(dataSetSize: Int, currentPagerIndex: Int) {
        val visibleSize = minOf(dataSetSize, MAX_VISIBLE_ITEMS)
        super.initPageState(visibleSize, currentPagerIndex)

        endless = false
        totalCount = dataSetSize
        if (dataSetSize <= MAX_VISIBLE_ITEMS) return

        endless = true
        windowStart = 0
        windowEnd = 4
    }

    /**
     * buildIndicators runs before the indices change, because its window step reads the old
     * selectedIndicatorIndex. Example: with 20 pages and a fresh 0..4 window, jumping forward to
     * 10 gives the window 6..12.
     */
    override fun setIndicatorPosition(newPosition: Int) {
        if (!endless) {
            super.setIndicatorPosition(newPosition)
            return
        }
        indicatorsData = buildIndicators(newPosition)
        invalidate()
        targetIndex = newPosition
        selectedIndicatorIndex = newPosition
    }
}
