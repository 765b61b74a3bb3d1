package com.valberex.mancityapp.android.article.adapter

import com.valberex.mancityapp.android.ads.NativeAdBindingManager
import com.cyralin.ui.recyclerview.RecyclerViewHolder

/**
 * View holder for displaying native ad
 *
 * @param bindingManager binding manager responsible for ad handling
 */
class NativeAdViewHolder(
    private val bindingManager: NativeAdBindingManager
) : RecyclerViewHolder(bindingManager.binding) {

    init {
        bindingManager.setLoading(true)
    }

    /**
     * Binds ad data
     *
     * @param isCityPlus passed on to the binding manager when binding
     */
    fun setCityPlus(isCityPlus: Boolean = false) {
        bindingManager.bind(isCityPlus)
    }
}
