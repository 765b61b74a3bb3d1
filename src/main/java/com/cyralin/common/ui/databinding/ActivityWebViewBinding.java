/*
 * Exposes a LinearLayout as the root view required by the ViewBinding interface, returned by
 * getRoot.
 */
package com.cyralin.common.ui.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityWebViewBinding implements ViewBinding {
  private LinearLayout root;

  @Override
  public LinearLayout getRoot() {
    return root;
  }

}
