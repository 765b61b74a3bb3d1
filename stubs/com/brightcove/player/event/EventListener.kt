// Stand-in for Brightcove Player SDK's EventListener (not on Maven Central).
package com.brightcove.player.event

fun interface EventListener {
    fun processEvent(event: Event)
}
