/*
 * Declares an empty class that has no members, state or behavior.
 */
package com.valberex.mancityapp.android

class TamperDetection
