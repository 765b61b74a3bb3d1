/*
 * Extends ListUpdateCallback with onFinished, signalled once a diff is fully dispatched.
 */
package com.cyralin.ui.recyclerview

import androidx.recyclerview.widget.ListUpdateCallback

interface ExtendedListUpdateCallback : ListUpdateCallback {
    fun onFinished()
}
