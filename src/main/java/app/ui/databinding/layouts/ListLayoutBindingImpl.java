/*
 * Concrete binding for the list layout, with no variables or observable fields. The constructor
 * has mapBindings collect the root and six child views by the ids in viewIdToIndex, then passes
 * them to ListLayoutBinding, clears the root's tag and marks the binding dirty. executeBindings
 * only clears mDirtyFlags, so hasPendingBindings is true only until the first pass. The flag is
 * guarded by the instance lock.
 */
package app.ui.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.axh.mfsmxc.R;

public class ListLayoutBindingImpl extends ListLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdToIndex;
    @NonNull
    public final NestedScrollView mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // The root takes index 0, so the six child ids fill slots 1 to 6 and mapBindings is told
        // to allocate 7.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.j9w, 1);
        viewIdToIndex.put(R.id.xi5, 2);
        viewIdToIndex.put(R.id.n0c, 3);
        viewIdToIndex.put(R.id.hlf, 4);
        viewIdToIndex.put(R.id.di6, 5);
        viewIdToIndex.put(R.id.qzh, 6);
        includedLayouts = null;
    }

    public ListLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, includedLayouts, viewIdToIndex));
    }

    public ListLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Example: slot 5 (R.id.di6) becomes recyclerView and slot 6 (R.id.qzh) becomes titleText;
        // a view of the wrong class in any slot fails the cast with a ClassCastException.
        super(dataBindingComponent, view, 0, (View) objects[1], (CardView) objects[3], (View) objects[2],
                (RecyclerView) objects[5], (TextView) objects[4], (TextView) objects[6]);
        // The layout's root view must be a NestedScrollView for this cast to succeed.
        this.mboundView0 = (NestedScrollView)objects[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Sets mDirtyFlags to 1 and schedules a rebind.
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
