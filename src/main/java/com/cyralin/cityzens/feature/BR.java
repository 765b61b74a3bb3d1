/*
 * Binding-variable ids: all is 0 and viewModel is 70.
 */
package com.cyralin.cityzens.feature;

public class BR {
    public static final int all = 0;

    public static final int viewModel = 70;
}
