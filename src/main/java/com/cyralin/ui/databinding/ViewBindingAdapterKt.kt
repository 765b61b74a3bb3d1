/*
 * Binding adapters for a View's background, set from a drawable, a drawable resource id or a color
 * resource, and for its visibility.
 */
@file:JvmName("ViewBindingAdapterKt")

package com.cyralin.ui.databinding

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableInt

@BindingAdapter("background_drawable")
@Suppress("usages")
fun View.setBackgroundDrawable(drawable: Drawable?) {
    background = drawable
}

@BindingAdapter("background_drawable_res")
@Suppress("usages")
fun View.setVectorBackground(@DrawableRes vectorDrawableResId: Int) {
    // AppCompatResources can inflate vector drawables on API levels where the platform loader
    // cannot.
    background = AppCompatResources
            .getDrawable(context, vectorDrawableResId)
}

/**
 * Shares its attribute with the Int variant above, and the type of the bound expression decides
 * which one runs; this one reads the id once, when it is bound.
 */
@BindingAdapter("background_drawable_res")
fun View.setBackgroundDrawableRes(drawableResId: ObservableInt) {
    background = ContextCompat.getDrawable(context, drawableResId.get())
}

@BindingAdapter("visible_or_gone")
fun View.setVisibleOrGone(visibility: Boolean) {
    setVisibility(if (visibility) View.VISIBLE else View.GONE)
}

/**
 * Behaves like visible_or_gone: false collapses the view instead of keeping its space.
 */
@BindingAdapter("visible")
fun View.setVisible(visible: Boolean) = setVisibleOrGone(visible)

@BindingAdapter("visible_or_invisible")
fun View.setVisibleOrInvisible(visibility: Boolean) {
    setVisibility(if (visibility) View.VISIBLE else View.INVISIBLE)
}

@BindingAdapter(value = ["background_color_res"])
fun View.setBackgroundColorRes(@ColorRes colorResId: Int) {
    setBackgroundColor(ContextCompat.getColor(context, colorResId))
}
