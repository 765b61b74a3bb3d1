/*
 * Converts each realtime JSON message into a GameOverview and delivers it to the callback;
 * conversion failures and callback exceptions go to reportException with the raw message.
 */
package com.valberex.mancityapp.android.mdc.receiver

import com.valberex.mancityapp.android.modelui.matchinfo.GameOverview
import com.valberex.mancityapp.android.realtime.AblyMessageReceiver
import com.valberex.mancityapp.android.repository.provider.mdc.gameoverview.GameOverviewModelConverter
import com.cyralin.utils.doAsyncResult
import java.util.concurrent.ExecutionException

class GameOverviewAblyReceiver(private val callback: (GameOverview) -> Unit) : AblyMessageReceiver() {

    /**
     * Each receiver builds its own converter rather than having one injected.
     */
    private val modelConverter = GameOverviewModelConverter()

    override fun handleMessage(jsonMessage: String) {
        try {
            convertAsync(jsonMessage)

        } catch (t: Throwable) {
            reportException(t, jsonMessage)
        }
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    private fun convertAsync(jsonMessage: String) {

        // This waits on get() until the transform finishes, then invokes the callback on the
        // calling thread.
        callback.invoke(doAsyncResult { modelConverter.transformToMatchDayGameOverview(jsonMessage) }.get())
    }

}
