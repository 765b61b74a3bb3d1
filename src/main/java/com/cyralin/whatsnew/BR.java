/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.cyralin.whatsnew;

public class BR {
}
