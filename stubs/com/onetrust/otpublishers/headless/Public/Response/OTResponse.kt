// Stand-in for OneTrust's OTResponse (not served).
package com.onetrust.otpublishers.headless.Public.Response

class OTResponse(val responseCode: Int, val responseMessage: String)
