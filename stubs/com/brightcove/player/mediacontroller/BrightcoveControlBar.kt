// Stand-in for Brightcove Player SDK's BrightcoveControlBar (not on Maven Central): a plain LinearLayout.
package com.brightcove.player.mediacontroller

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class BrightcoveControlBar @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet)
