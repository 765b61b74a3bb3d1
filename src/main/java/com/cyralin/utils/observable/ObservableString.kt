package com.cyralin.utils.observable

import androidx.databinding.BaseObservable

/**
 * This implementation of observable is used for the data to be bound in the xml layouts.
 * Observers are notified only when the held string actually changes.
 */
class ObservableString(value: String?) : BaseObservable() {
    var value: String? = value
        set(value) {
            // Skipping equal values, including null to null, avoids needless binding refreshes.
            if (field != value) {
                field = value
                notifyChange()
            }
        }

    /**
     * This is null, not false, when no value is held.
     */
    val isNotEmpty: Boolean?
        get() = value?.isNotEmpty()

    /**
     * A null value is read as an empty string.
     */
    val getValue: String
        get() = value ?: ""

    @JvmName("updateValue")
    fun setValue(value: String?) {
        this.value = value
    }
}
