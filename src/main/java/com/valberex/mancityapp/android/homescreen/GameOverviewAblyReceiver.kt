/*
 * Turns each realtime JSON message into a GameOverview and passes it to the callback. The
 * conversion is handed to doAsyncResult and awaited with get(). Failures are reported together
 * with the raw message.
 */
package com.valberex.mancityapp.android.homescreen

import com.valberex.mancityapp.android.modelui.matchinfo.GameOverview
import com.valberex.mancityapp.android.realtime.AblyMessageReceiver
import com.valberex.mancityapp.android.repository.provider.mdc.gameoverview.GameOverviewModelConverter
import com.cyralin.utils.doAsyncResult

internal class GameOverviewAblyReceiver(
		private val callback: (GameOverview) -> Unit
) : AblyMessageReceiver() {

	private val converter = GameOverviewModelConverter()

	public override fun handleMessage(jsonMessage: String) {
		try {
			val gameOverview = doAsyncResult {
				converter.transformToMatchDayGameOverview(jsonMessage)
			}.get()
			callback(gameOverview)
		} catch (throwable: Throwable) {
			reportException(throwable, jsonMessage)
		}
	}
}
