/*
 * Declares an empty class with no constants or other members.
 */
package com.cyralin.cityzens.common;

public class BR {
}
