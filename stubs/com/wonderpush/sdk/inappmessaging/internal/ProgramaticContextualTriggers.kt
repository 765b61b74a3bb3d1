// Stand-in for WonderPush's ProgramaticContextualTriggers (not served): only the listener type the app implements.
package com.wonderpush.sdk.inappmessaging.internal

class ProgramaticContextualTriggers {
    interface Listener
}
