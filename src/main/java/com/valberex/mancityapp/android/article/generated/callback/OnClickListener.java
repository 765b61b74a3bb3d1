/*
 * Routes a view click to a shared Listener together with a fixed int sourceId, so one listener can
 * serve many views and tell them apart by the id given at construction.
 */
package com.valberex.mancityapp.android.article.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int sourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is forwarded unchanged along with the stored sourceId.
        listener.onSourceClick(sourceId, view);
    }

    public interface Listener {
        void onSourceClick(int sourceId, View view);
    }
}
