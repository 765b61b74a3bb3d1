/*
 * Home-screen list item for the article header, identified only by itemId.
 */
package com.valberex.mancityapp.android.modelui.homescreen

import com.valberex.mancityapp.android.modelui.list.ListItemViewModel

class HomescreenArticleHeaderViewModel(override val itemId: Long) : ListItemViewModel
