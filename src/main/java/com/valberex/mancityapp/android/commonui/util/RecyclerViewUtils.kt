package com.valberex.mancityapp.android.commonui.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewUtils {

    /**
     * Vertical list of fixed size, as the list containers of the app set it up.
     */
    fun setUp(recyclerView: RecyclerView, context: Context) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
    }
}
