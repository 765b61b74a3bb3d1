/*
 * Exposes a root view through the ViewBinding interface; getRoot returns the rootView field as
 * stored.
 */
package com.valberex.mancityapp.android.homescreen.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutMyAccountBinding implements ViewBinding {
    private View rootView;

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
