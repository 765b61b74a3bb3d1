/*
 * Fills one native ad row for either of two binding layouts, each setter acting only on the layout
 * it recognises. bind applies colors, turns the loading flag on, and then either shows the cached
 * ad or starts a background load through NativeAdsLoader. The loaded ad is kept in loadedAd so
 * later binds of the same manager reuse it instead of requesting again. All view changes from
 * showAd are posted to the root view, which runs them on the UI thread.
 */
package com.valberex.mancityapp.android.ads

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import com.valberex.mancityapp.android.ads.R as AppResources
import com.valberex.mancityapp.android.ads.databinding.ItemListNativeAdBinding
import com.valberex.mancityapp.android.ads.databinding.ItemListNativeAdLargeBinding
import com.valberex.mancityapp.android.log.McLog
import com.cyralin.ui.setRoundedDrawable
import com.cyralin.utils.doAsync

class NativeAdBindingManager(
    val binding: ViewDataBinding,
    private val context: Context
) {

    /**
     * Set on the first successful load and never cleared, so each manager shows at most one ad.
     */
    private var loadedAd: NativeAd? = null

    /**
     * Only the small layout is recolored; the large layout keeps its resource colors.
     */
    private fun applyPremiumColors(isPremium: Boolean) {
        if (binding is ItemListNativeAdBinding) {
            binding.labelText.setTextColor(context.getColor(if (isPremium) AppResources.color.plus_title_text_color else AppResources.color.title_text_color))
            binding.rooLayout.setBackgroundColor(context.getColor(if (isPremium) AppResources.color.plus_article_backgound_color else AppResources.color.card_background_color))
            binding.bodyText.setTextColor(context.getColor(if (isPremium) AppResources.color.plus_body_text_color else AppResources.color.body_text_color))
        }
    }

    /**
     * A new loader is made for each call; the callback caches the ad before showing it, so a later
     * bind can skip loading.
     */
    private fun loadAd() {
        NativeAdsLoader(
            context = context,
            adCallback = { ad ->
                loadedAd = ad
                showAd(ad)
            }
        ).loadAd()
    }

    private fun setImage(img: Drawable) {
        if (binding is ItemListNativeAdBinding) {
            binding.adImage.setRoundedDrawable(
                img,
                binding.adImage.context.resources.getDimension(AppResources.dimen.card_view_corner_radius)
            )
        } else if (binding is ItemListNativeAdLargeBinding) {
            binding.adImage.setImageDrawable(img)
        }
    }

    private fun setText(text: String) {
        if (binding is ItemListNativeAdBinding) {
            binding.labelText.text = text
        } else if (binding is ItemListNativeAdLargeBinding) {
            binding.labelText.text = text
        }
    }

    private fun setLoadingIndicator(isLoading: Boolean) {
        if (binding is ItemListNativeAdBinding) {
            // The observable is nullable: if setLoading has not assigned one yet, this call does
            // nothing, so setLoading should come before bind.
            binding.loading?.set(isLoading)
        } else if (binding is ItemListNativeAdLargeBinding) {
            binding.loading?.set(isLoading)
        }
    }

    private fun setClickListener(listener: View.OnClickListener) {
        if (binding is ItemListNativeAdBinding) {
            binding.setClickListener(listener)
        } else if (binding is ItemListNativeAdLargeBinding) {
            binding.setClickListener(listener)
        }
    }

    private fun showAd(ad: NativeAd) {
        // Posting lets this be called from any thread, since View.post queues the block on the UI
        // thread; the image is set only when the asset yields a drawable.
        binding.root.post {
            setClickListener(View.OnClickListener { onAdClick(ad, it) })
            setLoadingIndicator(false)
            setText(ad.text)
            ad.imageDrawable?.let { setImage(it) }
        }
    }

    private fun onAdClick(ad: NativeAd, view: View) {
        ad.performImageClick()
    }

    fun setLoading(isLoading: Boolean) {
        // A fresh observable replaces the binding's old one; setLoadingIndicator later flips only
        // this instance.
        val isLoadingObservable = ObservableBoolean(isLoading)
        if (binding is ItemListNativeAdBinding) {
            binding.loading = isLoadingObservable
        } else if (binding is ItemListNativeAdLargeBinding) {
            binding.loading = isLoadingObservable
        } else {
            McLog.instance.logError("Found NativeAd binding of unknown type!")
        }
    }

    fun bind(isCityPlus: Boolean) {
        // Colors go first so a cached ad reshown for a rebind also picks up the current premium
        // state.
        applyPremiumColors(isCityPlus)

        setLoadingIndicator(true)

        // With a cached ad the row is filled right away; otherwise loadAd runs inside doAsync.
        loadedAd?.let(this::showAd)
            ?: doAsync { loadAd() }
    }
}
