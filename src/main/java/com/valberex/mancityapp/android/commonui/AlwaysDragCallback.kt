/*
 * Drag callback that lets an AppBarLayout be dragged by touch in every state.
 */
package com.valberex.mancityapp.android.commonui

import com.google.android.material.appbar.AppBarLayout

internal class AlwaysDragCallback : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout) = true
}
