/*
 * Gives typed access to the views of the shake-and-win screen and creates that binding, either by
 * inflating R.layout.activity_shake_and_win or by attaching to a view already inflated from it.
 * Each public field is final and is set once by the protected constructor, which only a subclass
 * such as ActivityShakeAndWinBindingImpl can call with the views it finds in the tree. The shorter
 * inflate and bind overloads supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads that take an explicit component, which in turn hand the work to
 * ViewDataBinding.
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

import com.airbnb.lottie.LottieAnimationView;
import com.base.gamification.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ActivityShakeAndWinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView box;

  @NonNull
  public final FrameLayout boxLayout;

  @NonNull
  public final ImageView cap;

  @NonNull
  public final ImageView capDown;

  @NonNull
  public final LinearLayout chancesLayout;

  @NonNull
  public final TextView chancesText;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View defaultBgImage;

  @NonNull
  public final TextView description;

  /**
   * Root of the layout: the subclass passes the root view itself here, not a view looked up by id.
   */
  @NonNull
  public final ScrollView mainLayout;

  @NonNull
  public final LinearLayout phoneMsgLayout;

  @NonNull
  public final AppCompatButton playNowBtn;

  @NonNull
  public final TextView remainingText;

  @NonNull
  public final ImageView shakeIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final LottieAnimationView sparkleAnim;

  @NonNull
  public final ConstraintLayout spinLayout;

  @NonNull
  public final TextView termsBtn;

  @NonNull
  public final ImageView title;

  @NonNull
  public final TextView youHaveText;

  /**
   * After _localFieldCount, the parameters follow the field names in alphabetical order, and
   * callers must keep that order exactly; swapping two views of the same type, such as cap and
   * capDown, still compiles but wires the wrong view.
   */
  protected ActivityShakeAndWinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView box, FrameLayout boxLayout, ImageView cap, ImageView capDown,
      LinearLayout chancesLayout, TextView chancesText, ImageView closeBtn, View defaultBgImage,
      TextView description, ScrollView mainLayout, LinearLayout phoneMsgLayout,
      AppCompatButton playNowBtn, TextView remainingText, ImageView shakeIcon,
      ShimmerFrameLayout shimmerContainer, LottieAnimationView sparkleAnim,
      ConstraintLayout spinLayout, TextView termsBtn, ImageView title, TextView youHaveText) {
    // _localFieldCount is the number of observable fields ViewDataBinding tracks;
    // ActivityShakeAndWinBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.box = box;
    this.boxLayout = boxLayout;
    this.cap = cap;
    this.capDown = capDown;
    this.chancesLayout = chancesLayout;
    this.chancesText = chancesText;
    this.closeBtn = closeBtn;
    this.defaultBgImage = defaultBgImage;
    this.description = description;
    this.mainLayout = mainLayout;
    this.phoneMsgLayout = phoneMsgLayout;
    this.playNowBtn = playNowBtn;
    this.remainingText = remainingText;
    this.shakeIcon = shakeIcon;
    this.shimmerContainer = shimmerContainer;
    this.sparkleAnim = sparkleAnim;
    this.spinLayout = spinLayout;
    this.termsBtn = termsBtn;
    this.title = title;
    this.youHaveText = youHaveText;
  }

  @NonNull
  public static ActivityShakeAndWinBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, because the component overload below inflates with a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With standard LayoutInflater rules, root supplies layout params to the new tree, and the tree
   * is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityShakeAndWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShakeAndWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends either here or in the overload below, with the layout id fixed to
    // activity_shake_and_win.
    return ViewDataBinding.<ActivityShakeAndWinBinding>inflateInternal(inflater, R.layout.activity_shake_and_win, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityShakeAndWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShakeAndWinBinding>inflateInternal(inflater, R.layout.activity_shake_and_win, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from activity_shake_and_win, for example an
   * activity's content view; no inflation takes place.
   */
  @NonNull
  public static ActivityShakeAndWinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShakeAndWinBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general type, so the cast narrows it to this binding.
    return (ActivityShakeAndWinBinding)bind(component, view, R.layout.activity_shake_and_win);
  }
}
