/*
 * Builds the card's content in code at construction: one vertical LinearLayout that stacks the
 * image, then the title, then the author line. bind fills all three from the content model and
 * replaces the card's click listener, so binding the same view to another post leaves only the
 * latest author URL behind the tap.
 */
package com.valberex.mancityapp.android.media

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cyralin.ui.databinding.loadImageUrl
import com.valberex.mancityapp.android.modelui.article.InstagramArticleContent

/**
 * An Instagram post in an article: its image, title and author. A tap hands the author URL to the
 * listener given to bind.
 */
class InstagramViewComponent @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : MediaCardView(context, attributeSet, defStyle) {

    /**
     * adjustViewBounds lets the image view resize to keep the loaded image's aspect ratio.
     */
    private val thumbnail = ImageView(context).apply { adjustViewBounds = true }
    private val title = TextView(context)
    private val author = TextView(context)

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(thumbnail)
            addView(title)
            addView(author)
        })
    }

    fun bind(data: InstagramArticleContent, onAuthorClick: (String) -> Unit) {
        thumbnail.loadImageUrl(data.thumbnailUrl)
        title.text = data.title
        author.text = data.authorName
        setOnClickListener { onAuthorClick(data.authorUrl) }
    }
}
