/*
 * Holds the views of the splash layout: a logo, three more images, two guidelines and the
 * ConstraintLayout root. The inflate methods inflate the layout and pass the root to bind, which
 * finds the six children in a fixed order and builds the binding only when all are present.
 * contentLayout refers to the same object as the root.
 */
package com.valberex.mancityapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valberex.mancityapp.android.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final AppCompatImageView centerImage;

  @NonNull
  public final AppCompatImageView bottomImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView logoImage, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull AppCompatImageView topImage,
      @NonNull AppCompatImageView centerImage, @NonNull AppCompatImageView bottomImage,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.topImage = topImage;
    this.centerImage = centerImage;
    this.bottomImage = bottomImage;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false, so it only supplies layout parameters; attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the exception names the
      // first one checked, beginning with the logo.
      id = R.id.logoImage;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      // The guidelines are required as well, so a layout that drops them fails here even though
      // they show no content.
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.topImage;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.centerImage;
      AppCompatImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.bottomImage;
      AppCompatImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      // Casting the root here throws a ClassCastException if the root view is not a
      // ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, logoImage, startGuideline,
          endGuideline, topImage, centerImage, bottomImage, contentLayout);
    }
    // The id variable still holds the lookup that failed, so the message names that view's
    // resource and not one checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
