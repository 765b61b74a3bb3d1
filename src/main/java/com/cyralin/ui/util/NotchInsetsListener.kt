/*
 * Passes each window-insets dispatch to a settable callback and returns the insets unchanged, so
 * nothing is consumed for other views.
 */
package com.cyralin.ui.util

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class NotchInsetsListener : OnApplyWindowInsetsListener {

    /**
     * It must be assigned before the first insets dispatch, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var insetsCallback: (windowInsets: WindowInsetsCompat) -> Unit

    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        insetsCallback(windowInsetsCompat)
        return windowInsetsCompat
    }
}
