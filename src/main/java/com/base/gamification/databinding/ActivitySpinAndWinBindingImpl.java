/*
 * Builds the concrete spin-and-win binding. It maps the view ids of the inflated tree into array
 * slots, hands the views to the abstract parent, and keeps a single dirty flag. The layout has no
 * variables and no observable fields, so the only binding state is that flag. invalidateAll sets
 * the flag and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether the flag is still set.
 */
package com.base.gamification.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.base.gamification.R;

public class ActivitySpinAndWinBindingImpl extends ActivitySpinAndWinBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The view ids take slots 1 to 14, leaving slot 0 for the root; that is why mapBindings below
     * is sized 15.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinLayout, 1);
        sViewsWithIds.put(R.id.defaultBgImage, 2);
        sViewsWithIds.put(R.id.closeBtn, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.wheelLayout, 6);
        sViewsWithIds.put(R.id.spinningWheel, 7);
        sViewsWithIds.put(R.id.spinBtn, 8);
        sViewsWithIds.put(R.id.chancesLayout, 9);
        sViewsWithIds.put(R.id.youHaveText, 10);
        sViewsWithIds.put(R.id.chancesText, 11);
        sViewsWithIds.put(R.id.remainingText, 12);
        sViewsWithIds.put(R.id.termsBtn, 13);
        sViewsWithIds.put(R.id.shimmerContainer, 14);
    }

    public ActivitySpinAndWinBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One walk of the tree under root fills the array; for example, the view with id
        // spinningWheel goes to slot 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ActivitySpinAndWinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, so they jump between
        // slots: chancesLayout is 9, chancesText is 11, and mainLayout is 0, the root ScrollView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (rubikstudio.library.LuckyWheelView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the plain tag that marked the root for mapping; setRootTag uses a separate keyed
        // tag.
        this.mainLayout.setTag(null);
        // Stores this binding on the root view so that a later binding lookup on that view returns
        // this same object.
        setRootTag(root);
        // Runs only after every field is assigned, and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in use. It is written under the lock because a long
                // write is not atomic in Java.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the two writers, so the method never reads a torn value.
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
        // The local field count is 0, so the switch is empty and false is always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, executing bindings only resets the flag, and pending
            // stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
