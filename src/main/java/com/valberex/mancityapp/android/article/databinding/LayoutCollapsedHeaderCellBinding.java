/*
 * Holds typed references to a collapsed header cell: a FrameLayout root with two plain child views
 * and a text view. bind looks up each child by id in a fixed order and builds the binding only if
 * all three are found. inflate creates the layout unattached, optionally adds it to the parent,
 * then hands it to bind, so both entry points end in the same lookup and the same exception when a
 * view is absent.
 */
package com.valberex.mancityapp.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valberex.mancityapp.android.article.R;

public final class LayoutCollapsedHeaderCellBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final AppCompatTextView textView;

    private LayoutCollapsedHeaderCellBinding(@NonNull FrameLayout rootView, @NonNull View firstView,
            @NonNull View secondView, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCollapsedHeaderCellBinding bind(@NonNull View rootView) {
        // id always holds the id being searched for, so after a break it names the first missing
        // view for the error message.
        int id;
        // Any break skips the constructor and falls through to the throw; only a full match
        // returns.
        missingId: {
            id = R.id.collapsed_header_first_view;
            View firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }

            id = R.id.collapsed_header_second_view;
            View secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }

            id = R.id.cell_text;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root is cast to FrameLayout; a root of another type throws ClassCastException.
            return new LayoutCollapsedHeaderCellBinding((FrameLayout) rootView, firstView, secondView,
                    textView);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutCollapsedHeaderCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_collapsed_header_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
