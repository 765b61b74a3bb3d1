/*
 * Declares an empty singleton object with no members.
 */
package com.cyralin.ui.util

object RawResourcesUtil
