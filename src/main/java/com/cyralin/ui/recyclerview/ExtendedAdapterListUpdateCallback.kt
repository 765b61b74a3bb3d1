/*
 * Adapter-backed ExtendedListUpdateCallback. Each DiffUtil range update maps to the matching
 * RecyclerViewAdapter notify call and is then logged at debug level.
 */
package com.cyralin.ui.recyclerview

import com.valberex.mancityapp.android.log.McLog

/**
 * Forwards list updates to the adapter and also tells it when a whole diff has been dispatched
 */
class ExtendedAdapterListUpdateCallback(private val adapter: RecyclerViewAdapter<*>) : ExtendedListUpdateCallback {
    override fun onInserted(position: Int, count: Int) {
        adapter.notifyItemRangeInserted(position, count)
        McLog.instance.logDebug("diffUtil ListUpdateCallback onInserted - position: $position count: $count")
    }

    override fun onRemoved(position: Int, count: Int) {
        adapter.notifyItemRangeRemoved(position, count)
        McLog.instance.logDebug("diffUtil ListUpdateCallback onRemoved - position: $position count: $count")
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        adapter.notifyItemRangeChanged(position, count, payload)
        McLog.instance.logDebug("diffUtil ListUpdateCallback onChanged - position: $position count: $count")
    }

    override fun onFinished() {
        // Only latchList calls this. The first list and clearing to null report onInserted or
        // onRemoved without onFinished, so publishItems is not reached on those paths.
        adapter.publishItems()
        McLog.instance.logDebug("diffUtil ListUpdateCallback onFinished")
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        adapter.notifyItemMoved(fromPosition, toPosition)
        McLog.instance.logDebug("diffUtil ListUpdateCallback onMoved - fromPosition: $fromPosition toPosition: $toPosition")
    }
}
