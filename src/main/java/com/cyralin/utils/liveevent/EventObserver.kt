package com.cyralin.utils.liveevent

import androidx.lifecycle.Observer

/**
 * The EventObserver class as its name suggests is the implementation of [Observer] for
 * [Event] type as its generic. This observer should be used so the observer can observe the
 * [LiveData] that defined as `LiveData<Event<>>`.
 *
 * Sample of usage :
 * ```kotlin
 * viewModel.event.observe(this, EventObserver(observer))
 * ```
 * Where `observer` is defined as: `val observer = Observer<T> { data -> "massive amount of operations.." }` with generic property as `T`,
 * and onChanged override method, that handle the event with generic `T`.
 */
@JvmInline
value class EventObserver<T>(val observer: Observer<in T>) : Observer<Event<out T>> {
    /**
     * Empty is dropped here, so the wrapped observer only ever sees real content and never the
     * reset value.
     */
    override fun onChanged(t: Event<out T>) {
        // The wrapper holds nothing but the observer. Two wrappers around the same observer are
        // therefore equal, which lets removal use a fresh wrapper.
        if (t is Event.Content) {
            observer.onChanged(t.content)
        }
    }
}
