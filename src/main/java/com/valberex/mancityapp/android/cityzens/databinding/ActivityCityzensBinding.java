/*
 * Abstract binding for activity_cityzens that holds its back button, notifications icon and web
 * view as final fields. The subclass constructor passes in the views found in the layout and hands
 * the local field count on to ViewDataBinding.
 */
package com.valberex.mancityapp.android.cityzens.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCityzensBinding extends ViewDataBinding {
    public final ImageView backBtn;
    public final ImageView notificationsIcon;
    public final WebView webview;

    protected ActivityCityzensBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView backBtn
            , ImageView notificationsIcon
            , WebView webview
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backBtn = backBtn;
        this.notificationsIcon = notificationsIcon;
        this.webview = webview;
    }
}
