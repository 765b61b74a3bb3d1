// Stand-in for OneTrust's OTCallback (not served).
package com.onetrust.otpublishers.headless.Public

import com.onetrust.otpublishers.headless.Public.Response.OTResponse

interface OTCallback {
    fun onFailure(otErrorResponse: OTResponse)
    fun onSuccess(otSuccessResponse: OTResponse)
}
