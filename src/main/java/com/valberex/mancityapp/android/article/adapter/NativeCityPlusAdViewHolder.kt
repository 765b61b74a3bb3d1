package com.valberex.mancityapp.android.article.adapter

import com.valberex.mancityapp.android.ads.NativeAdBindingManager
import com.cyralin.ui.recyclerview.RecyclerViewHolder

/**
 * View holder for displaying native ad for city plus users
 *
 * @param bindingManager binding manager responsible for ad handling
 *
 * @see [NativeAdViewHolder]
 */
class NativeCityPlusAdViewHolder(
    private val bindingManager: NativeAdBindingManager
) : RecyclerViewHolder(bindingManager.binding) {

    init {
        bindingManager.setLoading(true)
    }

    /**
     * Binds ad data with <code>isCityPlus</code> always set to true
     */
    fun setCityPlus() {
        bindingManager.bind(true)
    }
}
