/*
 * Diffs successive lists on a background executor, applies the result on the main thread and
 * reports changes through an ExtendedListUpdateCallback. submitList bumps a generation counter on
 * every call. The first list and clearing to null are reported at once. Any other change captures
 * the current list, runs DiffUtil in the background, and latches the result only if no newer
 * submit came meanwhile.
 */
package com.cyralin.ui.recyclerview

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.DiffUtil
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class ExtendedAsyncListDiffer<T>(
    private val updateCallback: ExtendedListUpdateCallback,
    private val diffCallback: DiffUtil.ItemCallback<T>,
    private val mainThreadExecutor: Executor = MainThreadExecutor,
    private val backgroundThreadExecutor: Executor = lookupExecutor()
) {
    /**
     * Holds the caller's list object itself. Identity with the next submitted list is how an
     * unchanged submission is detected.
     */
    private var currentList: MutableList<T>? = null
    /**
     * Current read-only List returned to application.
     */
    var readOnlyList: List<T> = listOf()
        private set
    /**
     * Incrementing generation counter, used to to discard results of concurrent diffs completing
     * out of order.
     */
    private var maxScheduledGeneration: Int = 0

    fun submitList(newList: MutableList<T>?) {
        val runGeneration = ++maxScheduledGeneration

        if (newList === currentList) {
            // nothing to do (Note - still had to inc generation, since may have ongoing work)
            return
        }

        // Reaching here with null means currentList is non-null, since null-to-null already
        // returned at the identity check, so the !! cannot throw.
        if (newList == null) {
            val previousSize = currentList!!.size
            currentList = null
            readOnlyList = listOf()
            // notify last, after list is updated
            updateCallback.onRemoved(0, previousSize)
            return
        }

        if (currentList == null) {
            currentList = newList
            readOnlyList = Collections.unmodifiableList(newList)
            // notify last, after list is updated
            updateCallback.onInserted(0, newList.size)
            return
        }

        // Captured now, so the background diff compares against this list even if another submit
        // replaces currentList before it runs.
        val oldList = currentList
        backgroundThreadExecutor.execute {
            val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return oldList!!.size
                }

                override fun getNewListSize(): Int {
                    return newList.size
                }

                override fun areItemsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    val oldItem = oldList!![oldItemPosition]
                    val newItem = newList[newItemPosition]
                    return if (oldItem != null && newItem != null) {
                        diffCallback.areItemsTheSame(oldItem, newItem)
                    } else oldItem == null && newItem == null
// If both items are null we consider them the same.

                }

                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    val oldItem = oldList!![oldItemPosition]
                    val newItem = newList[newItemPosition]

                    // A mixed null pair never reaches here or getChangePayload. areItemsTheSame
                    // returns false for such a pair, and DiffUtil asks about contents only for
                    // matched pairs.
                    return if (oldItem != null && newItem != null) {
                        diffCallback.areContentsTheSame(oldItem, newItem)
                    } else if (oldItem == null && newItem == null) {
                        true
                    } else {
                        throw AssertionError()
                    }
                }

                override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                    val oldItem = oldList!![oldItemPosition]
                    val newItem = newList[newItemPosition]

                    return if (oldItem != null && newItem != null) {
                        diffCallback.getChangePayload(oldItem, newItem)
                    } else {
                        throw AssertionError()
                    }
                }
            })

            mainThreadExecutor.execute {
                // Submitting A and then B raises the counter to n and then n+1. If A's diff
                // finishes last, its run value n no longer equals n+1, and the result is dropped.
                if (maxScheduledGeneration == runGeneration) {
                    latchList(newList, result)
                }
            }
        }

    }

    fun latchList(
        newList: MutableList<T>,
        diffResult: DiffUtil.DiffResult
    ) {
        currentList = newList
        // notify last, after list is updated
        readOnlyList = Collections.unmodifiableList(newList)
        diffResult.dispatchUpdatesTo(updateCallback)
        // Sent after every range update has gone out, marking the end of this diff.
        updateCallback.onFinished()
    }

    private companion object {
        /**
         * Shared by all instances and created on first use, so one pool of two threads serves
         * every differ not given its own executor.
         */
        private val lazyExecutor = lazy { createDefaultExecutor() }

        private fun createDefaultExecutor(): Executor {
            return Executors.newFixedThreadPool(2)
        }

        private fun lookupExecutor(): Executor {
            return lazyExecutor.value
        }
    }

    private object MainThreadExecutor : Executor {
        /**
         * Posting to the main Looper runs each command later on the main thread, even when execute
         * is already called from there.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            mainHandler.post(command)
        }
    }
}
