/*
 * Base binding for a media commentary row. It exposes the label, HTML content, image, match time
 * and title views as public final fields and keeps the bound CommentaryItem in a protected field
 * that the subclass sets and reads when binding.
 */
package com.valberex.mancityapp.android.mdc.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valberex.mancityapp.android.modelui.mdc.CommentaryItem;
import com.cyralin.htmltext.HtmlTextView;

public abstract class ItemListMediaCommentaryBinding extends ViewDataBinding {
    public final AppCompatTextView commentLabel;
    public final HtmlTextView content;
    public final ShapeableImageView commentaryImage;
    public final AppCompatTextView matchTime;
    public final AppCompatTextView title;
    /**
     * Null until the subclass setter assigns it. While it is null, binding passes null text and
     * false visibility to the views.
     */
    protected CommentaryItem mCommentaryItem;

    protected ItemListMediaCommentaryBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView commentLabel, HtmlTextView content, ShapeableImageView commentaryImage
        , AppCompatTextView matchTime, AppCompatTextView title
        ) {
        // The local field count tells the base class how many observables the subclass may
        // register. The subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.commentLabel = commentLabel;
        this.content = content;
        this.commentaryImage = commentaryImage;
        this.matchTime = matchTime;
        this.title = title;
    }
}
