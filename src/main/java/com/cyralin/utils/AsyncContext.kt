/*
 * Holds a weak reference to the receiver a doAsync task runs against.
 */
package com.cyralin.utils

import java.lang.ref.WeakReference

class AsyncContext<T>(weakRef: WeakReference<T>) {
    private val weakReference: WeakReference<T> = weakRef
}
