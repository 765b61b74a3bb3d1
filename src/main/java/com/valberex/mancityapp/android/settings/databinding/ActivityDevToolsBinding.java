/*
 * Declares the binding for the developer tools screen: the screen's widgets are public final
 * fields and a SettingsViewModel is a bindable property. A subclass resolves every widget and
 * passes it to the constructor, and it also supplies setViewModel and the rebinding logic. The
 * static inflate methods create the layout and its binding in one step through the base class's
 * inflateInternal.
 */
package com.valberex.mancityapp.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.valberex.mancityapp.android.settings.R;
import com.valberex.mancityapp.android.settings.SettingsViewModel;

public abstract class ActivityDevToolsBinding extends ViewDataBinding {

  @NonNull
  public final SwitchCompat developerSwitch;

  @NonNull
  public final AppCompatSpinner firstSpinner;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatSpinner secondSpinner;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final SwitchCompat thirdSwitch;

  @NonNull
  public final SwitchCompat fourthSwitch;

  @NonNull
  public final AppCompatTextView thirdLabel;

  @NonNull
  public final AppCompatSpinner thirdSpinner;

  @NonNull
  public final AppCompatTextView fourthLabel;

  @NonNull
  public final AppCompatSpinner fourthSpinner;

  @NonNull
  public final AppCompatTextView fifthLabel;

  @NonNull
  public final SwitchCompat fifthSwitch;

  @NonNull
  public final AppCompatSpinner fifthSpinner;

  @NonNull
  public final AppCompatTextView sixthLabel;

  @NonNull
  public final AppCompatSpinner sixthSpinner;

  @NonNull
  public final AppCompatTextView seventhLabel;

  @NonNull
  public final SwitchCompat seventhSwitch;

  @NonNull
  public final SwitchCompat eighthSwitch;

  /**
   * The subclass writes the view model's title into this label on each binding pass.
   */
  @NonNull
  public final AppCompatTextView eighthLabel;

  @NonNull
  public final AppCompatTextView ninthLabel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Set by the subclass's setViewModel, which also marks the binding dirty and schedules a rebind.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 1, for
   * the title LiveData. Widget arguments are stored exactly as given.
   */
  protected ActivityDevToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat developerSwitch, AppCompatSpinner firstSpinner, AppCompatTextView firstLabel,
      AppCompatSpinner secondSpinner, AppCompatTextView secondLabel, SwitchCompat firstSwitch,
      SwitchCompat secondSwitch, AppCompatEditText inputText, SwitchCompat thirdSwitch,
      SwitchCompat fourthSwitch, AppCompatTextView thirdLabel, AppCompatSpinner thirdSpinner,
      AppCompatTextView fourthLabel, AppCompatSpinner fourthSpinner, AppCompatTextView fifthLabel,
      SwitchCompat fifthSwitch, AppCompatSpinner fifthSpinner, AppCompatTextView sixthLabel,
      AppCompatSpinner sixthSpinner, AppCompatTextView seventhLabel, SwitchCompat seventhSwitch,
      SwitchCompat eighthSwitch, AppCompatTextView eighthLabel, AppCompatTextView ninthLabel,
      ScrollView scrollView, Toolbar toolbar, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.developerSwitch = developerSwitch;
    this.firstSpinner = firstSpinner;
    this.firstLabel = firstLabel;
    this.secondSpinner = secondSpinner;
    this.secondLabel = secondLabel;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.inputText = inputText;
    this.thirdSwitch = thirdSwitch;
    this.fourthSwitch = fourthSwitch;
    this.thirdLabel = thirdLabel;
    this.thirdSpinner = thirdSpinner;
    this.fourthLabel = fourthLabel;
    this.fourthSpinner = fourthSpinner;
    this.fifthLabel = fifthLabel;
    this.fifthSwitch = fifthSwitch;
    this.fifthSpinner = fifthSpinner;
    this.sixthLabel = sixthLabel;
    this.sixthSpinner = sixthSpinner;
    this.seventhLabel = seventhLabel;
    this.seventhSwitch = seventhSwitch;
    this.eighthSwitch = eighthSwitch;
    this.eighthLabel = eighthLabel;
    this.ninthLabel = ninthLabel;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * The implementation stores the model, sets a dirty bit and requests a rebind; with null, the
   * next pass binds a null title.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates using the app-wide default DataBindingComponent from DataBindingUtil.
   */
  @NonNull
  public static ActivityDevToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_dev_tools with no parent and without attaching, so the caller must place
   * getRoot() in its own view hierarchy.
   */
  @NonNull
  public static ActivityDevToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_dev_tools, null, false, component);
  }
}
