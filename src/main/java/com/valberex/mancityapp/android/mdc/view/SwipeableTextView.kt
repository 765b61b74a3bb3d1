/*
 * Makes a text view that the user can drag sideways to fade out and hide, while a short touch acts
 * as a click. attachPager sets a touch listener that sends every event to handleTouch, which
 * shifts the view on each move, fades it through updateAlpha and, on release, either clicks or
 * animates back if within half its width. The reset animation's end listener clears the drag
 * fields that handleTouch fills.
 */
package com.valberex.mancityapp.android.mdc.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager

class SwipeableTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attributeSet, defStyle) {

    /**
     * A summed drag below this many pixels at release counts as a tap.
     */
    private val swipeThreshold = 6f
    private var dragging: Boolean = false
    private var touchStartX: Float = 0f
    /**
     * Adds the absolute offset at each move, so it grows faster than the finger travels.
     */
    private var dragDistance: Float = 0f

    fun attachPager(viewPager: ViewPager?) {
        setOnTouchListener { view, event ->
            handleTouch(viewPager, this, view, event)
        }
    }

    private fun animateReset() {
        animate().alpha(1f).translationX(0f)
            .setDuration(500L).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    translationX = 0f
                    dragDistance = 0f
                    dragging = false
                }
            })
    }

    private fun updateAlpha() {
        // Fades 1.75 times faster than the offset grows: with width 400, an offset of 206 gives
        // about 0.099, so the view is hidden and recentred.
        alpha = 1 - (Math.abs(translationX) / width) * 1.75f
        if (alpha <= 0.1f) {
            visibility = View.GONE
            translationX = 0f
        }
    }

    private fun isWithinHalfWidth() = Math.abs(translationX) < width / 2

    companion object {
        private fun handleTouch(
            pager: ViewPager?,
            view: SwipeableTextView,
            vview: View,
            event: MotionEvent
        ): Boolean {
            // Stops the pager from taking the gesture as a page swipe until release.
            pager?.requestDisallowInterceptTouchEvent(true)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.touchStartX = event.x
                }
                MotionEvent.ACTION_MOVE -> {
                    view.dragging = true
                    vview.translationX = vview.translationX + event.x - view.touchStartX
                    view.dragDistance += Math.abs(vview.translationX)
                    view.updateAlpha()
                }
                MotionEvent.ACTION_UP -> {
                    if (!view.dragging || view.dragDistance < view.swipeThreshold) {
                        view.dragDistance = 0f
                        view.callOnClick()
                    } else {
                        if (view.isWithinHalfWidth()) {
                            view.animateReset()
                        }
                    }
                    pager?.requestDisallowInterceptTouchEvent(false)
                }
            }
            return true
        }
    }
}
