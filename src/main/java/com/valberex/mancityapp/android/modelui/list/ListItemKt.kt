@file:JvmName("ListItemKt")

package com.valberex.mancityapp.android.modelui.list

//add items only when they are not updated (update on ids collision)
fun List<ListItem>.filterAndUpdateItems(newItems : List<ListItem>) : List<ListItem>{
    val notUpdatedListItems = mutableListOf<ListItem>()
    // Items already equal to one in this list are skipped; ones sharing an id replace it.
    newItems.filterNot(this::contains).forEach {newItem ->
        if(!this.updateItemIfExists(newItem)){
            notUpdatedListItems.add(newItem)
        }
    }
    // Only items with no id match are returned; matches were written into this list.
    return notUpdatedListItems
}

// Replaces the first item with the same id; returns whether such an item was found
fun List<ListItem>.updateItemIfExists(newItem : ListItem) : Boolean{
    this.forEachIndexed { i, listItem ->
        if(listItem.id == newItem.id){
            (this as MutableList<ListItem>)[i] = newItem
            return true
        }
    }
    return false
}
