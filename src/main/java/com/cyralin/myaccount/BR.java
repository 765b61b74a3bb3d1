/*
 * Declares an empty public class with no fields or methods.
 */
package com.cyralin.myaccount;

public class BR {
}
