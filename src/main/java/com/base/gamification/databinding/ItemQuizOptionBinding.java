/*
 * Exposes the views of the item_quiz_option layout to code that fills in a quiz question: five
 * ConstraintLayout option rows, each paired with a TextView for its label. Callers get an instance
 * from the inflate overloads, which inflate the layout, or from bind, which wraps a view that is
 * already inflated. Every overload ends in ViewDataBinding with R.layout.item_quiz_option, using
 * the default binding component when none is given. The data binding runtime builds the concrete
 * subclass, and the fields are set once in the constructor and never reassigned.
 */
package com.base.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.gamification.R;

public abstract class ItemQuizOptionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout optionFive;

  @NonNull
  public final TextView optionFiveText;

  @NonNull
  public final ConstraintLayout optionFour;

  @NonNull
  public final TextView optionFourText;

  @NonNull
  public final ConstraintLayout optionOne;

  @NonNull
  public final TextView optionOneText;

  @NonNull
  public final ConstraintLayout optionThree;

  @NonNull
  public final TextView optionThreeText;

  @NonNull
  public final ConstraintLayout optionTwo;

  @NonNull
  public final TextView optionTwoText;

  /**
   * Receives the views the subclass has already found and stores them; _localFieldCount tells the
   * base class how many observable fields to watch, and the shown subclass passes zero.
   */
  protected ItemQuizOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout optionFive, TextView optionFiveText, ConstraintLayout optionFour,
      TextView optionFourText, ConstraintLayout optionOne, TextView optionOneText,
      ConstraintLayout optionThree, TextView optionThreeText, ConstraintLayout optionTwo,
      TextView optionTwoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionFive = optionFive;
    this.optionFiveText = optionFiveText;
    this.optionFour = optionFour;
    this.optionFourText = optionFourText;
    this.optionOne = optionOne;
    this.optionOneText = optionOneText;
    this.optionThree = optionThree;
    this.optionThreeText = optionThreeText;
    this.optionTwo = optionTwo;
    this.optionTwoText = optionTwoText;
  }

  @NonNull
  public static ItemQuizOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the inflated root has no layout
    // parameters until something adds it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemQuizOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; only the deprecated overloads let a caller pass a component of
    // their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuizOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ItemQuizOptionBinding>inflateInternal(inflater, R.layout.item_quiz_option, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemQuizOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemQuizOptionBinding>inflateInternal(inflater, R.layout.item_quiz_option, null, false, component);
  }

  public static ItemQuizOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuizOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing layout root without inflating again; the cast holds only if the view was
    // inflated from item_quiz_option.
    return (ItemQuizOptionBinding)bind(component, view, R.layout.item_quiz_option);
  }
}
