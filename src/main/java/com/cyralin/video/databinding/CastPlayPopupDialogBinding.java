/*
 * Implements ViewBinding with a LinearLayout root, which getRoot returns from its only field.
 */
package com.cyralin.video.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CastPlayPopupDialogBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
