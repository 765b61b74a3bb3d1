// Stand-in for Twitter Kit's TweetView (not served): a plain LinearLayout holding its tweet and link listener.
package com.twitter.sdk.android.tweetui

import android.content.Context
import android.widget.LinearLayout
import com.twitter.sdk.android.core.models.Tweet

class TweetView(context: Context, val tweet: Tweet, styleResId: Int) : LinearLayout(context) {
    private var linkClickListener: ((Tweet, String) -> Unit)? = null

    fun setTweetLinkClickListener(listener: ((Tweet, String) -> Unit)?) {
        linkClickListener = listener
    }
}
