/*
 * Keeps an audio source's name and URL as observable strings, which updateData overwrites
 * together.
 */
package com.valberex.mancityapp.android.modelui.mdc

import com.cyralin.utils.isNotNullOrEmpty
import com.cyralin.utils.observable.ObservableString

class AudioPlayerInfo {

    val sourceName = ObservableString("")
    val sourceUrl = ObservableString("")

    /**
     * Computed on each read from the current URL value rather than stored.
     */
    val isSourceUrlAvailable: Boolean
        get() = this.sourceUrl.value.isNotNullOrEmpty()

    fun updateData(sourceName: String, sourceUrl: String) {
        this.sourceName.value = sourceName
        this.sourceUrl.value = sourceUrl
    }
}
