/*
 * Defines the constant bindingId, assigned 70 in a static initializer.
 */
package com.cyralin.common.base;

public class BR {
  public static final int bindingId;

  static {
    bindingId = 70;
  }
}
