/*
 * Throwable for connection failures whose message is optional and defaults to null.
 */
package com.cyralin.system.throwable

class ConnectionErrorThrowable(message: String? = null) : Throwable(message)
