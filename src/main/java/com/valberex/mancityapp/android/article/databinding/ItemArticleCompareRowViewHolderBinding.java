/*
 * View binding for one comparison row: a separator, an inner container and five text views inside
 * a linear layout root. inflate builds the layout and hands it to bind, which looks up each child
 * by id and builds the holder only when all seven are present, so the public fields are set once
 * and never null.
 */
package com.valberex.mancityapp.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valberex.mancityapp.android.article.R;

public final class ItemArticleCompareRowViewHolderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View separator;

  public final LinearLayout container;

  public final AppCompatTextView firstText;

  public final AppCompatTextView secondText;

  public final AppCompatTextView thirdText;

  public final AppCompatTextView fourthText;

  public final AppCompatTextView fifthText;

  private ItemArticleCompareRowViewHolderBinding(LinearLayout rootView,
      View separator, LinearLayout container, AppCompatTextView firstText,
      AppCompatTextView secondText, AppCompatTextView thirdText,
      AppCompatTextView fourthText, AppCompatTextView fifthText) {
    this.rootView = rootView;
    this.separator = separator;
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemArticleCompareRowViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding manually returns the row root itself; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_article_compare_row_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in field order, and the first absent one ends the search, so only that
   * id appears in the error even if later ones are also missing.
   */
  public static ItemArticleCompareRowViewHolderBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found.
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.first_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifth_text;
      AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemArticleCompareRowViewHolderBinding((LinearLayout) rootView, separator,
          container, firstText, secondText, thirdText, fourthText, fifthText);
    }
    // The numeric id is turned into its resource name for the message, so the exception names the
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
