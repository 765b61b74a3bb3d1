package com.valberex.mancityapp.android.modelui.list

/**
 * A row of a RecyclerViewAdapter list, bound to its layout's viewModel variable.
 */
interface ListItemViewModel {
    /**
     * Long.MIN_VALUE means the item has no stable id.
     */
    @Deprecated("Use isTheSameItemAs")
    val itemId: Long

    fun isTheSameItemAs(other: ListItemViewModel): Boolean = this == other

    fun hasSameContentAs(other: ListItemViewModel): Boolean = this == other

    fun onBind() {}

    fun onSelected() {}

    fun onRecycled() {}
}
