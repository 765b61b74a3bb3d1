/*
 * Attaches window-inset listeners that turn system bar, status bar or keyboard insets into view
 * padding or height. Each listener returns the insets unconsumed, so child views still receive
 * them. Setting one replaces any inset listener set earlier on the same view.
 */
package com.cyralin.ui.extensions

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomnavigation.BottomNavigationView

fun bindBottomInsets(target: View) = ViewCompat.setOnApplyWindowInsetsListener(target) { v, insets ->
    v.applyBottomInsetPadding(insets)
}

private fun View.applyBottomInsetPadding(insets: WindowInsetsCompat): WindowInsetsCompat {
    val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    // Only the bottom comes from the insets, and it replaces the old bottom padding rather than
    // adding to it, so repeated passes do not build up.
    setPadding(paddingLeft, paddingTop, paddingRight, systemBarInsets.bottom)
    return insets
}

fun bindBottomNavInsets(target: BottomNavigationView) {
    // This is captured once at bind time, so each pass adds the inset to the original padding (8
    // px + 48 px bar = 56 px) instead of stacking onto the last result.
    val initialPaddingBottom = target.paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(target) { v, insets ->
        v.applyBottomNavInsetPadding(initialPaddingBottom, insets)
    }
}

private fun View.applyBottomNavInsetPadding(
    initialPaddingBottom: Int,
    insets: WindowInsetsCompat,
): WindowInsetsCompat {
    val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    setPadding(paddingLeft, paddingTop, paddingRight, initialPaddingBottom + bars.bottom)
    return insets
}

fun bindSystemBarsInsets(target: View) = ViewCompat.setOnApplyWindowInsetsListener(target) { v, insets ->
    val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    // All four sides are overwritten, so any padding the view had before is lost.
    v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
    insets 
}


/**
 * Height is recomputed from minimumHeight on every pass, so repeated dispatches do not grow it.
 * Its callers are toolbars and spacers under the status bar, so it takes the status bar's insets.
 */
fun bindStatusBarInsetsHeight(target: View) = ViewCompat.setOnApplyWindowInsetsListener(target) { v, insets ->
    val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
    v.layoutParams = v.layoutParams.apply {
        val initialMinimumHeight = v.minimumHeight
        height = initialMinimumHeight + statusBarInsets.top
    }
    // Top padding equal to the inset keeps content below the status bar, e.g. minimumHeight 56
    // plus a 24 inset gives height 80 with 56 left for content.
    v.setPadding(statusBarInsets.left, statusBarInsets.top, statusBarInsets.right, statusBarInsets.bottom)
    insets
}

fun bindImeInsets(target: View) = ViewCompat.setOnApplyWindowInsetsListener(target) { v, insets ->
    val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
    // While the keyboard is hidden, the IME insets are zero, so the padding falls back to 0 on
    // every side.
    v.setPadding(imeInsets.left, imeInsets.top, imeInsets.right, imeInsets.bottom)
    insets
}
