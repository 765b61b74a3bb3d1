/*
 * Substitutes header item with no fields; its id is always Long.MIN_VALUE.
 */
package com.valberex.mancityapp.android.modelui.list

class LineUpsSubstitutesHeaderListItem : ListItemViewModel {
    override val itemId = Long.MIN_VALUE
}
