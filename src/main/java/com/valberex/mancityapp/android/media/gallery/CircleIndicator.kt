/*
 * Draws a horizontal row of dots, one per page, and keeps it in step with a ViewPager2.
 * setUpWithViewPager2 registers a page callback and seeds state through setupIndicators. Each
 * selected page then either rebuilds the dots at once or starts a 250 ms animator whose frames
 * rebuild indicatorsData, blending sizes and colours between selectedIndicatorIndex and
 * targetIndex. onDraw only reads indicatorsData and indicatorsRectF, which onMeasure and
 * setupIndicators keep centred. Open hooks (initPageState, updateRectBounds, setIndicatorPosition,
 * prepareAnimation, updateIndicators, snapToTarget, finishAnimation) let subclasses replace how
 * the dot list is built.
 */
package com.valberex.mancityapp.android.media.gallery

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.valberex.mancityapp.android.log.McLog
import com.valberex.mancityapp.android.media.R
import com.cyralin.ui.util.dpToPx
import com.cyralin.ui.util.dpToPxInt

/**
 * [CircleIndicator] can be used as ui element for PagerIndicator.
 * It supports animation and also draws indicator item only if needed.
 */
open class CircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Page the dots are drawn for, and the start point of any animation; targetIndex is where the
     * running or last animation ends. setIndicatorPosition, initPageState and finishAnimation set
     * both to the same value.
     */
    protected var selectedIndicatorIndex = 0
    protected var targetIndex = 0
    /**
     * Number of dots built and laid out; a subclass may make it smaller than the adapter's item
     * count through initPageState.
     */
    private var pageCount = 0

    /**
     * List of objects representing current state of indicators (to be drawn).
     * Initialized with empty list. By changing it, drawing can be changed dynamically.
     */
    protected var indicatorsData: List<IndicatorDTO> = emptyList()

    /**
     * Color interpolation Evaluator
     */
    protected val argbEvaluator = ArgbEvaluatorCompat()

    /**
     * Indicator provisioner rect, used in measuring methods
     */
    protected val indicatorsRectF = RectF()

    private val paint = Paint()

    private var indicatorAnimator: ValueAnimator = createAnimator()

    /**
     * Lazy, so one instance serves every setUpWithViewPager2 call, which lets the unregister there
     * remove an earlier registration.
     */
    private val viewPager2OnPageChangeCallback: ViewPager2.OnPageChangeCallback by lazy { createPageChangeCallback() }

    protected var activeIndicatorSizePx: Float = 0f
    protected var inactiveIndicatorSizePx: Float = 0f
    private var indicatorSpacingPx: Float = 0f

    protected var activeColor: Int = 0
    protected var inactiveColor: Int = 0

    private var animationDisabled: Boolean = false

    protected var indicatorDelta: Float = 0f
    /**
     * Colour that marks a dot as hidden: onDraw skips any entry whose colour matches it exactly.
     */
    protected var transparentColor: Int = 0

    init {

        context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator).apply {
            activeIndicatorSizePx = getDimension(
                R.styleable.CircleIndicator_activeIndicatorSize, context.dpToPx(5f).toFloat()
            )

            inactiveIndicatorSizePx = getDimension(
                R.styleable.CircleIndicator_inactiveIndicatorSize, context.dpToPx(4f).toFloat()
            )

            indicatorSpacingPx = getDimension(
                R.styleable.CircleIndicator_indicatorSpacing, context.dpToPxInt(5).toFloat()
            )

            activeColor = getColor(
                R.styleable.CircleIndicator_activeColor, ContextCompat.getColor(context, R.color.circle_indicator_active)
            )

            inactiveColor = getColor(
                R.styleable.CircleIndicator_inactiveColor, ContextCompat.getColor(context, R.color.circle_indicator_inactive)
            )

            // The attribute is stated positively (animationEnabled, default true), so it is
            // negated here; false makes every page change jump straight to the new dot.
            animationDisabled = !getBoolean(R.styleable.CircleIndicator_animationEnabled, true)

            recycle()
        }

        // Width of one dot slot: the active diameter plus spacing, so a full-size dot never
        // touches its neighbour. With the defaults, 5 dp + 5 dp gives a 10 dp slot.
        indicatorDelta = activeIndicatorSizePx + indicatorSpacingPx

        paint.isAntiAlias = true
    }


    /**
     * Colour of one dot at a given progress: the outgoing dot fades from active to inactive, the
     * incoming dot does the reverse, and all others stay inactive.
     */
    private fun interpolateColor(
        index: Int,
        currentIndex: Int,
        targetIndex: Int,
        progress: Float
    ): Int {
        return when (index) {
            currentIndex -> {
                return argbEvaluator.evaluate(progress, activeColor, inactiveColor) as Int
            }
            targetIndex -> argbEvaluator.evaluate(progress, inactiveColor, activeColor) as Int
            else -> inactiveColor
        }
    }

    /**
     * Diameter at a given progress, mirroring interpolateColor: with 4 px inactive and 5 px
     * active, at progress 0.25 the target dot is 4.25 px and the outgoing dot is 4.75 px.
     */
    private fun interpolateSize(
        index: Int,
        currentIndex: Int,
        targetIndex: Int,
        progress: Float
    ): Float {
        return when (index) {
            targetIndex -> inactiveIndicatorSizePx + progress * (activeIndicatorSizePx - inactiveIndicatorSizePx)
            currentIndex -> inactiveIndicatorSizePx + (1f - progress) * (activeIndicatorSizePx - inactiveIndicatorSizePx)
            else -> inactiveIndicatorSizePx
        }
    }

    /**
     * Progress runs from 0 to 1 over 250 ms with easing, and each frame rebuilds the dots through
     * updateIndicators.
     */
    private fun createAnimator(): ValueAnimator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 250L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { updateIndicators(it) }
            // A cancel snaps to the target; the platform then also reports the end, so
            // finishAnimation in the next listener still runs.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = snapToTarget()
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationStart(animation: Animator) = Unit
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) = finishAnimation()
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationStart(animation: Animator) = Unit
            })
        }
    }

    /**
     * Resolves a measure spec: EXACTLY keeps the given size, AT_MOST takes the smaller of desired
     * and allowed, and any other mode takes the desired size. For desired 40 under AT_MOST 30 the
     * result is 30, and a warning is logged.
     */
    private fun measureDimension(desiredSize: Int, measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        var size = MeasureSpec.getSize(measureSpec)
        when (mode) {
            MeasureSpec.EXACTLY -> size = size
            MeasureSpec.AT_MOST -> size = minOf(desiredSize, size)
            else -> size = desiredSize
        }

        if (size < desiredSize) {
            McLog.instance.logWarning("CircleIndicator view too small, the content might get cut! size: $size < desiredSize: $desiredSize")
        }
        return size
    }

    /**
     * initPageState must run first, because the rect bounds and the dot list both read the page
     * count it stores.
     */
    private fun setupIndicators(pageCount: Int, currentPageIndex: Int) {
        initPageState(pageCount, currentPageIndex)

        updateRectBounds(pageCount)

        setIndicatorPosition(currentPageIndex)
    }

    /**
     * Cancelling before targetIndex is overwritten lets the cancel path settle on the previous
     * target, so the new animation starts from where the last one was heading.
     */
    private fun animateToPosition(position: Int) {
        indicatorAnimator.cancel()

        targetIndex = position

        // Runs after targetIndex is set, so a subclass can capture both ends of the animation
        // before the first frame.
        prepareAnimation()

        indicatorAnimator.start()
    }

    private fun createPageChangeCallback(): ViewPager2.OnPageChangeCallback {
        return object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setSelectedIndex(position)
            }
        }
    }

    private fun setSelectedIndex(newSelectedIndicatorIndex: Int) {
        // Compared with targetIndex rather than selectedIndicatorIndex, so a repeated selection of
        // the page already being animated to does not restart the animation.
        if (newSelectedIndicatorIndex == targetIndex) return

        if (animationDisabled) {
            setIndicatorPosition(newSelectedIndicatorIndex)
        } else {
            animateToPosition(newSelectedIndicatorIndex)
        }
    }

    // ------------------------ open ------------------------------

    protected open fun updateRectBounds(visibleIndicatorCount: Int) {
        // Centres a strip of visibleIndicatorCount slots horizontally over the full measured
        // height. With width 200, a 10 px slot and 5 dots, the strip spans 75 to 125.
        indicatorsRectF.set(
            (measuredWidth - (indicatorDelta * visibleIndicatorCount)) / 2,
            0f,
            (measuredWidth + (indicatorDelta * visibleIndicatorCount)) / 2,
            measuredHeight.toFloat()
        )
    }

    protected open fun snapToTarget() {
        setIndicatorPosition(targetIndex)
        selectedIndicatorIndex = targetIndex
    }

    protected open fun finishAnimation() {
        selectedIndicatorIndex = targetIndex
    }

    protected open fun prepareAnimation() = Unit

    protected open fun updateIndicators(animator: ValueAnimator) {
        val progressRaw = animator.animatedValue as Float
        val newList = mutableListOf<IndicatorDTO>()
        // Each dot's centre sits in the middle of its slot, measured from the strip's left edge:
        // with a 10 px slot, dots 0, 1 and 2 sit at 5, 15 and 25.
        for (i in 0 until pageCount) {
            newList.add(
                IndicatorDTO(
                    position = i * indicatorDelta + indicatorDelta / 2,
                    size = interpolateSize(
                        i,
                        selectedIndicatorIndex,
                        targetIndex,
                        progressRaw
                    ),
                    color = interpolateColor(
                        i,
                        selectedIndicatorIndex,
                        targetIndex,
                        progressRaw
                    )
                )
            )
        }
        indicatorsData = newList
        invalidate()
    }

    /**
     * Stores the page count and the selected index the indicator is drawn for.
     *
     * @param dataSetSize New data set size
     * @param currentPagerIndex Currently selected index of RV pager
     */
    protected open fun initPageState(dataSetSize: Int, currentPagerIndex: Int) {
        pageCount = dataSetSize
        selectedIndicatorIndex = currentPagerIndex
        targetIndex = currentPagerIndex
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The save/restore pair limits the RTL mirror to this draw pass.
        canvas.save()

        // In RTL layouts the canvas is flipped around the view centre, so dot 0 is drawn at the
        // right.
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL)
            canvas.scale(-1f, 1f, width / 2f, height.toFloat() / 2f)

        // The strip's top is 0, so half its height is the vertical centre of the measured height.
        val indicatorYPos = indicatorsRectF.height() / 2f

        indicatorsData.forEach {
            if (it.color == transparentColor) return@forEach
            val xPos = indicatorsRectF.left + it.position

            paint.color = it.color

            // size holds a diameter, so it is halved to get the radius.
            canvas.drawCircle(xPos, indicatorYPos, it.size / 2f, paint)
        }

        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The desired size comes only from the minimum size and padding, not from the dot count,
        // so wrap_content does not widen as pages are added.
        val desiredWidth = suggestedMinimumWidth + paddingLeft + paddingRight
        val desiredHeight = suggestedMinimumHeight + paddingTop + paddingBottom

        val measuredWidth = measureDimension(desiredWidth, widthMeasureSpec)
        val measuredHeight = measureDimension(desiredHeight, heightMeasureSpec)


        setMeasuredDimension(measuredWidth, measuredHeight)

        // Bounds are recomputed here because they depend on measuredWidth, which is known only
        // after setMeasuredDimension.
        updateRectBounds(pageCount)
    }

    /**
     * Builds the resting state without animation: only newPosition gets the active size and
     * colour, and both indices are set to it, so the next animation starts from here.
     */
    protected open fun setIndicatorPosition(newPosition: Int) {
        val newList = mutableListOf<IndicatorDTO>()
        for (i in 0 until pageCount) {
            newList.add(
                IndicatorDTO(
                    position = i * indicatorDelta + indicatorDelta / 2,
                    size = if (i == newPosition) activeIndicatorSizePx else inactiveIndicatorSizePx,
                    color = if (i == newPosition) activeColor else inactiveColor,
                )
            )
        }
        indicatorsData = newList
        invalidate()

        selectedIndicatorIndex = newPosition
        targetIndex = newPosition
    }

    /**
     * Additional method to auto register [ViewPager2.OnPageChangeCallback] callbacks in [ViewPager2] instance
     *
     * @param viewPager2 instance of [ViewPager2]
     */
    fun setUpWithViewPager2(viewPager2: ViewPager2) {
        // Unregistering first stops the same callback from being registered twice when this is
        // called again.
        viewPager2.unregisterOnPageChangeCallback(viewPager2OnPageChangeCallback)
        viewPager2.registerOnPageChangeCallback(viewPager2OnPageChangeCallback)
        // Without an adapter no dots are set up, and the current dot list stays as it was.
        viewPager2.adapter?.let {
            setupIndicators(it.itemCount, viewPager2.currentItem)
        }
    }
}
