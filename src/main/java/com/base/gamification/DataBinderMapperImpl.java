/*
 * Maps layout resource ids to data-binding classes for eight layouts of this package.
 * getDataBinder first turns the resource id into a small internal constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected tag string
 * before building the matching binding class. The nested lookup classes map the other way, from
 * tag strings to resource ids and from variable ids to names. collectDependencies hands back the
 * base adapters mapper as the one dependency.
 */
package com.base.gamification;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.base.gamification.databinding.ActivityQuizGameBindingImpl;
import com.base.gamification.databinding.ActivityQuizLandingBindingImpl;
import com.base.gamification.databinding.ActivityScratchAndWinBindingImpl;
import com.base.gamification.databinding.ActivityShakeAndWinBindingImpl;
import com.base.gamification.databinding.ActivitySpinAndWinBindingImpl;
import com.base.gamification.databinding.DialogCompletionLayoutBindingImpl;
import com.base.gamification.databinding.ItemQuizOptionBindingImpl;
import com.base.gamification.databinding.TermsAndConditionLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYQUIZGAME = 1;

  private static final int LAYOUT_ACTIVITYQUIZLANDING = 2;

  private static final int LAYOUT_ACTIVITYSCRATCHANDWIN = 3;

  private static final int LAYOUT_ACTIVITYSHAKEANDWIN = 4;

  private static final int LAYOUT_ACTIVITYSPINANDWIN = 5;

  private static final int LAYOUT_DIALOGCOMPLETIONLAYOUT = 6;

  private static final int LAYOUT_ITEMQUIZOPTION = 7;

  private static final int LAYOUT_TERMSANDCONDITIONLAYOUT = 8;

  /**
   * Keyed by R.layout resource id, with one of the constants above as value; capacity 8 matches
   * the eight entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quiz_game, LAYOUT_ACTIVITYQUIZGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quiz_landing, LAYOUT_ACTIVITYQUIZLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scratch_and_win, LAYOUT_ACTIVITYSCRATCHANDWIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shake_and_win, LAYOUT_ACTIVITYSHAKEANDWIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spin_and_win, LAYOUT_ACTIVITYSPINANDWIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_completion_layout, LAYOUT_DIALOGCOMPLETIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quiz_option, LAYOUT_ITEMQUIZOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.terms_and_condition_layout, LAYOUT_TERMSANDCONDITIONLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
        int layoutId) {
    // An unknown layout id yields 0, skips the whole block and reaches the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check runs only for known layouts; a known layout whose root view has no tag is an
      // error, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its layout's tag ending in _0; any other tag throws
      // IllegalArgumentException naming the layout and the tag received. Example: a view for
      // activity_quiz_game tagged layout/activity_quiz_game_0 yields ActivityQuizGameBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYQUIZGAME: {
          if("layout/activity_quiz_game_0".equals(tag)) {
            return new ActivityQuizGameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_quiz_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUIZLANDING: {
          if("layout/activity_quiz_landing_0".equals(tag)) {
            return new ActivityQuizLandingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_quiz_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCRATCHANDWIN: {
          if("layout/activity_scratch_and_win_0".equals(tag)) {
            return new ActivityScratchAndWinBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scratch_and_win is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAKEANDWIN: {
          if("layout/activity_shake_and_win_0".equals(tag)) {
            return new ActivityShakeAndWinBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shake_and_win is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPINANDWIN: {
          if("layout/activity_spin_and_win_0".equals(tag)) {
            return new ActivitySpinAndWinBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_spin_and_win is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMPLETIONLAYOUT: {
          if("layout/dialog_completion_layout_0".equals(tag)) {
            return new DialogCompletionLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_completion_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUIZOPTION: {
          if("layout/item_quiz_option_0".equals(tag)) {
            return new ItemQuizOptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_quiz_option is invalid. Received: " + tag);
        }
        case  LAYOUT_TERMSANDCONDITIONLAYOUT: {
          if("layout/terms_and_condition_layout_0".equals(tag)) {
            return new TermsAndConditionLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for terms_and_condition_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked; when it is present the method still
    // returns null, as no case here builds a binding from several views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Single-element list holding the base adapters mapper from the data-binding library.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 maps to _all; any other id gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A null tag returns 0 before the map is touched, and a tag missing from the map also returns 0,
   * so 0 means unknown. Example: layout/item_quiz_option_0 returns R.layout.item_quiz_option.
   */
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class initialised on first access to sKeys, so the table is built only when
   * convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string; each tag is the layout path plus
   * _0, the same strings getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_quiz_game_0", R.layout.activity_quiz_game);
      sKeys.put("layout/activity_quiz_landing_0", R.layout.activity_quiz_landing);
      sKeys.put("layout/activity_scratch_and_win_0", R.layout.activity_scratch_and_win);
      sKeys.put("layout/activity_shake_and_win_0", R.layout.activity_shake_and_win);
      sKeys.put("layout/activity_spin_and_win_0", R.layout.activity_spin_and_win);
      sKeys.put("layout/dialog_completion_layout_0", R.layout.dialog_completion_layout);
      sKeys.put("layout/item_quiz_option_0", R.layout.item_quiz_option);
      sKeys.put("layout/terms_and_condition_layout_0", R.layout.terms_and_condition_layout);
    }
  }
}
