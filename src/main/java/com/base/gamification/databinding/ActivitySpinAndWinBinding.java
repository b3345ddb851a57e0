/*
 * Gives typed access to the views of the spin-and-win screen, whose wheel is a LuckyWheelView, and
 * creates that binding from R.layout.activity_spin_and_win. The protected constructor sets every
 * final field once, and ActivitySpinAndWinBindingImpl calls it with the views it locates. Two
 * kinds of entry point lead here: inflate builds a new view tree, and bind attaches to a tree that
 * already exists. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones, which call ViewDataBinding.
 */
package com.base.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.base.gamification.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import rubikstudio.library.LuckyWheelView;

public abstract class ActivitySpinAndWinBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chancesLayout;

  @NonNull
  public final TextView chancesText;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Typed as a plain View, so only View methods are available unless the caller casts it.
   */
  @NonNull
  public final View defaultBgImage;

  @NonNull
  public final TextView description;

  /**
   * Holds the root view of the layout rather than a view found by id.
   */
  @NonNull
  public final ScrollView mainLayout;

  @NonNull
  public final TextView remainingText;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final AppCompatButton spinBtn;

  @NonNull
  public final ConstraintLayout spinLayout;

  /**
   * A view class from the rubikstudio library; the binding only holds the reference and does not
   * configure the wheel.
   */
  @NonNull
  public final LuckyWheelView spinningWheel;

  @NonNull
  public final TextView termsBtn;

  @NonNull
  public final ImageView title;

  @NonNull
  public final FrameLayout wheelLayout;

  @NonNull
  public final TextView youHaveText;

  /**
   * The view parameters are in alphabetical order of field name, and callers must keep to it:
   * several share the type TextView, so putting two of them in the wrong order compiles but binds
   * the wrong text.
   */
  protected ActivitySpinAndWinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chancesLayout, TextView chancesText, ImageView closeBtn, View defaultBgImage,
      TextView description, ScrollView mainLayout, TextView remainingText,
      ShimmerFrameLayout shimmerContainer, AppCompatButton spinBtn, ConstraintLayout spinLayout,
      LuckyWheelView spinningWheel, TextView termsBtn, ImageView title, FrameLayout wheelLayout,
      TextView youHaveText) {
    // ActivitySpinAndWinBindingImpl passes 0 for _localFieldCount because no observable fields are
    // tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.chancesLayout = chancesLayout;
    this.chancesText = chancesText;
    this.closeBtn = closeBtn;
    this.defaultBgImage = defaultBgImage;
    this.description = description;
    this.mainLayout = mainLayout;
    this.remainingText = remainingText;
    this.shimmerContainer = shimmerContainer;
    this.spinBtn = spinBtn;
    this.spinLayout = spinLayout;
    this.spinningWheel = spinningWheel;
    this.termsBtn = termsBtn;
    this.title = title;
    this.wheelLayout = wheelLayout;
    this.youHaveText = youHaveText;
  }

  @NonNull
  public static ActivitySpinAndWinBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to inflateInternal with a null root and attachToRoot false, so the caller must attach
    // the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Following standard LayoutInflater behaviour, root provides layout params, and the tree joins
   * root only if attachToRoot is true.
   */
  @NonNull
  public static ActivitySpinAndWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpinAndWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the one below, each with the layout id fixed to
    // activity_spin_and_win.
    return ViewDataBinding.<ActivitySpinAndWinBinding>inflateInternal(inflater, R.layout.activity_spin_and_win, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySpinAndWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySpinAndWinBinding>inflateInternal(inflater, R.layout.activity_spin_and_win, null, false, component);
  }

  /**
   * Attaches to an existing view inflated from activity_spin_and_win instead of inflating a new
   * one.
   */
  @NonNull
  public static ActivitySpinAndWinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpinAndWinBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding returned by ViewDataBinding.bind to this type.
    return (ActivitySpinAndWinBinding)bind(component, view, R.layout.activity_spin_and_win);
  }
}
