/*
 * Turns true into "on" and false into "off".
 */
package com.cyralin.utils

internal fun Boolean.toOnOff() = if (this) "on" else "off"
