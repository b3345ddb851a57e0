/*
 * Holds typed references to the twenty views in the activity_scratch_and_win layout that carry
 * ids, including a ScratchCardLayout, a CircleImageView, a ShimmerFrameLayout and a
 * LockableNestedScrollView. Callers build a new tree with an inflate overload or wrap an existing
 * tree with bind. Every path reaches a ViewDataBinding helper keyed by
 * R.layout.activity_scratch_and_win and casts the result to this type. The fields are final and
 * set only by the constructor, so the same view objects stay attached to the binding. Overloads
 * without a component take it from DataBindingUtil.getDefaultComponent().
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.gamification.R;
import com.base.gamification.ui.customViews.LockableNestedScrollView;
import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

public abstract class ActivityScratchAndWinBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonLayout;

  /**
   * cardLayout is a CardView, mapped to slot 9 by the concrete binding.
   */
  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final TextView chancesText;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final View defaultBgImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * mainLayout is the layout's root view: the concrete binding fills it from slot 0 of the mapped
   * array. It is typed as LockableNestedScrollView, the project's own scroll view class.
   */
  @NonNull
  public final LockableNestedScrollView mainLayout;

  @NonNull
  public final ConstraintLayout scratchCardLayout;

  /**
   * scratchImage is a CircleImageView from the circleimageview library.
   */
  @NonNull
  public final CircleImageView scratchImage;

  @NonNull
  public final ConstraintLayout scratchInfoLayout;

  @NonNull
  public final TextView scratchInfoText;

  /**
   * scratchView is a ScratchCardLayout from the scratchcardlayout library. scratchViewContainer is
   * a separate ConstraintLayout at slot 6.
   */
  @NonNull
  public final ScratchCardLayout scratchView;

  @NonNull
  public final ConstraintLayout scratchViewContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final AppCompatButton startBtn;

  @NonNull
  public final TextView termsBtn;

  @NonNull
  public final ImageView title;

  /**
   * view and view2 are plain View fields named after their ids, filled from slots 7 and 8.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * The subclass passes all twenty views already cast, in this exact order. Reordering these
   * parameters would silently assign views of the same type to the wrong fields, because several
   * share a type, such as the six ConstraintLayouts.
   */
  protected ActivityScratchAndWinBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ConstraintLayout buttonLayout, CardView cardLayout,
                                         TextView chancesText, ImageView closeBtn, View defaultBgImage,
                                         TextView description, ConstraintLayout footerLayout,
                                         LockableNestedScrollView mainLayout,
                                         ConstraintLayout scratchCardLayout, CircleImageView scratchImage,
                                         ConstraintLayout scratchInfoLayout, TextView scratchInfoText,
                                         ScratchCardLayout scratchView, ConstraintLayout scratchViewContainer,
                                         ShimmerFrameLayout shimmerContainer, AppCompatButton startBtn,
                                         TextView termsBtn, ImageView title, View view, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.cardLayout = cardLayout;
    this.chancesText = chancesText;
    this.closeBtn = closeBtn;
    this.defaultBgImage = defaultBgImage;
    this.description = description;
    this.footerLayout = footerLayout;
    this.mainLayout = mainLayout;
    this.scratchCardLayout = scratchCardLayout;
    this.scratchImage = scratchImage;
    this.scratchInfoLayout = scratchInfoLayout;
    this.scratchInfoText = scratchInfoText;
    this.scratchView = scratchView;
    this.scratchViewContainer = scratchViewContainer;
    this.shimmerContainer = shimmerContainer;
    this.startBtn = startBtn;
    this.termsBtn = termsBtn;
    this.title = title;
    this.view = view;
    this.view2 = view2;
  }

  @NonNull
  public static ActivityScratchAndWinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScratchAndWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates the scratch-and-win layout detached, with null and false, and casts the binding
    // returned for it.
    return (ActivityScratchAndWinBinding)inflateInternal(inflater, R.layout.activity_scratch_and_win, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityScratchAndWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params when non-null, and the tree joins root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScratchAndWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast depends on the binding made for this layout id being of this type.
    return (ActivityScratchAndWinBinding)inflateInternal(inflater, R.layout.activity_scratch_and_win, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityScratchAndWinBinding bind(@NonNull View view) {
    // The view should be the root of a tree inflated from activity_scratch_and_win, which here is
    // the LockableNestedScrollView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScratchAndWinBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for this layout id against the view and narrows it.
    return (ActivityScratchAndWinBinding)bind(bindingComponent, view, R.layout.activity_scratch_and_win);
  }
}
