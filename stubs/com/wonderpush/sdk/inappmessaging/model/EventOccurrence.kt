// Stand-in for WonderPush's EventOccurrence (not served): the event a programmatic trigger hands its listener.
package com.wonderpush.sdk.inappmessaging.model

class EventOccurrence
