/*
 * Exposes the close button, title and terms RecyclerView of terms_and_condition_layout to the
 * screen that shows the terms. The inflate overloads inflate the layout, and bind wraps a view
 * that is already inflated. All of them pass R.layout.terms_and_condition_layout to
 * ViewDataBinding, with the default component when none is given, and the runtime returns the
 * concrete subclass.
 */
package com.base.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.gamification.R;

public abstract class TermsAndConditionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView termsRecycler;

  @NonNull
  public final TextView title;

  /**
   * The parameters run closeBtn, termsRecycler, title, which is not the order of the subclass's
   * slot numbers, so arguments must be matched by type and name.
   */
  protected TermsAndConditionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeBtn, RecyclerView termsRecycler, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.termsRecycler = termsRecycler;
    this.title = title;
  }

  @NonNull
  public static TermsAndConditionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TermsAndConditionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermsAndConditionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TermsAndConditionLayoutBinding>inflateInternal(inflater, R.layout.terms_and_condition_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TermsAndConditionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters until it is added to a
    // parent.
    return ViewDataBinding.<TermsAndConditionLayoutBinding>inflateInternal(inflater, R.layout.terms_and_condition_layout, null, false, component);
  }

  public static TermsAndConditionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TermsAndConditionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing layout root without inflating again; the cast holds only if the view came
    // from terms_and_condition_layout.
    return (TermsAndConditionLayoutBinding)bind(component, view, R.layout.terms_and_condition_layout);
  }
}
