package com.cyralin.utils.liveevent

import androidx.lifecycle.LiveData

/**
 * The EventLiveData is a wrapper class for initiating LiveData that handles event-like situation.
 * It extends from LiveData. Appends `Event.Empty` object to LiveData value each time after another
 * value is set to the LiveData
 */
internal class EventLiveData<T> : LiveData<Event<out T>>() {

    /**
     * Construct [EventLiveData] with an initial [Event]
     */
    init {
        // Starting from Empty means an observer registered before any event receives only Empty,
        // which EventObserver ignores.
        super.setValue(Event.Empty)
    }

    /**
     * The new event for the LiveData
     * @param value specific value for the Event
     */
    fun setEvent(value: Event<out T>) {
        // postValue lets callers be on any thread. Several posts made before the main thread runs
        // are merged, so only the last one is delivered.
        postValue(value)
    }

    override fun setValue(value: Event<out T>) {
        super.setValue(value)
        // The event is delivered first, then the value is reset. An observer that becomes active
        // later gets Empty instead of replaying the old event.
        super.setValue(Event.Empty)
    }
}
