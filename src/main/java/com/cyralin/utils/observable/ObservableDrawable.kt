package com.cyralin.utils.observable

import androidx.databinding.BaseObservable

/**
 * This implementation of observable is used for the data to be bound in the xml layouts.
 */
class ObservableDrawable :
    BaseObservable()
