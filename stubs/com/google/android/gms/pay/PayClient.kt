// Stand-in for play-services-pay's PayClient (not served): the Pay API is never available here.
package com.google.android.gms.pay

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PayClient {
    fun getPayApiAvailabilityStatus(requestType: Int): Task<Int> =
        Tasks.forException(UnsupportedOperationException("Pay API not available"))
}
