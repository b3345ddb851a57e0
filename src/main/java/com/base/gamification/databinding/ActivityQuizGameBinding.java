/*
 * Gives typed, non-null handles to the thirteen views of the activity_quiz_game layout that carry
 * ids, so callers reach them without searching the tree. The inflate overloads build a new view
 * tree from that layout, while bind wraps a tree that already exists. Both paths end in
 * ViewDataBinding helpers, and the result is cast to this abstract type. Each field is final and
 * set once in the constructor, so it refers to the same view for the binding's whole life.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.base.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.base.gamification.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public abstract class ActivityQuizGameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final View defaultBgImage;

  @NonNull
  public final SpringDotsIndicator dotsIndicator;

  @NonNull
  public final View optionMaskView;

  /**
   * progressBar and progressLoader are two separate ProgressBar views, filled from different slots
   * of the mapped view array.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final TextView question;

  @NonNull
  public final ConstraintLayout quizTimerLayout;

  @NonNull
  public final ConstraintLayout scratchCardLayout;

  @NonNull
  public final View spiralView;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView title;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Receives each view already cast by the subclass. _localFieldCount goes to ViewDataBinding,
   * which sizes its table of observed fields from it.
   */
  protected ActivityQuizGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView closeBtn, View defaultBgImage, SpringDotsIndicator dotsIndicator,
                                    View optionMaskView, ProgressBar progressBar, ProgressBar progressLoader,
                                    TextView question, ConstraintLayout quizTimerLayout,
                                    ConstraintLayout scratchCardLayout, View spiralView, TextView time,
                                    ImageView title, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.defaultBgImage = defaultBgImage;
    this.dotsIndicator = dotsIndicator;
    this.optionMaskView = optionMaskView;
    this.progressBar = progressBar;
    this.progressLoader = progressLoader;
    this.question = question;
    this.quizTimerLayout = quizTimerLayout;
    this.scratchCardLayout = scratchCardLayout;
    this.spiralView = spiralView;
    this.time = time;
    this.title = title;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityQuizGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With only an inflater, the tree is created with no parent, so the root gets no layout params
    // from a container until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuizGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false. The cast depends on the binding made for
    // R.layout.activity_quiz_game being of this type.
    return (ActivityQuizGameBinding)inflateInternal(inflater, R.layout.activity_quiz_game, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityQuizGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params for the new tree, and the tree is added to it only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuizGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityQuizGameBinding)inflateInternal(inflater, R.layout.activity_quiz_game, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityQuizGameBinding bind(@NonNull View view) {
    // The view should be the root of a tree inflated from activity_quiz_game, since the lookup is
    // keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuizGameBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Resolves the binding for R.layout.activity_quiz_game against the given view, then narrows it
    // to this type.
    return (ActivityQuizGameBinding)bind(bindingComponent, view, R.layout.activity_quiz_game);
  }
}
