/*
 * Declares an empty singleton object in the realtime package, with no members.
 */
package com.valberex.mancityapp.android.realtime

object FakeAblyHelper
