package com.cyralin.ui

import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * A simple subclass of [AppBarLayout] that forces the attached [AppBarLayout.Behavior] to always
 * allow drags.
 */
class AlwaysScrollableAppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppBarLayout(context, attrs, defStyleAttr) {
    /**
     * Each call returns a new Behavior whose callback lets a drag start whatever the scroll state
     * of the content below.
     */
    override fun getBehavior(): CoordinatorLayout.Behavior<AppBarLayout> = Behavior().apply {
        setDragCallback(object : Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                // We always can drag
                return true
            }
        })
    }
}
