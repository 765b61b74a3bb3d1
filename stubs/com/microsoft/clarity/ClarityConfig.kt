// Stand-in for Microsoft Clarity's ClarityConfig (not served).
package com.microsoft.clarity

class ClarityConfig(val projectId: String) {
    var userId: String? = null
}
