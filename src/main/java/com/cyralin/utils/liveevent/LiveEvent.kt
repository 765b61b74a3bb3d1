/*
 * Wraps an EventLiveData so callers set plain values and observers receive each one as an
 * Event.Content through an EventObserver. The setter posts the value, so delivery happens later on
 * the main thread.
 */
package com.cyralin.utils.liveevent

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * The LiveEvent class as its name suggests handle data like event and lifecycle aware.
 */
class LiveEvent<T> {

    var value: T? = null
        set(value) {
            field = value
            // Because the property is T?, the unchecked cast lets a null value through as the
            // event content.
            @Suppress("UNCHECKED_CAST")
            liveData.setEvent(Event.Content(value as T))
        }

    private val liveData = EventLiveData<T>()

    fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        liveData.observe(owner, EventObserver(observer))
    }

    fun observeForever(observer: Observer<in T>) {
        liveData.observeForever(EventObserver(observer))
    }

    @JvmName("setEventValue")
    fun setValue(value: T) {
        this.value = value
    }

    fun removeObserver(observer: Observer<in T>) {
        // A new EventObserver is built here. As a value class, its boxed instances are equal when
        // they wrap the same observer.
        liveData.removeObserver(EventObserver(observer))
    }

    fun removeObservers(owner: LifecycleOwner) {
        liveData.removeObservers(owner)
    }
}
