/*
 * Throwable subtype whose constructor requires a non-null message.
 */
package com.cyralin.system.throwable

class TimeSetManuallyErrorThrowable(message: String) : Throwable(message)
