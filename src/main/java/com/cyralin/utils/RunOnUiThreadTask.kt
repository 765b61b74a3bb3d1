/*
 * Adapts a lambda into a Runnable that invokes it on run.
 */
package com.cyralin.utils

class RunOnUiThreadTask(private val action: () -> Unit) : Runnable {
    override fun run() {
        action.invoke()
    }
}
