/*
 * Builds a MediatorLiveData that recomputes whenever either source emits, reading the other
 * source's latest value and treating null as false.
 */
package com.valberex.mancityapp.android.repository.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

// True while this source is true and the view pager flag is not
fun LiveData<Boolean>.combineWithFlag(hasViewPager: LiveData<Boolean>): LiveData<Boolean> =
    MediatorLiveData<Boolean>().apply {
        addSource(hasViewPager) { updateOnFlagChanged(it, this@combineWithFlag) }
        addSource(this@combineWithFlag) { updateOnOtherChanged(it, hasViewPager) }
    }

private fun MediatorLiveData<Boolean>.updateOnFlagChanged(
    flag: Boolean?,
    other: LiveData<Boolean>
) {
    // A true flag forces false; otherwise the source's current value is copied, or false if it has
    // none yet.
    value = if (flag == true) false else other.value ?: false
}

private fun MediatorLiveData<Boolean>.updateOnOtherChanged(flag: Boolean?, other: LiveData<Boolean>) {
    value = other.value != true && flag == true
}
