/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.cyralin.webview;

public class BR {
}
