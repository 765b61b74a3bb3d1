/*
 * Binds a campaign view model to the campaign screen: the title, subtitle, image and button text
 * come from the campaign held in the model's LiveData, and two views forward clicks to the model.
 * State changes from setViewModel, invalidateAll and LiveData updates only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose bits are set. Clicks arrive through onViewClick with a source id
 * chosen when the listeners are built.
 */
package com.valberex.mancityapp.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valberex.mancityapp.android.generated.callback.OnClickListener;

public class ActivityCampaignBindingImpl extends ActivityCampaignBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The one entry puts this view id at slot 6 of the mapped views, and slot 6 becomes container.
    sViewsWithIds.put(2131362056, 6);
  }

  /**
   * Bit 0x1 marks a campaign LiveData change, 0x2 a new view model and 0x4 a full rebind; starting
   * at -1 marks every bit until invalidateAll resets it in the constructor.
   */
  private long mDirtyFlags = -1L;

  private final View.OnClickListener mCallback15;

  private final View.OnClickListener mCallback16;

  public ActivityCampaignBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects the 7 views of the layout into an array, and the private constructor assigns them
    // to fields by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityCampaignBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 is the single observed LiveData, registered later under index 0.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.button.setTag(null);
    this.iconImage.setTag(null);
    this.campaignImage.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback15 = new OnClickListener(this, 1);
    // Source id 1 is attached to iconImage and 2 to button, and onViewClick switches on these
    // numbers.
    mCallback16 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, which is enough because 0x4 alone passes every 0x7 test in
        // executeBindings and also attaches the click listeners.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings, because invalidateAll sets 0x4
        // in the constructor.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 70 is accepted, and it goes to setViewModel; any other id returns false and
    // changes nothing.
    if (70 == variableId) {
      setViewModel((com.valberex.mancityapp.android.campaign.CampaignViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.valberex.mancityapp.android.campaign.CampaignViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // OR keeps any bits already pending, so a LiveData change and a new model set before one
        // pass are handled together.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(70);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the campaign LiveData that executeBindings registers, so its changes
        // land here.
        return onChangeLiveData((androidx.lifecycle.LiveData<com.valberex.mancityapp.android.modelui.campaign.Campaign>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLiveData(androidx.lifecycle.LiveData<com.valberex.mancityapp.android.modelui.campaign.Campaign> LiveData, int fieldId) {
    // Only field id 0 marks the campaign dirty and returns true; other field ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking the flags and clearing them in one locked step means any change that arrives during
      // binding sets fresh bits and gets another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String campaignImageUrl = null;
    com.valberex.mancityapp.android.campaign.CampaignViewModel viewModel = this.viewModel;
    java.lang.String campaignSubtitle = null;
    java.lang.String buttonText = null;
    java.lang.String buttonTextViewModelGetC = null;
    androidx.lifecycle.LiveData<com.valberex.mancityapp.android.modelui.campaign.Campaign> viewModelCampaign = null;
    com.valberex.mancityapp.android.modelui.campaign.Campaign campaignValue = null;
    java.lang.String campaignTitle = null;
    boolean campaignButtonTextNull = false;

    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.campaign
          viewModelCampaign = viewModel.getCampaign();
        }
        // Registering again on every pass makes the observed LiveData follow the current view
        // model, including a model swapped in by setViewModel.
        updateLiveDataRegistration(0, viewModelCampaign);


        if (viewModelCampaign != null) {
          // read viewModel.campaign.value
          campaignValue = viewModelCampaign.getValue();
        }


        // With a null view model or an empty LiveData, the title, subtitle and image URL all stay
        // null, and the button falls back to the default string.
        if (campaignValue != null) {
          // read viewModel.campaign.value.subtitle
          campaignSubtitle = campaignValue.getSubtitle();
          // read viewModel.campaign.value.title
          campaignTitle = campaignValue.getTitle();
          // read viewModel.campaign.value.imageUrl
          campaignImageUrl = campaignValue.getImageUrl();
          // read viewModel.campaign.value.buttonText
          buttonTextViewModelGetC = campaignValue.getButtonText();
        }
        // read viewModel.campaign.value.buttonText == null
        campaignButtonTextNull = buttonTextViewModelGetC == null;
    // Records in the local flags which branch of the button text choice applies; the steps below
    // read campaignButtonTextNull directly.
    if((dirtyFlags & 0x7L) != 0) {
      if(campaignButtonTextNull) {
            dirtyFlags |= 0x10L;
      }
      else {
            dirtyFlags |= 0x8L;
      }
    }



        if ((dirtyFlags & 0x7L) != 0) {
            // without a button text from the campaign the default string resource is shown
            buttonText = (campaignButtonTextNull) ? (this.button.getResources().getString(2131951996)) : (buttonTextViewModelGetC);
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Runs only when 0x4 is set, so the listeners are attached by the constructor's
        // invalidateAll and not on every campaign update.
        this.button.setOnClickListener(mCallback16);
        this.iconImage.setOnClickListener(mCallback15);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, buttonText);
        AppCompatImageView view = this.campaignImage;
        // The image always gets the placeholder drawable, including when the URL is null.
        com.cyralin.ui.databinding.ImageViewBindingAdapterKt.loadImageWithPlaceholder(view, campaignImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(view.getContext(), 2131231788), java.lang.Boolean.TRUE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, campaignSubtitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, campaignTitle);
    }
  }
  // callback impls
  @Override
  public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.valberex.mancityapp.android.campaign.CampaignViewModel viewModel = this.viewModel;


    // The view model is read once into a local, so a concurrent setViewModel cannot make it null
    // between the check and the call.
    switch(sourceId) {
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click made before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onActionClicked();
        }
        break;
      }
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;



        viewModelJavaLangObjectNull1 = (viewModel) != (null);
        if (viewModelJavaLangObjectNull1) {




            viewModel.onCloseClicked();
        }
        break;
      }
    }
  }
}
