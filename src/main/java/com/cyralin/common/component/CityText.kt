/*
 * Wraps BasicText in three themed text composables: unlimited body text, single-line title text,
 * and top-bar title text that is shortened by character count before layout. Each copies its style
 * with the given alignment.
 */
package com.cyralin.common.component

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.cyralin.common.CityTheme

@Composable
fun CityText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = CityTheme.typography.body1,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    BasicText(
        text = text,
        modifier = modifier,
        style = style.copy(textAlign = textAlign),
        overflow = overflow,
        maxLines = maxLines,
    )
}

@Composable
fun CityTitleText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = CityTheme.typography.title,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    BasicText(
        text = text,
        modifier = modifier,
        style = style.copy(textAlign = textAlign),
        overflow = overflow,
        maxLines = maxLines,
    )
}

@Composable
fun CityTopBarTitleText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = CityTheme.typography.topBarTitle,
    textAlign: TextAlign = TextAlign.Start,
) {
    BasicText(
        text = truncateText(text),
        modifier = modifier,
        style = style.copy(textAlign = textAlign),
        maxLines = 1,
    )
}

/**
 * Text shorter than 20 characters is returned unchanged. Otherwise the first 20 characters are
 * trimmed and "..." is appended. For example, a 25-character title becomes at most 23 characters.
 * A title of exactly 20 characters also gets the ellipsis.
 */
private fun truncateText(text: String): String {
    val maxLength = 20

    return if (text.length < maxLength) {
        text
    } else {
        text.substring(0, maxLength).trim() + "..."
    }
}
