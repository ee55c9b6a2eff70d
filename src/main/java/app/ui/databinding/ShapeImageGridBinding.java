/*
 * Concrete P7qBinding that fills a seven-slot view array from the view tree and passes the views
 * to the superclass constructor. It declares no variables, includes or observed fields. Its single
 * dirty bit only records that a rebind was requested, and executeBindings clears it without
 * touching any view.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.app.main.R;
import com.google.android.material.imageview.ShapeableImageView;

public class ShapeImageGridBinding extends P7qBinding  {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ShapeImageGridBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ShapeImageGridBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are passed in this order, not slot order: shape image 1, second icon 3, first icon
    // 2, first label 4, third label 6, second label 5.
    super(bindingComponent, root, 0
        , (ShapeableImageView) bindings[1]
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        );
    // Slot 0, the root ConstraintLayout, is found by its binding tag rather than by id, so it has
    // no entry in sViewsWithIds.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set to 1 rather than 0 so hasPendingBindings reports true until the requested
        // executeBindings runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shape_image, 1);
    sViewsWithIds.put(R.id.first_icon, 2);
    sViewsWithIds.put(R.id.second_icon, 3);
    sViewsWithIds.put(R.id.first_label, 4);
    sViewsWithIds.put(R.id.second_label, 5);
    sViewsWithIds.put(R.id.third_label, 6);
  }

}
