/*
 * Data-binding holder for an optional URL-and-body pair that notifies observers when it changes.
 */
package com.cyralin.cityzens.common.util

import androidx.databinding.BaseObservable

class ObservableURL(
    url: Pair<String, ByteArray?>? = null
) : BaseObservable() {

    var url: Pair<String, ByteArray?>? = url
        set(value) {
            // Pair equality compares the ByteArray by reference, so a new array with equal bytes
            // still notifies.
            if (field != value) {
                field = value
                notifyChange()
            }
        }
}
