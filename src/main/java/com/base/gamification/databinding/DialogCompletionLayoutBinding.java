/*
 * Gives typed access to the views of the completion dialog layout and creates that binding from
 * R.layout.dialog_completion_layout. The layout carries three title images (title, scratchTitle
 * and quizTitle) and separate success, failure and combined success-failure containers, and
 * callers choose what to show through these fields. Every public field is final and is set only by
 * the protected constructor, which DialogCompletionLayoutBindingImpl calls. The inflate overloads
 * build a new tree and the bind overloads attach to an existing one; those without a component
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated versions, which delegate to
 * ViewDataBinding.
 */
package com.base.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.base.gamification.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DialogCompletionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chancesLayout;

  @NonNull
  public final TextView chancesText;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Declared as an ImageView; the binding holds only a plain image view for it.
   */
  @NonNull
  public final ImageView confettiAnimation;

  @NonNull
  public final TextView congratulationsText;

  /**
   * A plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View defaultBgImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout failureLayout;

  /**
   * A CircleImageView from the hdodenhof library, so CircleImageView methods are available on it
   * directly.
   */
  @NonNull
  public final CircleImageView imageView;

  /**
   * The root of the layout, here a ConstraintLayout, filled from the root view rather than a
   * looked-up id.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView noRewardImage;

  @NonNull
  public final TextView noRewardTitle;

  @NonNull
  public final ImageView quizTitle;

  @NonNull
  public final TextView remainingText;

  @NonNull
  public final ImageView scratchTitle;

  @NonNull
  public final AppCompatButton spinBtn;

  @NonNull
  public final ConstraintLayout successFailureLayout;

  @NonNull
  public final ConstraintLayout successLayout;

  @NonNull
  public final TextView termsBtn;

  @NonNull
  public final ImageView title;

  @NonNull
  public final FrameLayout wheelLayout;

  @NonNull
  public final TextView youHaveText;

  @NonNull
  public final TextView youHaveWonText;

  /**
   * The view parameters are in alphabetical order of field name, and that order must be kept. Four
   * of them are ConstraintLayouts (failureLayout, mainLayout, successFailureLayout and
   * successLayout), and several are ImageViews, so a misordered call compiles yet wires the wrong
   * container or image.
   */
  protected DialogCompletionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout chancesLayout, TextView chancesText, ImageView closeBtn,
      ImageView confettiAnimation, TextView congratulationsText, View defaultBgImage,
      TextView description, ConstraintLayout failureLayout, CircleImageView imageView,
      ConstraintLayout mainLayout, ImageView noRewardImage, TextView noRewardTitle,
      ImageView quizTitle, TextView remainingText, ImageView scratchTitle, AppCompatButton spinBtn,
      ConstraintLayout successFailureLayout, ConstraintLayout successLayout, TextView termsBtn,
      ImageView title, FrameLayout wheelLayout, TextView youHaveText, TextView youHaveWonText) {
    // DialogCompletionLayoutBindingImpl passes 0 here, so ViewDataBinding tracks no observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.chancesLayout = chancesLayout;
    this.chancesText = chancesText;
    this.closeBtn = closeBtn;
    this.confettiAnimation = confettiAnimation;
    this.congratulationsText = congratulationsText;
    this.defaultBgImage = defaultBgImage;
    this.description = description;
    this.failureLayout = failureLayout;
    this.imageView = imageView;
    this.mainLayout = mainLayout;
    this.noRewardImage = noRewardImage;
    this.noRewardTitle = noRewardTitle;
    this.quizTitle = quizTitle;
    this.remainingText = remainingText;
    this.scratchTitle = scratchTitle;
    this.spinBtn = spinBtn;
    this.successFailureLayout = successFailureLayout;
    this.successLayout = successLayout;
    this.termsBtn = termsBtn;
    this.title = title;
    this.wheelLayout = wheelLayout;
    this.youHaveText = youHaveText;
    this.youHaveWonText = youHaveWonText;
  }

  @NonNull
  public static DialogCompletionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null root and attachToRoot false, so the returned root is not
    // yet attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Under standard LayoutInflater rules, root supplies layout params, and the tree is added to it
   * only when attachToRoot is true.
   */
  @NonNull
  public static DialogCompletionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCompletionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the one below, each with the layout id fixed to
    // dialog_completion_layout.
    return ViewDataBinding.<DialogCompletionLayoutBinding>inflateInternal(inflater, R.layout.dialog_completion_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCompletionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCompletionLayoutBinding>inflateInternal(inflater, R.layout.dialog_completion_layout, null, false, component);
  }

  /**
   * Binds a view tree already inflated from dialog_completion_layout, for example a dialog's
   * content view, without inflating again.
   */
  @NonNull
  public static DialogCompletionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCompletionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general result of ViewDataBinding.bind to this binding type.
    return (DialogCompletionLayoutBinding)bind(component, view, R.layout.dialog_completion_layout);
  }
}
