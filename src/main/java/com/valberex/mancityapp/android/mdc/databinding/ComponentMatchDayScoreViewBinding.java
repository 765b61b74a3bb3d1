/*
 * Declares typed references to a match-day score view's widgets: two score texts, a team badge, a
 * video view with its container and loading bar, a segment with a bottom text and a subscribe
 * button, and an image. A subclass constructor passes in each reference, and the root and
 * localFieldCount go on to ViewDataBinding. How the view model reaches these widgets is left to
 * the subclass that implements setViewModel.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.mdc.viewmodel.MatchDayViewModel;
import com.valberex.mancityapp.android.media.brightcove.view.McVideoView;
import com.cyralin.common.ui.databinding.ComponentMatchEventBinding;

public abstract class ComponentMatchDayScoreViewBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView leftScoreText;
    public final LinearLayout scoreLayout;
    public final androidx.appcompat.widget.AppCompatTextView rightScoreText;
    public final View divider;
    /**
     * Unlike the other fields, matchEvent is the binding of an included layout, not a view, and
     * that layout's own views are reached through it.
     */
    public final ComponentMatchEventBinding matchEvent;
    public final androidx.appcompat.widget.AppCompatImageView teamBadge;
    public final ConstraintLayout containerLayout;
    public final McVideoView videoView;
    public final FrameLayout videoContainer;
    public final ProgressBar loadingBar;
    public final ConstraintLayout cityPlusSegment;
    public final androidx.appcompat.widget.AppCompatTextView cityPlusBottomText;
    public final com.google.android.material.button.MaterialButton cityPlusSubscribeButton;
    public final androidx.appcompat.widget.AppCompatImageView matchDayImage;
    /**
     * This class only declares the model; a subclass's setViewModel decides how it is stored and
     * bound.
     */
    protected MatchDayViewModel viewModel;



    protected ComponentMatchDayScoreViewBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView leftScoreText
        , LinearLayout scoreLayout
        , androidx.appcompat.widget.AppCompatTextView rightScoreText
        , View divider
        , ComponentMatchEventBinding matchEvent
        , androidx.appcompat.widget.AppCompatImageView teamBadge
        , ConstraintLayout containerLayout
        , McVideoView videoView
        , FrameLayout videoContainer
        , ProgressBar loadingBar
        , ConstraintLayout cityPlusSegment
        , androidx.appcompat.widget.AppCompatTextView cityPlusBottomText
        , com.google.android.material.button.MaterialButton cityPlusSubscribeButton
        , androidx.appcompat.widget.AppCompatImageView matchDayImage
        ) {
        // localFieldCount is the number of observables the subclass will register, and it is
        // passed straight to ViewDataBinding.
        super( bindingComponent, root, localFieldCount);
        this.leftScoreText = leftScoreText;
        this.scoreLayout = scoreLayout;
        this.rightScoreText = rightScoreText;
        this.divider = divider;
        this.matchEvent = matchEvent;
        this.teamBadge = teamBadge;
        this.containerLayout = containerLayout;
        this.videoView = videoView;
        this.videoContainer = videoContainer;
        this.loadingBar = loadingBar;
        this.cityPlusSegment = cityPlusSegment;
        this.cityPlusBottomText = cityPlusBottomText;
        this.cityPlusSubscribeButton = cityPlusSubscribeButton;
        this.matchDayImage = matchDayImage;
    }
    public abstract void setViewModel(MatchDayViewModel ViewModel);
}
