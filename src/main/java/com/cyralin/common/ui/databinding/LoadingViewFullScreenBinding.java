/*
 * Exposes the root FrameLayout of a full-screen loading layout through the ViewBinding getRoot
 * contract.
 */
package com.cyralin.common.ui.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LoadingViewFullScreenBinding implements ViewBinding {

    private FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
