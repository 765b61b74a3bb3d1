/*
 * Binds the table cell layout: a FrameLayout root, a plain view and a text view, both found by id.
 * bind checks table_cell_view and then cell_text, stopping at the first one missing and throwing
 * with that view's resource name. inflate inflates detached, adds to the parent on request and
 * delegates to bind.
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

public final class LayoutTableCellBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View firstView;

    @NonNull
    public final AppCompatTextView textView;

    private LayoutTableCellBinding(@NonNull FrameLayout rootView, @NonNull View firstView,
            @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTableCellBinding bind(@NonNull View rootView) {
        int id;
        // On any break, id still holds the id that was not found, which the message below reports.
        missingId: {
            id = R.id.table_cell_view;
            View firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }

            // The lookup is scoped to rootView, so this layout and the collapsed header cell can
            // both use cell_text.
            id = R.id.cell_text;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Succeeds only when both children exist; the root must be a FrameLayout or the cast
            // throws.
            return new LayoutTableCellBinding((FrameLayout) rootView, firstView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutTableCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the root is the cell itself; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_table_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
