/*
 * Status checks on a LiveData that read its current value once, without observing it, and pass a
 * missing value through orFalse.
 */
@file:JvmName("GameStatusKt")

package com.valberex.mancityapp.android.modelui.mdc

import androidx.lifecycle.LiveData
import com.cyralin.utils.orFalse

fun LiveData<GameStatus>.isGameInProgress() = value?.isGameInProgress().orFalse()

fun LiveData<GameStatus>.isPreKickOffOrFutureTime() = value?.isPreKickOffOrFutureTime().orFalse()

fun LiveData<GameStatus>.isPreKickOffTime() = value?.isPreKickOffTime().orFalse()
