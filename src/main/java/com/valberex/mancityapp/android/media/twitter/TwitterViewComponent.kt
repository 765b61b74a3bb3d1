/*
 * Loads a tweet by id through the Twitter SDK and shows it as a TweetView inside a media card,
 * with its date reformatted. Both setTwitterId overloads go to loadTweet, which clears the card,
 * increments loadGeneration and starts an asynchronous load. The callback builds the view only if
 * its captured generation still matches, so a late reply for an earlier id is dropped. Clicking
 * the card passes a status URL built from the author's screen name and the id to the stored
 * listener. Clicking a link inside the tweet passes that link's URL. Failures are only logged,
 * which leaves the card empty.
 */
package com.valberex.mancityapp.android.media.twitter

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ObservableLong
import com.valberex.mancityapp.android.common.format.DateFormatter
import com.valberex.mancityapp.android.log.AppLog
import com.valberex.mancityapp.android.media.MediaCardView
import com.valberex.mancityapp.android.media.R.id as MediaIds
import com.valberex.mancityapp.android.media.MediaStyles
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.models.Tweet
import com.twitter.sdk.android.tweetui.TweetUtils
import com.twitter.sdk.android.tweetui.TweetView

class TwitterViewComponent : MediaCardView {

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    private var listener: ((url: String) -> Unit)? = null

    fun setOnClickListener(listener: ((url: String) -> Unit)?) {
        this.listener = listener
    }

    fun setTwitterId(tweetId: ObservableLong) {
        // The observable's value is read once here, so later changes to it do not trigger a
        // reload.
        loadTweet(tweetId.get())
    }

    fun setTwitterId(tweetId: Long) {
        loadTweet(tweetId)
    }

    private var loadGeneration = 0

    private fun loadTweet(tweetId: Long) {
        // The card is cleared before the reply arrives, so it stays empty while loading and after
        // any failure.
        removeAllViews()
        val generation = ++loadGeneration
        TweetUtils.loadTweet(tweetId, object : Callback<Tweet>() {

            override fun success(result: Result<Tweet>?) {
                // For example, loading id A and then id B gives generations 1 and 2. If A's reply
                // arrives after that, it sees 1 ≠ 2 and is ignored. A null result is also ignored.
                if (result != null && generation == loadGeneration) {
                    showTweet(tweetId, result.data)
                }
            }

            override fun failure(e: TwitterException?) {
                AppLog.e("Could not load tweet: $e")
            }

        })
    }

    private fun showTweet(tweetId: Long, tweet: Tweet) {
        val tweetView = TweetView(context, tweet, MediaStyles.tweetStyle)
        showCreatedAt(tweetView)
        tweetView.setOnClickListener {
            listener?.invoke("https://www.twitter.com/${tweetView.tweet.user.screenName}/status/$tweetId")
        }
        // Links inside the tweet go to the same listener with their own URL rather than the status
        // URL.
        tweetView.setTweetLinkClickListener { _, url -> listener?.invoke(url) }
        addView(tweetView)
        invalidate()
    }

    private fun showCreatedAt(tweetView: TweetView) {
        // Looks up the created-at text view inside the TweetView by id and replaces its text with
        // the app's own formatting of the tweet's createdAt value.
        val createdAtText = tweetView.findViewById<AppCompatTextView>(MediaIds.tweetCreatedAt)
        createdAtText.text = DateFormatter.formatDate(tweetView.tweet.createdAt)
    }
}
