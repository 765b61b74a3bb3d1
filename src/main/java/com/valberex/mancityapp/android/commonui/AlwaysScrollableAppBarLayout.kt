/*
 * AppBarLayout whose coordinator behavior always accepts drag gestures, because it applies
 * AlwaysDragCallback to its Behavior.
 */
package com.valberex.mancityapp.android.commonui

import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class AlwaysScrollableAppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppBarLayout(context, attrs, defStyleAttr) {

    override fun getBehavior(): CoordinatorLayout.Behavior<AppBarLayout> {
        // A new Behavior is built on each call, so every instance returned carries the drag
        // callback.
        val behaviour = Behavior()
        behaviour.setDragCallback(AlwaysDragCallback())
        return behaviour
    }
}
