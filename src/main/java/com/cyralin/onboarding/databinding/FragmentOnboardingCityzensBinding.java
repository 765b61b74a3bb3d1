/*
 * Abstract binding for the cityzens onboarding page: it holds the page's eight views as non-null
 * fields plus three click-listener slots, and offers inflate methods for the page layout. Through
 * the mapper, that layout resolves to FragmentOnboardingCityzensBindingImpl, whose setters fill
 * the listener fields and whose bind step applies them to the action texts.
 */
package com.cyralin.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralin.onboarding.R;

public abstract class FragmentOnboardingCityzensBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView thirdActionText;

  @NonNull
  public final AppCompatTextView firstActionText;

  @NonNull
  public final AppCompatTextView secondActionText;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * These fields are protected so the subclass can read them while binding. Each stays null until
   * its setter runs, and a null listener leaves the matching action text with no click handler.
   */
  protected View.OnClickListener firstClickListener;

  protected View.OnClickListener secondClickListener;

  protected View.OnClickListener thirdClickListener;

  /**
   * The argument order is fixed by the subclass, which passes views by slot: thirdActionText comes
   * from slot 1 and firstActionText from slot 3. Reordering the parameters here needs the same
   * change there.
   */
  protected FragmentOnboardingCityzensBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView primaryText, AppCompatTextView thirdActionText,
      AppCompatTextView firstActionText, AppCompatTextView secondActionText,
      AppCompatTextView headerText, AppCompatImageView imageView, FrameLayout frameContainer,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.thirdActionText = thirdActionText;
    this.firstActionText = firstActionText;
    this.secondActionText = secondActionText;
    this.headerText = headerText;
    this.imageView = imageView;
    this.frameContainer = frameContainer;
    this.rootLayout = rootLayout;
  }

  public abstract void setFirstClickListener(@Nullable View.OnClickListener firstClickListener);

  public abstract void setSecondClickListener(@Nullable View.OnClickListener secondClickListener);

  @NonNull
  public static FragmentOnboardingCityzensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOnboardingCityzensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentOnboardingCityzensBinding>inflateInternal(inflater, R.layout.fragment_onboarding_cityzens, parent, attachToParent, bindingComponent);
  }
}
