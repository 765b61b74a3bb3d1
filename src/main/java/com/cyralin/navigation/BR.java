/*
 * Declares an empty public class with no fields or methods.
 */
package com.cyralin.navigation;

public class BR {
}
