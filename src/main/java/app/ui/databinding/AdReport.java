/*
 * Binds a layout made of a root LinearLayout and six tagged child views, which are found once by
 * mapBindings and passed to PanelBindingBase. It declares no variables and observes no fields, so
 * binding work is only the upkeep of a dirty flag. The public constructor maps the views into a
 * seven-slot array. The private one unpacks that array, clears statusLayout's tag and calls
 * invalidateAll, which leaves the binding pending until executeBindings resets the flag.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.axh.mfsmxc.R;

public class AdReport extends PanelBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * -1 sets every bit, and the constructor's invalidateAll then narrows it to 1.
     */
    private long dirtyFlags = -1L;
    static  {
        includedLayouts = null;
        // Each entry sends a view id to a slot of the mapped array. Slot 0 is the root, so the ids
        // fill slots 1 to 6; for example, R.id.ipo lands in slot 1 and becomes the second
        // LinearLayout argument below.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ipo, 1);
        viewIds.put(R.id.aq4, 2);
        viewIds.put(R.id.ira, 3);
        viewIds.put(R.id.hq1, 4);
        viewIds.put(R.id.fh3, 5);
        viewIds.put(R.id.rmp, 6);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long l = dirtyFlags;
            boolean flag = false;
            if(l != 0L) {
                flag = true;
            }
            return flag;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public AdReport(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, includedLayouts, viewIds));
    }
    

    @Override
    public boolean onFieldChange(int modifier, @Nullable Object object, int param) {
        return false;
    }
    
    @Override
    public boolean setVariable(int id, @Nullable Object downButton) {
        return true;
    }
    

    private AdReport(DataBindingComponent component, View view, Object[] objs) {
        super(component, view, 0,
            (ImageView)objs[2],
            (LinearLayout)objs[0],
            (LinearLayout)objs[1],
            (TextView)objs[5],
            (TextView)objs[6],
            (TextView)objs[3],
            (TextView)objs[4]);

        statusLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


}
