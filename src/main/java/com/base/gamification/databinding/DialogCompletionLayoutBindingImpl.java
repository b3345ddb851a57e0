/*
 * Builds the concrete completion-dialog binding. It collects the 23 views of the inflated layout
 * into an array by id, hands them to the abstract parent in its parameter order, and tracks a
 * pending rebind with one flag. No variables or observable fields exist, so binding consists only
 * of clearing that flag. Construction maps the tree once, stores this binding on the root, and
 * then calls invalidateAll, which requests a rebind that executeBindings completes.
 */
package com.base.gamification.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.base.gamification.R;

public class DialogCompletionLayoutBindingImpl extends DialogCompletionLayoutBinding {

    /**
     * Null because dialog_completion_layout includes no sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its array slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The ids use slots 1 to 22 and slot 0 holds the root, so mapBindings needs 23 slots. The
        // id confetti_animation, written with an underscore, fills the confettiAnimation field
        // through slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.defaultBgImage, 1);
        sViewsWithIds.put(R.id.closeBtn, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.scratchTitle, 4);
        sViewsWithIds.put(R.id.quizTitle, 5);
        sViewsWithIds.put(R.id.successFailureLayout, 6);
        sViewsWithIds.put(R.id.successLayout, 7);
        sViewsWithIds.put(R.id.confetti_animation, 8);
        sViewsWithIds.put(R.id.congratulationsText, 9);
        sViewsWithIds.put(R.id.wheelLayout, 10);
        sViewsWithIds.put(R.id.imageView, 11);
        sViewsWithIds.put(R.id.youHaveWonText, 12);
        sViewsWithIds.put(R.id.description, 13);
        sViewsWithIds.put(R.id.failureLayout, 14);
        sViewsWithIds.put(R.id.noRewardTitle, 15);
        sViewsWithIds.put(R.id.noRewardImage, 16);
        sViewsWithIds.put(R.id.spinBtn, 17);
        sViewsWithIds.put(R.id.chancesLayout, 18);
        sViewsWithIds.put(R.id.youHaveText, 19);
        sViewsWithIds.put(R.id.chancesText, 20);
        sViewsWithIds.put(R.id.remainingText, 21);
        sViewsWithIds.put(R.id.termsBtn, 22);
    }

    public DialogCompletionLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A single walk of the tree under root places each view at its mapped slot; for example,
        // imageView lands at index 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private DialogCompletionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameter order rather than slot order:
        // chancesLayout is 18, closeBtn is 2, and mainLayout is 0, the root ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the plain tag that marked the root during mapping; the binding itself is stored
        // under a separate keyed tag by setRootTag.
        this.mainLayout.setTag(null);
        // Records this binding on the root view so that a later lookup of the binding for that
        // view returns this instance.
        setRootTag(root);
        // Called last, once every field is set, to mark the binding dirty and request the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag bit in use, under the lock because a long write is not
                // guaranteed to be atomic.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Shares its lock with invalidateAll and executeBindings, so it never observes a partly
        // written flag.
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
        // With a local field count of 0, nothing is ever observed, so the switch is empty and the
        // method returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout binds no expressions, so executing bindings only clears the flag;
            // hasPendingBindings stays false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
