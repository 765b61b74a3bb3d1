/*
 * Declares an empty public class with no fields or methods.
 */
package com.valberex.mancityapp.android.ga360;

public class BR {
}
