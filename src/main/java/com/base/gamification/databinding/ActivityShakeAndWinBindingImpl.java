/*
 * Builds the concrete shake-and-win binding. It finds every view in the inflated layout that has
 * an id, passes them to the abstract parent in the parent's parameter order, and tracks whether a
 * rebind is pending. The layout declares no variables and no observable fields, so a rebind
 * amounts to clearing one dirty flag. Construction walks the view tree once through
 * ViewDataBinding.mapBindings. After that, invalidateAll schedules a rebind, and executeBindings,
 * which the base class runs, resets the flag.
 */
package com.base.gamification.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.base.gamification.R;

public class ActivityShakeAndWinBindingImpl extends ActivityShakeAndWinBinding {

    /**
     * Null because the layout includes no sub-layouts that would need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is kept for the root, so the ids take slots 1 to 19, and mapBindings is asked for
        // 20 slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinLayout, 1);
        sViewsWithIds.put(R.id.defaultBgImage, 2);
        sViewsWithIds.put(R.id.closeBtn, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.boxLayout, 6);
        sViewsWithIds.put(R.id.box, 7);
        sViewsWithIds.put(R.id.cap, 8);
        sViewsWithIds.put(R.id.capDown, 9);
        sViewsWithIds.put(R.id.sparkleAnim, 10);
        sViewsWithIds.put(R.id.phoneMsgLayout, 11);
        sViewsWithIds.put(R.id.shakeIcon, 12);
        sViewsWithIds.put(R.id.playNowBtn, 13);
        sViewsWithIds.put(R.id.chancesLayout, 14);
        sViewsWithIds.put(R.id.youHaveText, 15);
        sViewsWithIds.put(R.id.chancesText, 16);
        sViewsWithIds.put(R.id.remainingText, 17);
        sViewsWithIds.put(R.id.termsBtn, 18);
        sViewsWithIds.put(R.id.shimmerContainer, 19);
    }

    public ActivityShakeAndWinBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings searches the tree under root and puts each view at the slot sViewsWithIds
        // gives it; for example, the view with id box lands at index 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private ActivityShakeAndWinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameter order, not the slot order: box is
        // bindings[7], boxLayout is bindings[6], and mainLayout is bindings[0], the root
        // ScrollView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the root's plain tag, which marked it for binding while the tree was mapped;
        // setRootTag below uses a separate keyed tag.
        this.mainLayout.setTag(null);
        // Records this binding on the root view so that a later lookup of the binding for that
        // view finds this instance.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind never sees unset views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses. The write is made under a lock
                // because Java does not guarantee that a long write is atomic.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on the same object that invalidateAll and executeBindings use, so the flag is
        // never read while half written.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so the switch has no
        // cases and no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout binds no expressions, so executing bindings only clears the flag;
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
