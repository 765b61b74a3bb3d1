package com.cyralin.ui.adapter

/**
 * Used by [BaseListAdapter] as a base interface for defining the items it can handle.
 */
interface Identifiable {
    val id: Long
}
