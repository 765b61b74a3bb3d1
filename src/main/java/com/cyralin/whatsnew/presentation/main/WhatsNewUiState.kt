/*
 * Holds the one item model that the What's New screen renders; it is empty by default.
 */
package com.cyralin.whatsnew.presentation.main

import com.cyralin.whatsnew.presentation.model.WhatsNewItemModel

data class WhatsNewUiState(
    val data: WhatsNewItemModel = WhatsNewItemModel()
)
