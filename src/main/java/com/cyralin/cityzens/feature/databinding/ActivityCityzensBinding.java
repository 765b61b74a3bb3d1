/*
 * View binding for the activity_cityzens layout; it has no data variables or observers. The
 * inflate methods inflate the layout, and bind looks up six required child views by id. bind wraps
 * those views in an instance whose root is the ConstraintLayout. The first child that bind cannot
 * find makes it throw a NullPointerException that names that view's resource id.
 */
package com.cyralin.cityzens.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyralin.cityzens.feature.R;

public final class ActivityCityzensBinding implements ViewBinding {
  /**
   * This is the inflated layout root, returned by getRoot. bind casts it to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView firstImage;

  public final AppCompatImageView secondImage;

  public final AppCompatTextView title;

  public final Toolbar toolbar;

  public final WebView webView;

  /**
   * This field holds the child with id cityzens_container, not an id named container.
   */
  public final FrameLayout container;

  private ActivityCityzensBinding(ConstraintLayout rootView,
      AppCompatImageView firstImage, AppCompatImageView secondImage,
      AppCompatTextView title, Toolbar toolbar, WebView webView,
      FrameLayout container) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.title = title;
    this.toolbar = toolbar;
    this.webView = webView;
    this.container = container;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCityzensBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching the result to one.
    return inflate(inflater, null, false);
  }

  public static ActivityCityzensBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, and
    // bind needs that root. Attaching is done by hand afterwards, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cityzens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCityzensBinding bind(View rootView) {
    // Holds the id currently being looked up, so the error path after the block can name the view
    // that was missing.
    int id;
    // Each "break missingId" skips the constructor call and falls through to the exception below.
    missingId: {
      id = R.id.first_image;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.cityzens_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityCityzensBinding((ConstraintLayout) rootView, firstImage, secondImage,
          title, toolbar, webView, container);
    }
    // Converts the failing int id into its resource name for the message. For example, a missing
    // web_view is reported by the name of R.id.web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
