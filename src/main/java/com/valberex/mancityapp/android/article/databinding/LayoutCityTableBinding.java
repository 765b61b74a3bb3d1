/*
 * Wraps the city table layout, whose root is itself a RecyclerView, so the binding holds just that
 * view and returns it as the root. bind casts the given view without any child lookup, and inflate
 * inflates it detached, then adds it to the parent only when asked.
 */
package com.valberex.mancityapp.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valberex.mancityapp.android.article.R;

public final class LayoutCityTableBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    private LayoutCityTableBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCityTableBinding bind(@NonNull View rootView) {
        // The annotation is not checked at runtime, so a null view is rejected here explicitly.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutCityTableBinding((RecyclerView) rootView);
    }

    @NonNull
    public static LayoutCityTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view the layout root; attaching with true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_city_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
