/*
 * Shows the account avatar in a vertical, centred layout inflated from view_my_account.
 * setupAvatarImageFrom switches the ShapeableImageView between two looks. One is a loaded remote
 * image with a 6f stroke and 2dp inner padding. The other is the bundled placeholder with no
 * stroke and padding from dpToPx(0f).
 */
package com.valberex.mancityapp.android.homescreen.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.google.android.material.imageview.ShapeableImageView
import com.valberex.mancityapp.android.homescreen.R
import com.cyralin.ui.extensions.getDrawableCompat
import com.cyralin.ui.loadImage
import com.cyralin.ui.util.dpToPx

class MyAccountView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attributeSet, defStyle) {

    private val avatarImage: ShapeableImageView

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        inflate(context, R.layout.view_my_account, this)
        // The non-null assertion makes construction fail at once if the inflated layout has no
        // avatar_image.
        avatarImage = findViewById(R.id.avatar_image)!!
    }

    /**
     * A null url and an empty url both take the placeholder branch.
     */
    fun setupAvatarImageFrom(url: String?) {
        if (!url.isNullOrEmpty()) {
            avatarImage.loadImage(
                context,
                url,
                context.getDrawableCompat(R.drawable.avatar_placeholder),
                hideLoadPlaceholder = false,
            )
            // Padding is set in a posted runnable, so it runs on the view's message queue after
            // this method returns, while the stroke change below applies at once.
            avatarImage.post {
                val padding = context.dpToPx(2f)
                avatarImage.setPadding(padding, padding, padding, padding)
            }
            avatarImage.strokeWidth = 6f
        } else {
            avatarImage.setImageDrawable(context.getDrawableCompat(R.drawable.avatar_placeholder))
            avatarImage.post {
                val padding = context.dpToPx(0f)
                avatarImage.setPadding(padding, padding, padding, padding)
            }
            avatarImage.strokeWidth = 0f
        }
    }
}
