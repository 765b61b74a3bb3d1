// Stand-in for WonderPush's ProgramaticContextualTriggers (not served): only the listener type the app implements, with its callback.
package com.wonderpush.sdk.inappmessaging.internal

import com.wonderpush.sdk.inappmessaging.model.EventOccurrence

class ProgramaticContextualTriggers {
    interface Listener {
        fun onEventTrigger(eventOccurrence: EventOccurrence)
    }
}
