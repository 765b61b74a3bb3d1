/*
 * Scales characters from startIndex up to, but not including, endIndex by zoomFactor. Text
 * inserted at either edge stays unscaled.
 */
package com.cyralin.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan

internal fun SpannableString.setRelativeSize(
  startIndex: Int,
  endIndex: Int,
  zoomFactor: Float
) {
  setSpan(RelativeSizeSpan(zoomFactor), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
