package com.valberex.mancityapp.android.modelui.list

/*
    Needs to have an id field to distinguish between items, if objects equal then second item won't be added to the list.
 */
interface ListItem{
    /**
     * Data classes derive hashCode from their properties, so equal items share an id.
     */
    val id: String
        get() = this.hashCode().toString()
}
