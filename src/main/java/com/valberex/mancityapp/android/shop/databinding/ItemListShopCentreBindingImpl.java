/*
 * Binds one ShopCentreItem into a card by loading its image URL into image and putting its title
 * into title. mDirtyFlags uses 0x1 for a new item and 0x2 for a full invalidation. Nothing is
 * observed, so only setItem or invalidateAll leads to a rebind, and executeBindings clears the
 * bits and applies both values.
 */
package com.valberex.mancityapp.android.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valberex.mancityapp.android.shop.R;
import com.valberex.mancityapp.android.shop.BR;
import com.cyralin.ui.databinding.ImageViewBindingAdapterKt;

public class ItemListShopCentreBindingImpl extends ItemListShopCentreBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The logo is located by id into slot 3 but is never bound.
    sViewsWithIds.put(R.id.logo, 3);
  }
  // views
  private final androidx.cardview.widget.CardView mboundView0;
  // variables
  private long mDirtyFlags = -1L;

  public ItemListShopCentreBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 slots: 0 is the card root, 1 the image, 2 the title and 3 the logo.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemListShopCentreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.image.setTag(null);
    this.title.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 falls within the 0x3 mask, so the first pass binds both views.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // The item is accepted under the BR.viewModel id; no separate item id is checked.
    if (BR.viewModel == variableId) {
      setItem((com.valberex.mancityapp.android.modelui.shop.ShopCentreItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(com.valberex.mancityapp.android.modelui.shop.ShopCentreItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemImageUrl = null;
    com.valberex.mancityapp.android.modelui.shop.ShopCentreItem item = mItem;
    java.lang.String itemTitle = null;

    // 0x3 covers both bits; the inner test repeats the same mask, so it always passes here.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves the URL and title null, which clears both views.
        if (item != null) {
            itemImageUrl = item.getImageUrl();
            itemTitle = item.getTitle();
        }


        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapterKt.loadImageWithPlaceholder(this.image, itemImageUrl, null, Boolean.TRUE);
            TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
  }
}
