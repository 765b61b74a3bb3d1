// Stand-in for Twitter Kit's TweetUtils (not served): no Twitter API here, so every load fails.
package com.twitter.sdk.android.tweetui

import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.models.Tweet

object TweetUtils {
    @JvmStatic
    fun loadTweet(tweetId: Long, callback: Callback<Tweet>) {
        callback.failure(TwitterException("Tweet $tweetId not available"))
    }
}
