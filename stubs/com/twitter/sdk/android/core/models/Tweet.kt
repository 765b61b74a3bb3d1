// Stand-in for Twitter Kit's Tweet and User models (not served).
package com.twitter.sdk.android.core.models

class Tweet(val user: User, val createdAt: String)

class User(val screenName: String)
