/*
 * Binds a layout made of a root LinearLayout and 23 tagged TextViews, which are found once and
 * passed to DetailPanelBinding. It has no variables or observed fields, so binding work is only
 * the upkeep of a dirty flag. mapBindings fills a 24-slot array, and the private constructor hands
 * the views over in the base class's argument order, clears actionRow's tag and calls
 * invalidateAll. That leaves the binding pending until executeBindings resets the flag.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.axh.mfsmxc.R;

public class SettingsListBinding extends DetailPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1L;
    static  {
        includedLayouts = null;
        // Slot 0 is the root, so the ids take slots 1 to 23. The slot number, not the order of the
        // puts, decides where a view goes; for example, R.id.lqf goes to slot 20 and becomes the
        // first argument below, and R.id.hn5 goes to slot 1 and becomes the second-to-last.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.hn5, 1);
        viewIds.put(R.id.vqa, 2);
        viewIds.put(R.id.d5i, 3);
        viewIds.put(R.id.foc, 4);
        viewIds.put(R.id.cm4, 5);
        viewIds.put(R.id.gpq, 6);
        viewIds.put(R.id.jj4, 7);
        viewIds.put(R.id.kpk, 8);
        viewIds.put(R.id.bxj, 9);
        viewIds.put(R.id.wlc, 10);
        viewIds.put(R.id.x8l, 11);
        viewIds.put(R.id.huw, 12);
        viewIds.put(R.id.hpw, 13);
        viewIds.put(R.id.iym, 14);
        viewIds.put(R.id.ez8, 15);
        viewIds.put(R.id.f3g, 16);
        viewIds.put(R.id.xd4, 17);
        viewIds.put(R.id.xhm, 18);
        viewIds.put(R.id.dpf, 19);
        viewIds.put(R.id.lqf, 20);
        viewIds.put(R.id.l04, 21);
        viewIds.put(R.id.nex, 22);
        viewIds.put(R.id.vm7, 23);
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
            // requestRebind is called after the lock is released, so the lock guards only the
            // flag.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public SettingsListBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // 24 covers the root plus the 23 mapped ids. A smaller count would leave the constructor's
        // highest index, objs[23], outside the array.
        this(component, view, ViewDataBinding.mapBindings(component, view, 24, includedLayouts, viewIds));
    }
    

    @Override
    public boolean onFieldChange(int modifier, @Nullable Object object, int param) {
        // With no observed fields, every change returns false and requests no rebind.
        return false;
    }
    
    @Override
    public boolean setVariable(int id, @Nullable Object downButton) {
        return true;
    }
    

    private SettingsListBinding(DataBindingComponent component, View view, Object[] objs) {
        super(component, view, 0,
            (TextView)objs[20],
            (TextView)objs[16],
            (TextView)objs[17],
            (TextView)objs[18],
            (TextView)objs[12],
            (TextView)objs[13],
            (TextView)objs[14],
            (TextView)objs[8],
            (TextView)objs[9],
            (TextView)objs[10],
            (TextView)objs[22],
            (TextView)objs[21],
            (TextView)objs[7],
            (TextView)objs[23],
            (TextView)objs[15],
            (TextView)objs[11],
            (TextView)objs[3],
            (TextView)objs[19],
            (TextView)objs[4],
            (TextView)objs[6],
            (TextView)objs[5],
            (LinearLayout)objs[0],
            (TextView)objs[1],
            (TextView)objs[2]);

        actionRow.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


}
