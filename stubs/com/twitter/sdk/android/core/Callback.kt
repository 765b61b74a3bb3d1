// Stand-in for Twitter Kit's Callback (not served).
package com.twitter.sdk.android.core

abstract class Callback<T> {
    abstract fun success(result: Result<T>?)
    abstract fun failure(e: TwitterException?)
}
