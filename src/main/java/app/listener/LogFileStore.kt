/*
 * Stores log entries in a private app file and exports them on request. Each onDismissWith
 * launches a coroutine that takes a shared mutex, appends the message to an in-memory buffer,
 * encodes the whole buffer with LogCodec and rewrites the file. The buffer is seeded once from the
 * decoded file. onDismiss takes the same mutex, blocking its caller. Before Android 10 it shares
 * the file's text through a chooser; from Android 10 on it copies the file into Downloads.
 * Outcomes are reported through the console logger and toasts.
 */
package app.listener

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LogFileStore(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val consoleLogger: ClickListener,
) : DismissListener {
    /**
     * Serializes file rewrites and exports, so an export never reads a half-written file.
     */
    private val mutex = Mutex()
    /**
     * Null until the first write, then holds the full decoded log text for the life of this
     * object, so the file is decoded only once.
     */
    private var buffer: StringBuilder? = null

    private fun createCodec() = LogCodec()
    private val codec by lazy { createCodec() }

    /**
     * Each call rewrites the whole file with all entries so far; MODE_PRIVATE replaces the old
     * contents rather than appending to them.
     */
    override fun onDismissWith(message: String) {
        coroutineScope.launch {
            mutex.withLock {
                try {
                    // Build the encoded content before opening the file, since opening truncates it.
                    val bytes = codec.encodeLog(appendToBuffer(message))
                    val stream = context.openFileOutput(LOG_FILE_NAME, Context.MODE_PRIVATE)
                    stream.write(bytes)
                    stream.close()
                } catch (e: IOException) {
                    // Only IOException is reported, through the console logger; the buffer keeps
                    // the new message even if the write fails.
                    consoleLogger.onCancelWith("Error writing to log file: ${e.message}")
                }
            }
        }
    }

    override fun onDismiss() {
        // runBlocking holds the calling thread until any write that currently holds the lock has
        // finished.
        runBlocking { mutex.withLock {
        try {
            val file = File(context.filesDir, LOG_FILE_NAME)
            if (file.exists()) {
                // Before Android 10 the log is shared as text; later it is copied to Downloads.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Reads the stored file line by line, restoring a newline after each line, and
                    // shares that text as it is on disk.
                    val fileContent = buildString {
                        val reader = BufferedReader(FileReader(file))
                        while (true) {
                            val line = reader.readLine() ?: break
                            append(line)
                            append("\n")
                        }
                        reader.close()
                    }
                    val shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, fileContent)
                    }
                    // FLAG_ACTIVITY_NEW_TASK is needed because the context here is not necessarily
                    // an Activity.
                    context.startActivity(Intent.createChooser(shareIntent, null).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    })
                } else {
                    copyToDownloads(file)
                    Toast.makeText(context, "Logs were downloaded to downloads.", Toast.LENGTH_SHORT).show()
                }
                // The console logger's onCancel is the success signal for both export paths.
                consoleLogger.onCancel()
            } else {
                consoleLogger.onCancelWith("Log file not found.")
                Toast.makeText(context, "Logs file is not found.", Toast.LENGTH_SHORT).show()
            }
        } catch (e: IOException) {
            consoleLogger.onCancelWith("Error downloading logs: ${e.message}")
            Toast.makeText(context, "Error downloading logs.", Toast.LENGTH_SHORT).show()
        }
        } }
    }

    /**
     * Inserts a Downloads entry with the log's name, text MIME type and Downloads relative path,
     * then streams the file into it. If the insert returns null or no output stream opens, nothing
     * is copied and no error is raised.
     */
    private fun copyToDownloads(file: File) {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, LOG_FILE_NAME)
            put(MediaStore.MediaColumns.MIME_TYPE, "text/plain")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        }

        val resolver = context.contentResolver

        val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)

        if (uri != null) {
            FileInputStream(file).use { input ->
                resolver.openOutputStream(uri)?.use { output ->
                    input.copyTo(output, DEFAULT_BUFFER_SIZE)
                }
            }
        }
    }

    /**
     * Returns the full log text after the new message is added. The file read rejoins lines with
     * "\n" before decoding.
     */
    private fun appendToBuffer(message: String): String {
        val contents = buffer
            ?: File(context.filesDir, LOG_FILE_NAME).let { file ->
                if (file.exists()) {
                    codec.decodeLog(buildString {
                        val reader = BufferedReader(FileReader(file))
                        while (true) {
                            val line = reader.readLine() ?: break
                            append(line)
                            append("\n")
                        }
                        reader.close()
                    })
                } else {
                    ""
                }
            }.let { StringBuilder(it) }.also { buffer = it }

        // For example, a buffer of "a\n" and the message "b" gives "a\nb\n", and the buffer keeps
        // that text.
        return contents.append(message).appendLine().toString()
    }

    private companion object {
        /**
         * Resolved inside context.filesDir, both for writing and for exporting.
         */
        const val LOG_FILE_NAME = "acme_logs.txt"
    }
}
