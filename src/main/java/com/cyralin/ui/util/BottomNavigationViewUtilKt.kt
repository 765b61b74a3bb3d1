/*
 * Adjusts the item views inside a BottomNavigationView by taking its first child as the
 * BottomNavigationMenuView: it clears shifting and re-syncs checked state, resizes one item's
 * icon, and pads every item. Sizes in dp become pixels through dpToPxInt. The casts are unchecked,
 * so a different child layout throws ClassCastException.
 */
package com.cyralin.ui.util

import android.view.View
import android.widget.ImageView
import com.google.android.material.R
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.cyralin.utils.orFalse

internal fun BottomNavigationView.resetItemStates() {
    val menuView = getChildAt(0) as BottomNavigationMenuView

    for (i in 0 until menuView.childCount) {
        val itemView = menuView.getChildAt(i) as BottomNavigationItemView
        itemView.setShifting(false)

        // The checked state follows the item's menu data, and itemData may be null.
        itemView.setChecked(itemView.itemData?.isChecked.orFalse())
    }
}

/**
 * Set custom size for bottom navigation menu items.
 * Size in dp.
 */
internal fun BottomNavigationView.setIconSize(index: Int, height: Int, width: Int) {
    val menuView = getChildAt(0) as BottomNavigationMenuView
    val itemView = menuView.getChildAt(index) as BottomNavigationItemView
    val iconView = itemView.findViewById<View>(R.id.navigation_bar_item_icon_view) as ImageView

    // FIT_START scales the icon to fit and aligns it to the start corner.
    iconView.scaleType = ImageView.ScaleType.FIT_START

    val params = iconView.layoutParams
    // dpToPxInt truncates, so at density 1.5, 25 dp becomes 37 px.
    params.height = context.dpToPxInt(height)
    params.width = context.dpToPxInt(width)

    iconView.layoutParams = params
}

/**
 * Pads every menu item: the same left and right, and its own top and bottom. Sizes in dp.
 */
internal fun BottomNavigationView.configureItemSpacing(horizontalDp: Int, topDp: Int, bottomDp: Int) {
    val menuView = getChildAt(0) as BottomNavigationMenuView
    // Horizontal padding is converted once, while top and bottom are converted again for each
    // item.
    val horizontal = context.dpToPxInt(horizontalDp)
    for (i in 0 until menuView.childCount) {
        menuView.getChildAt(i).setPadding(horizontal, context.dpToPxInt(topDp), horizontal, context.dpToPxInt(bottomDp))
    }
}
