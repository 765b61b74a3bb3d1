// Stand-in for Brightcove Player SDK's Event (not on Maven Central): an event type with its properties.
package com.brightcove.player.event

class Event(val type: String, val properties: MutableMap<String, Any> = HashMap())
