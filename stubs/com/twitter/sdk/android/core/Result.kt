// Stand-in for Twitter Kit's Result (not served).
package com.twitter.sdk.android.core

class Result<T>(val data: T)
