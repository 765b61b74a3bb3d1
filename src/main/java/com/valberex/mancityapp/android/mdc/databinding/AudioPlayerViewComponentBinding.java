package com.valberex.mancityapp.android.mdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import com.cyralin.utils.observable.ObservableString;
import com.valberex.mancityapp.android.mdc.R;

public abstract class AudioPlayerViewComponentBinding extends ViewDataBinding {
    public final View playerButton;
    public final ProgressBar progressBar;
    public final TextView playerPlayState;
    public final ImageView playerPlayStateIcon;
    public final View audioLiveInfo;

    protected ObservableString mSourceName;
    protected ObservableBoolean mIsAudioLiveAvailable;

    protected AudioPlayerViewComponentBinding(Object bindingComponent, View root, int localFieldCount
            , View playerButton
            , ProgressBar progressBar
            , TextView playerPlayState
            , ImageView playerPlayStateIcon
            , View audioLiveInfo
    ) {
        super(bindingComponent, root, localFieldCount);
        this.playerButton = playerButton;
        this.progressBar = progressBar;
        this.playerPlayState = playerPlayState;
        this.playerPlayStateIcon = playerPlayStateIcon;
        this.audioLiveInfo = audioLiveInfo;
    }

    public abstract void setSourceName(ObservableString sourceName);

    public ObservableString getSourceName() {
        return mSourceName;
    }

    public abstract void setIsAudioLiveAvailable(ObservableBoolean isAudioLiveAvailable);

    public ObservableBoolean getIsAudioLiveAvailable() {
        return mIsAudioLiveAvailable;
    }

    /**
     * The layout is in no mapper, so the binding is made here rather than through DataBindingUtil.
     */
    public static AudioPlayerViewComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.audio_player_view_component, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new AudioPlayerViewComponentBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
