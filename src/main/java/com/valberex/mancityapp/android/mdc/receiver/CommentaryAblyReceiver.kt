/*
 * Turns each realtime JSON message into a CommentaryList with the injected converter and passes it
 * to the callback, reporting failures instead of throwing them.
 */
package com.valberex.mancityapp.android.mdc.receiver

import com.valberex.mancityapp.android.modelui.mdc.CommentaryList
import com.valberex.mancityapp.android.realtime.AblyMessageReceiver
import com.valberex.mancityapp.android.repository.provider.mdc.commentaries.CommentariesModelConverter
import com.cyralin.utils.doAsyncResult
import java.util.concurrent.ExecutionException

class CommentaryAblyReceiver(private val modelConverter: CommentariesModelConverter, private val callback: (CommentaryList) -> Unit) : AblyMessageReceiver() {

    override fun handleMessage(jsonMessage: String) {
        try {
            convertAsync(jsonMessage)

        } catch (t: Throwable) {
            // This also catches exceptions thrown by the callback itself; if parsing fails, the
            // callback is never invoked.
            reportException(t, jsonMessage)
        }
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    private fun convertAsync(jsonMessage: String) {

        // get() waits for the parse, so the callback runs on the thread that called handleMessage.
        callback.invoke(doAsyncResult { modelConverter.parseCommentaries(jsonMessage) }.get())
    }

}
