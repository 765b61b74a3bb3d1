package com.cyralin.ui.util

// Default no-op callback for permission results
internal object PermissionDoNothing : () -> Unit {
    fun doNothing() {
    }

    override fun invoke() {
        doNothing()
    }
}
