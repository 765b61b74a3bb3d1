/*
 * Declares ColorUtil as a singleton object with no members.
 */
package com.cyralin.ui.util

object ColorUtil
