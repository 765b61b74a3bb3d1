/*
 * Declares no binding property identifiers; its class body is empty.
 */
package com.valberex.mancityapp.android.analytics;

public class BR {
}
