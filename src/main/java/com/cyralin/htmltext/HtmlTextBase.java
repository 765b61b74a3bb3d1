/*
 * Declares an empty abstract class with no fields, constructors or methods.
 */
package com.cyralin.htmltext;

public abstract class HtmlTextBase {
}
