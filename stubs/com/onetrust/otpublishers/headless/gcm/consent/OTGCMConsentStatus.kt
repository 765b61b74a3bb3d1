// Stand-in for OneTrust's OTGCMConsentStatus (not served).
package com.onetrust.otpublishers.headless.gcm.consent

enum class OTGCMConsentStatus { GRANTED, DENIED }
