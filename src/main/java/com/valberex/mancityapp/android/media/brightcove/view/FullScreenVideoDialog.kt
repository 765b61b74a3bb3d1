/*
 * Full-screen black dialog without a title bar that serves as the base for video full screen.
 * onCreate registers a back-press callback, and onStart and onStop toggle isStarted. A back press
 * calls the subclass's closeFullScreen only while the dialog is started.
 */
package com.valberex.mancityapp.android.media.brightcove.view

import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDialog

internal abstract class FullScreenVideoDialog(context: Context) :
    AppCompatDialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

    private var isStarted = false

    private fun registerBackPressedCallback() {
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isStarted) closeFullScreen()
                }
            }
        )
    }

    abstract fun closeFullScreen()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackPressedCallback()
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
    }
}
