/*
 * Lets any LifecycleOwner observe a LiveData with a plain lambda, bound to its own lifecycle.
 */
@file:JvmName("VideoDetailsViewModelKt")

package com.cyralin.video.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LifecycleOwner.observeSource(source: LiveData<T>, function: (T) -> Unit) {
    source.observe(this, Observer(function))
}
