package com.valberex.mancityapp.android.media

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/**
 * Card holding one embedded social media post in an article.
 */
open class MediaCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(context, attributeSet, defStyle)
