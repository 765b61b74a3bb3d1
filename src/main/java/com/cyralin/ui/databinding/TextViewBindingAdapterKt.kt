/*
 * Binding adapters that set a TextView's text, colors and tints from resource ids, plain values or
 * an ObservableString. The text setters first compare the string form of the current text and skip
 * setText when it already matches, so binding the same value again leaves the text untouched.
 */
@file:JvmName("TextViewBindingAdapterKt")

package com.cyralin.ui.databinding

import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.valberex.mancityapp.android.log.McLog
import com.cyralin.utils.observable.ObservableString

@BindingAdapter("text_view_text_resource")
fun TextView.setTextResource(@StringRes textRes: Int) {
	// Id 0 gives an empty string instead of a resource lookup.
	val text = if (textRes != 0) context.getString(textRes) else ""
	if (this.text.toString() != text) {
		setText(text)
	}
}

@BindingAdapter("text_view_int_text")
fun TextView.setIntText(text: Int) {
	val textString = text.toString()
	if (this.text.toString() != textString) {
		setText(textString)
	}
}

@BindingAdapter(value = ["text_view_text_with_placeholder_resource", "text_view_text_resource_drawable_placeholder"], requireAll = false)
fun TextView.setTextWithDrawable(
		inputText: String?,
		@DrawableRes spanDrawableResource: Int?
) {
	// A null or 0 drawable resource shows the text alone. Otherwise input "Live" becomes "% Live"
	// with the image over index 0 to 1, and null input becomes "% ".
	val resource = spanDrawableResource ?: 0

	if (resource == 0) {
		text = inputText
	} else {
		// ALIGN_CENTER exists only from API 29 (Q), so older devices align the image to the
		// baseline.
		val imageSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
			ImageSpan(context, resource, ImageSpan.ALIGN_CENTER)
		else
			ImageSpan(context, resource, ImageSpan.ALIGN_BASELINE)

		// The first character is only a placeholder that the image span covers
		val imageSpanText = SpannableString("% ${inputText.orEmpty()}")
		imageSpanText.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

		text = imageSpanText
	}
}

@BindingAdapter("text_view_text_color_tint")
fun TextView.setCompoundDrawableTint(@ColorRes tintColorRes: Int) {
	// Index 0 is the start drawable in relative order; when none is set the call does nothing.
	val imageDrawable = compoundDrawablesRelative[0]

	imageDrawable?.let {
		it.setTint(ContextCompat.getColor(context, tintColorRes))
	}
}

@BindingAdapter("text_view_text_color_int")
fun TextView.setTextColorRes(@ColorRes textColorRes: Int) {
	// Ids of 0 or below leave the current color unchanged.
	if (textColorRes > 0) {
		setTextColor(ContextCompat.getColor(context, textColorRes))
	}
}

@BindingAdapter("text_view_spannable_text")
fun TextView.setSpannableText(spannableText: SpannableString) {
	setText(spannableText, TextView.BufferType.SPANNABLE)
}

@BindingAdapter("text_view_background_tint_int")
fun TextView.setBackgroundTint(@ColorRes backgroundTintRes: Int) {
	if (backgroundTintRes > 0) {
		backgroundTintList = ContextCompat.getColorStateList(context, backgroundTintRes)
	}
}

@BindingAdapter(value = ["text_view_observable_text"])
fun TextView.setObservableText(text: ObservableString?) {
	bindObservableText(this, text)
}

private fun bindObservableText(
		textView: TextView,
		text: ObservableString?
) {
	// A null ObservableString leaves the text as it is and logs a warning.
	text?.let {
		val textString = it.value

		if (textView.text.toString() != textString) {
			textView.text = textString
		}

	} ?: McLog.instance.logWarning("ObservableString object passed into text view is null!")
}
