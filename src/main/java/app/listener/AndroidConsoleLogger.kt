/*
 * Writes listener callbacks to Android logcat under one tag, mapping the message callbacks to info
 * and error levels and the no-argument ones to fixed warning and debug texts.
 */
package app.listener

import android.util.Log

class AndroidConsoleLogger : ClickListener {
    override fun onConfirmWith(message: String) {
        Log.i("AcmeEMEASDK", message)
    }

    override fun onCancelWith(message: String) {
        Log.e("AcmeEMEASDK", message)
    }

    override fun onConfirm() {
        Log.w("AcmeEMEASDK", "AcmeSdk: the SDK has already been initialized.")
    }

    override fun onCancel() {
        Log.d("AcmeEMEASDK", "Logs downloaded successfully.")
    }
}
