/*
 * Concrete binding for the card layout, with no variables or observable fields. The constructor
 * gathers the root and three child views through mapBindings and viewIdToIndex, clears the root's
 * tag and marks the binding dirty. executeBindings only clears the dirty flag, so
 * hasPendingBindings turns false after the first binding pass. mDirtyFlags is read and written
 * under the instance lock.
 */
package app.ui.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.axh.mfsmxc.R;

public class CardLayoutBindingImpl extends CardLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdToIndex;
    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // Index 0 is reserved for the root view, so the three child ids take slots 1 to 3 and
        // mapBindings is asked for 4 slots.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.title, 1);
        viewIdToIndex.put(R.id.ydy, 2);
        viewIdToIndex.put(R.id.rmz, 3);
        includedLayouts = null;
    }

    public CardLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, includedLayouts, viewIdToIndex));
    }

    public CardLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Slot order differs from parameter order: slot 2 is passed as the first TextView, slot 3
        // as the ImageView and slot 1 (R.id.title) as the second TextView.
        super(dataBindingComponent, view, 0, (TextView) objects[2], (ImageView) objects[3], (TextView) objects[1]);
        this.mboundView0 = (ConstraintLayout)objects[0];
        // The mapper already read this tag; setRootTag then associates the view with this binding.
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Sets mDirtyFlags to 1 and schedules a rebind, so the first frame runs executeBindings.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass only resets the flags.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every variableId without storing the value.
        boolean handled = true;
        return handled;
    }
}
