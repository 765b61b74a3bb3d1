/*
 * Abstract holder for the commentary list fragment layout. It holds a swipeable text view, a
 * progress bar, an included base recycler binding and a frame layout, plus the
 * CommentaryListViewModel in mViewModel. Its static inflate helpers build the binding from
 * R.layout.fragment_commentary_list.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.mdc.R;
import com.valberex.mancityapp.android.mdc.view.SwipeableTextView;
import com.valberex.mancityapp.android.mdc.viewmodel.commentary.CommentaryListViewModel;
import com.cyralin.common.ui.databinding.BaseRecyclerViewBinding;

public abstract class FragmentCommentaryListBinding extends ViewDataBinding {
    public final SwipeableTextView commentaryList;
    public final ProgressBar progressBar;
    public final BaseRecyclerViewBinding recyclerBinding;
    public final FrameLayout contentLayout;

    protected CommentaryListViewModel mViewModel;

    protected FragmentCommentaryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            SwipeableTextView commentaryList, ProgressBar progressBar, BaseRecyclerViewBinding recyclerBinding,
                                            FrameLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentaryList = commentaryList;
        this.progressBar = progressBar;
        this.recyclerBinding = recyclerBinding;
        this.contentLayout = contentLayout;
    }

    public static FragmentCommentaryListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The three-argument form supplies DataBindingUtil's default component and delegates to
        // the four-argument form.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCommentaryListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object dataBindingComponent) {
        // inflateInternal inflates the layout under parent, attaching it only when attachToParent
        // is true. The result is then cast to this abstract type.
        return (FragmentCommentaryListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_commentary_list, parent, attachToParent, dataBindingComponent);
    }
}
