/*
 * Abstract binding for loading_error_view that exposes its message, sub-message and retry button
 * as final fields. RecyclerViewListBindingImpl receives this binding as an included layout and
 * writes text and visibility directly through these fields.
 */
package com.valberex.mancityapp.android.commonui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingErrorViewBinding extends ViewDataBinding {
    public final TextView errorViewMessage;
    public final TextView errorViewSubMessage;
    public final Button errorViewRetryButton;

    protected LoadingErrorViewBinding(Object bindingComponent, View root, int localFieldCount
        , TextView errorViewMessage
        , TextView errorViewSubMessage
        , Button errorViewRetryButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.errorViewMessage = errorViewMessage;
        this.errorViewSubMessage = errorViewSubMessage;
        this.errorViewRetryButton = errorViewRetryButton;
    }
}
