/*
 * Abstract binding for the common news-details layout. It holds a container, an article content
 * layout and three text views passed in by a concrete subclass, along with the view model that the
 * subclass's setViewModel stores and binds.
 */
package com.valberex.mancityapp.android.news.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.article.view.ArticleContentLayout;
import com.valberex.mancityapp.android.news.category.NewsDetailsCommonFragmentViewModel;

public abstract class ComponentNewsDetailsCommonBinding extends ViewDataBinding {
    /**
     * Null until a subclass's setViewModel assigns it.
     */
    protected NewsDetailsCommonFragmentViewModel mViewModel;
    public final LinearLayout container;
    public final ArticleContentLayout articleContent;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView timeView;

    /**
     * _localFieldCount is passed on to ViewDataBinding as the number of listener slots the
     * subclass may register.
     */
    protected ComponentNewsDetailsCommonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container
            , ArticleContentLayout articleContent
            , TextView titleView
            , TextView subtitleView
            , TextView timeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.articleContent = articleContent;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
    }

    public abstract void setViewModel(NewsDetailsCommonFragmentViewModel viewModel);
}
