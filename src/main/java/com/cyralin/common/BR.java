/*
 * Declares an empty class named BR in this package, with no members.
 */
package com.cyralin.common;

public class BR {
}
