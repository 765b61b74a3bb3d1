/*
 * Binds the transform table cell: a ConstraintLayout root with three plain views and primary and
 * secondary text views. bind finds the five children by id in a fixed order: first, second,
 * primary text, secondary text, third. The first one absent stops the search and its resource name
 * goes into a NullPointerException, so a binding exists only when all five are present. inflate
 * inflates without attaching, adds to the parent only when attachToParent is true, and returns
 * bind's result.
 */
package com.valberex.mancityapp.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valberex.mancityapp.android.article.R;

public final class LayoutTransformTableCellBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final AppCompatTextView primaryTextView;

    @NonNull
    public final AppCompatTextView secondaryTextView;

    @NonNull
    public final View thirdView;

    private LayoutTransformTableCellBinding(@NonNull ConstraintLayout rootView,
            @NonNull View firstView, @NonNull View secondView,
            @NonNull AppCompatTextView primaryTextView,
            @NonNull AppCompatTextView secondaryTextView, @NonNull View thirdView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
        this.thirdView = thirdView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTransformTableCellBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it identifies exactly which child was
        // missing.
        int id;
        // A break from any check jumps past the constructor to the throw below.
        missingId: {
            id = R.id.transform_first_view;
            View firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }

            id = R.id.transform_second_view;
            View secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }

            id = R.id.transform_primary_text;
            // findChildViewById returns the type of the assignment target, so a view with this id
            // that is not an AppCompatTextView throws ClassCastException.
            AppCompatTextView primaryTextView = ViewBindings.findChildViewById(rootView, id);
            if (primaryTextView == null) {
                break missingId;
            }

            id = R.id.transform_secondary_text;
            AppCompatTextView secondaryTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryTextView == null) {
                break missingId;
            }

            // The third view is looked up last, so its absence is reported only if the four
            // earlier views exist.
            id = R.id.transform_third_view;
            View thirdView = ViewBindings.findChildViewById(rootView, id);
            if (thirdView == null) {
                break missingId;
            }

            // Reached only when all five children exist; the root itself must be a
            // ConstraintLayout.
            return new LayoutTransformTableCellBinding((ConstraintLayout) rootView, firstView,
                    secondView, primaryTextView, secondaryTextView, thirdView);
        }
        // The numeric id is resolved to its resource name so the error message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutTransformTableCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_transform_table_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
