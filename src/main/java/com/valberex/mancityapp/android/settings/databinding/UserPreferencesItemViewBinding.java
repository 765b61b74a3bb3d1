/*
 * Resolves the preferences list item layout into typed views. inflate builds the layout and passes
 * its root to bind, which finds the two dividers and the title and summary labels by id. If one is
 * absent, bind throws an exception naming the first view it could not find.
 */
package com.valberex.mancityapp.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valberex.mancityapp.android.settings.R;

public final class UserPreferencesItemViewBinding implements ViewBinding {

  @NonNull
  private final LinearLayoutCompat rootLayout;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final AppCompatTextView summaryLabel;

  private UserPreferencesItemViewBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull View firstDivider, @NonNull View secondDivider,
      @NonNull AppCompatTextView titleLabel, @NonNull AppCompatTextView summaryLabel) {
    this.rootLayout = rootLayout;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.titleLabel = titleLabel;
    this.summaryLabel = summaryLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UserPreferencesItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPreferencesItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; attaching afterwards by
    // hand needs a non-null parent.
    View root = inflater.inflate(R.layout.user_preferences_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPreferencesItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in order: dividers, title, summary. For example, with both dividers present
    // and no summary label, id is item_summary_label when the block breaks.
    missingId: {
      id = R.id.first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }
      id = R.id.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }
      id = R.id.item_title_label;
      AppCompatTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }
      id = R.id.item_summary_label;
      AppCompatTextView summaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryLabel == null) {
        break missingId;
      }

      // All four children have been found by this point; the cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new UserPreferencesItemViewBinding((LinearLayoutCompat) rootView, firstDivider,
          secondDivider, titleLabel, summaryLabel);
    }
    // getResourceName gives the full resource name of the absent view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
