/*
 * Exposes the eleven views of the activity_quiz_landing layout that carry ids as public final,
 * non-null fields, fixed once in the constructor. New trees come from the inflate overloads, and
 * existing trees are wrapped by the bind overloads. Each path ends in a ViewDataBinding helper
 * keyed by R.layout.activity_quiz_landing, and the result is cast to this type. Overloads that
 * omit the component use DataBindingUtil.getDefaultComponent(), and the others take it as an
 * Object argument.
 */
package com.base.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.gamification.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ActivityQuizLandingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final TextView chancesText;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final View defaultBgImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * shimmerContainer is a ShimmerFrameLayout from the shimmer library.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  /**
   * startBtn is typed as AppCompatButton, so code that sets its style or tint works through that
   * class.
   */
  @NonNull
  public final AppCompatButton startBtn;

  @NonNull
  public final TextView termsBtn;

  @NonNull
  public final ImageView title;

  /**
   * Parameters follow the field order. The subclass supplies the views already cast from its
   * mapped array, and _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityQuizLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ConstraintLayout buttonLayout, TextView chancesText,
                                       ImageView closeBtn, View defaultBgImage, TextView description,
                                       ImageView logoImage, ConstraintLayout mainLayout,
                                       ShimmerFrameLayout shimmerContainer, AppCompatButton startBtn,
                                       TextView termsBtn, ImageView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.chancesText = chancesText;
    this.closeBtn = closeBtn;
    this.defaultBgImage = defaultBgImage;
    this.description = description;
    this.logoImage = logoImage;
    this.mainLayout = mainLayout;
    this.shimmerContainer = shimmerContainer;
    this.startBtn = startBtn;
    this.termsBtn = termsBtn;
    this.title = title;
  }

  @NonNull
  public static ActivityQuizLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a parentless tree with the default component, by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuizLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and attachToRoot false give a detached root that the caller must add or set as
    // content.
    return (ActivityQuizLandingBinding)inflateInternal(inflater, R.layout.activity_quiz_landing, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityQuizLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, if non-null, gives layout params. attachToRoot decides whether the new tree is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuizLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal does the inflation and binding lookup for the landing layout, and the cast
    // narrows the result.
    return (ActivityQuizLandingBinding)inflateInternal(inflater, R.layout.activity_quiz_landing, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityQuizLandingBinding bind(@NonNull View view) {
    // Wraps a view that already exists. It should be the root of a tree inflated from
    // activity_quiz_landing.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuizLandingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The binding is resolved by layout id, so a view from another layout will not give this type.
    return (ActivityQuizLandingBinding)bind(bindingComponent, view, R.layout.activity_quiz_landing);
  }
}
