package com.cyralin.utils.liveevent

/**
 * The Event class is a wrapper for data that is exposed via a LiveData that represents an event.
 * @param <T> Type of return value
 */
sealed class Event<out T> {
    /**
     * The event is represented by dummy, empty class with no functionality. Actual content is in Content class [Content]
     */
    object Empty : Event<Nothing>()

    /**
     * The Content class represents the actual event content.
     * @param <T> Type of return value
     */
    data class Content<out T>(val content: T) : Event<T>()
}
