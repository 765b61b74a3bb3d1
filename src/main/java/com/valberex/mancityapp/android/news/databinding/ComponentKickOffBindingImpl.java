/*
 * Implements the kick-off binding. The logo image loads from a URL with a placeholder, the status
 * view shows the status string, and the summary view shows the home and away team names filled
 * into a string resource format. Each of the four observable strings owns one dirty bit and one
 * local field slot: status is 0x1 in slot 0, away 0x2 in slot 1, home 0x4 in slot 2 and logo 0x8
 * in slot 3, with 0x10 for full invalidation. Setters and change callbacks set bits and request a
 * rebind. executeBindings clears the mask and updates only the views whose inputs are dirty.
 */
package com.valberex.mancityapp.android.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valberex.mancityapp.android.news.BR;
import com.valberex.mancityapp.android.news.R;
import com.cyralin.ui.databinding.ImageViewBindingAdapterKt;
import com.cyralin.ui.databinding.TextViewBindingAdapterKt;
import com.cyralin.utils.observable.ObservableString;

public class ComponentKickOffBindingImpl extends ComponentKickOffBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // one bit per variable whose bindings have to be re-run
  private long mDirtyFlags = -1;

  public ComponentKickOffBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps four views: slot 0 is the root, 1 the logo image, 2 the status text and 3 the summary
    // text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ComponentKickOffBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindingsExecutionOptions) {
    // Declares four local fields, one per observable string, numbered as in onFieldChange.
    super(bindingComponent, root, 4
        , (ImageView) bindingsExecutionOptions[1]
        , (TextView) bindingsExecutionOptions[2]
        , (TextView) bindingsExecutionOptions[3]
        );
    this.logoImage.setTag(null);
    this.statusView.setTag(null);
    this.summaryView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindingsExecutionOptions[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Starts fully dirty so every view is bound on the first pass, even if no strings are ever
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 falls inside all three masks used in executeBindings (0x11, 0x16 and 0x18), so
        // every view is bound again.
        mDirtyFlags = 0x10L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // These slot numbers must match the ones each setter passes to updateRegistration. A mismatch
    // would set the wrong dirty bit and refresh the wrong view.
    switch (localFieldId) {
        case 0 :
            return onChangeStatusText((ObservableString) object, fieldId);
        case 1 :
            return onChangeAwayTeamName((ObservableString) object, fieldId);
        case 2 :
            return onChangeHomeTeamName((ObservableString) object, fieldId);
        case 3 :
            return onChangeLogoUrl((ObservableString) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStatusText(
      ObservableString StatusText, int fieldId) {
    // Only a whole-object change marks the string dirty, and returning true asks for a rebind. The
    // three handlers below follow the same pattern with their own bits.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAwayTeamName(
      ObservableString AwayTeamName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHomeTeamName(
      ObservableString HomeTeamName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLogoUrl(
      ObservableString LogoUrl, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLogoUrl(@Nullable ObservableString LogoUrl) {
    // Registers the logo string as slot 3 and unregisters any previous one, so only the current
    // string causes reloads.
    updateRegistration(3, LogoUrl);
    this.mLogoUrl = LogoUrl;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.logoUrl);
    super.requestRebind();
  }

  @Override
  public void setStatusText(@Nullable ObservableString StatusText) {
    updateRegistration(0, StatusText);
    this.mStatusText = StatusText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.statusText);
    super.requestRebind();
  }

  @Override
  public void setHomeTeamName(@Nullable ObservableString HomeTeamName) {
    updateRegistration(2, HomeTeamName);
    this.mHomeTeamName = HomeTeamName;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.homeTeamName);
    super.requestRebind();
  }

  @Override
  public void setAwayTeamName(@Nullable ObservableString AwayTeamName) {
    updateRegistration(1, AwayTeamName);
    this.mAwayTeamName = AwayTeamName;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.awayTeamName);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Maps a variable id to its setter. Unknown ids return false so callers know this layout lacks
    // that variable.
    if (BR.statusText == variableId) {
      setStatusText((ObservableString) variable);
    }
    else if (BR.awayTeamName == variableId) {
      setAwayTeamName((ObservableString) variable);
    }
    else if (BR.homeTeamName == variableId) {
      setHomeTeamName((ObservableString) variable);
    }
    else if (BR.logoUrl == variableId) {
      setLogoUrl((ObservableString) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means bits set while views update start another pass
      // instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableString statusText = mStatusText;
    // Stays null unless a team-name bit or the invalidation bit is set; in that case it is
    // rebuilt.
    String summaryText = null;
    ObservableString awayTeamName = mAwayTeamName;
    ObservableString homeTeamName = mHomeTeamName;
    ObservableString logoUrl = mLogoUrl;

    String awayTeamNameGetValue = null;
    // The summary is rebuilt whenever either name changes, because both names feed one string. The
    // mask 0x16 is away 0x2, home 0x4 and 0x10 together. A missing string object gives a null
    // argument to the format.
    String homeTeamNameGetValue = null;

    // check if dirty
    if ((dirtyFlags & 0x16L) != 0) {

                // read {awayTeamName}, {awayTeamName.value} != null ? {awayTeamName.value} : null
                awayTeamNameGetValue = awayTeamName != null ? awayTeamName.getValue() : null;
                // read {homeTeamName}, {homeTeamName.value} != null ? {homeTeamName.value} : null
                homeTeamNameGetValue = homeTeamName != null ? homeTeamName.getValue() : null;

                // fill the home and away team names into the summary format
                summaryText = String.format(this.summaryView.getResources().getString(R.string.kick_off_teams_format), homeTeamNameGetValue, awayTeamNameGetValue);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // Runs on 0x8 or 0x10. After setLogoUrl the mask is 0x8: 0x8 & 0x18 is non-zero, while 0x8
        // & 0x16 and 0x8 & 0x11 are zero, so the status and summary views are left untouched.
        ImageViewBindingAdapterKt.setImageUrlWithPlaceholder(this.logoImage, logoUrl, AppCompatResources.getDrawable(logoImage.getContext(), R.drawable.crest_placeholder), Boolean.TRUE);
    }
    if ((dirtyFlags & 0x11L) != 0) {
        // Runs on 0x1 or 0x10. The ObservableString itself is passed to the adapter, not its
        // value.
        TextViewBindingAdapterKt.setObservableText(this.statusView, statusText);
    }
    if ((dirtyFlags & 0x16L) != 0) {
        // Uses the same 0x16 check as above, so the text set here is the one just formatted. For
        // example, setHomeTeamName gives mask 0x4; 0x4 & 0x16 is non-zero, so the summary is
        // reformatted with both current names.
        TextViewBindingAdapter.setText(this.summaryView, summaryText);
    }
  }
}
