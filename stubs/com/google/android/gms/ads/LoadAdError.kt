// Stand-in for Google Mobile Ads' LoadAdError (the ads API classes are not served).
package com.google.android.gms.ads

class LoadAdError(val code: Int)
