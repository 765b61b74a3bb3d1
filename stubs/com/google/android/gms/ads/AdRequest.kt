// Stand-in for Google Mobile Ads' AdRequest (the ads API classes are not served): the error codes the app reads.
package com.google.android.gms.ads

open class AdRequest {
    companion object {
        const val ERROR_CODE_INTERNAL_ERROR = 0
        const val ERROR_CODE_INVALID_REQUEST = 1
        const val ERROR_CODE_NETWORK_ERROR = 2
        const val ERROR_CODE_NO_FILL = 3
    }
}
