/*
 * Forwards a view click to a shared Listener, passing the integer source id fixed at construction
 * so that one listener can tell which source fired.
 */
package com.valberex.mancityapp.android.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View v) {
        mListener.onViewClick(mSourceId, v);
    }

    public interface Listener {
        void onViewClick(int sourceId, android.view.View callbackArg_0);
    }
}
