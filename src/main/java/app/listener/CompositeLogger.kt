/*
 * Fans callbacks out to a console logger and a file-side DismissListener. The three logging
 * callbacks call the console first and then write a timestamped, level-tagged line to the file
 * side. onCancel skips the console and only asks the file side to run onDismiss.
 */
package app.listener

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CompositeLogger(
    private val consoleLogger: ClickListener,
    private val fileLogger: DismissListener,
) : NavigationListener {
    override fun onConfirmWith(message: String) {
        consoleLogger.onConfirmWith(message)
        writeEntry("INFO", message)
    }

    override fun onCancelWith(message: String) {
        consoleLogger.onCancelWith(message)
        writeEntry("ERROR", message)
    }

    override fun onConfirm() {
        consoleLogger.onConfirm()
        writeEntry("WARNING", "AcmeSdk: the SDK has already been initialized.")
    }

    override fun onCancel() {
        fileLogger.onDismiss()
    }

    private fun writeEntry(level: String, message: String) {
        // Formats the current time day-first in UK locale, so each entry reads like "<time>
        // [ERROR]: message".
        val timestamp = SimpleDateFormat("dd/MM/yyyy, HH:mm:ss", Locale.UK).format(Date())
        fileLogger.onDismissWith("$timestamp [$level]: $message")
    }
}
