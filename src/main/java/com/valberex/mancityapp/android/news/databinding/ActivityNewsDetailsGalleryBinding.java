/*
 * Binds the news gallery layout: it inflates activity_news_details_gallery and resolves each
 * required child view by id into public final fields. bind looks the views up one at a time. The
 * first one that is absent stops the search and raises a NullPointerException naming that id's
 * resource, so any returned binding has every field set. The root LinearLayout also serves as
 * contentLayout.
 */
package com.valberex.mancityapp.android.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valberex.mancityapp.android.media.gallery.EndlessCircleIndicator;
import com.valberex.mancityapp.android.news.R;

public final class ActivityNewsDetailsGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Space space;

  @NonNull
  public final EndlessCircleIndicator indicator;

  @NonNull
  public final AppCompatImageView arrowPrevious;

  @NonNull
  public final AppCompatImageView arrowNext;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  private ActivityNewsDetailsGalleryBinding(@NonNull LinearLayout root, @NonNull Space space,
      @NonNull EndlessCircleIndicator indicator, @NonNull AppCompatImageView arrowPrevious,
      @NonNull AppCompatImageView arrowNext, @NonNull ViewPager2 viewPager,
      @NonNull LinearLayout contentLayout, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout constraintLayout) {
    this.root = root;
    this.space = space;
    this.indicator = indicator;
    this.arrowPrevious = arrowPrevious;
    this.arrowNext = arrowNext;
    this.viewPager = viewPager;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.constraintLayout = constraintLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityNewsDetailsGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailsGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the root afterwards when asked. A non-null
    // parent is still passed so the root's layout params are derived from it. attachToParent true
    // requires a non-null parent, because parent.addView is called directly.
    View root = inflater.inflate(R.layout.activity_news_details_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailsGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block. Each failed lookup breaks out with id still holding the missing view's id,
    // and the code after the block turns that id into the error message.
    missingId: {
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.indicator;
      EndlessCircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.arrow_previous;
      AppCompatImageView arrowPrevious = ViewBindings.findChildViewById(rootView, id);
      if (arrowPrevious == null) {
        break missingId;
      }

      id = R.id.arrow_next;
      AppCompatImageView arrowNext = ViewBindings.findChildViewById(rootView, id);
      if (arrowNext == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root itself is the content layout, so no lookup can fail here and id is left
      // unchanged.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      return new ActivityNewsDetailsGalleryBinding((LinearLayout) rootView, space, indicator,
          arrowPrevious, arrowNext, viewPager, contentLayout, toolbar, constraintLayout);
    }
    // Reached only after a break. getResourceName returns the id's full package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
