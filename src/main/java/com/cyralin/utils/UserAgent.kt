/*
 * Exposes a fixed user-agent string through a getter with no backing field.
 */
package com.cyralin.utils

val userAgent get() = "Android-3.5.0"
