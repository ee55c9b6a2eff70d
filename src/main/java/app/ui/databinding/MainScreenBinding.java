/*
 * Binds a screen that includes four other bindings alongside its own views and keeps them in step
 * with it. mapBindings fills a ten-slot array: slots 0 and 1 hold the root ConstraintLayout and a
 * FrameLayout, 2 to 5 hold the included bindings, and 6 to 9 hold the views named in viewIds. Each
 * included binding is observed under its own index and sets one bit of dirtyFlags when it changes
 * as a whole. executeBindings clears the flags and runs those four bindings, and invalidateAll and
 * setLifecycleOwner pass through to the same four.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.feature.main.BR;
import com.axh.mfsmxc.R;
import com.widgets.ContentPanelBinding;

public class MainScreenBinding extends FragmentBinding {

    // One bit per observed included binding; 0x10 requests a full rebind.
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final FrameLayout frameLayout;
    /**
     * Sized to match the ten slots that mapBindings fills below. The header's layout is registered
     * under slot 0, and the title bar's layout and two others under slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
    static {
        includedLayouts.setIncludes(0,
        new String[] {},
        new int[] {},
        new int[] {
            R.layout.oo5
        });
        includedLayouts.setIncludes(1,
        new String[] {},
        new int[] {},
        new int[] {
            R.layout.or5,
            R.layout.jjp,
            R.layout.hnk
        });
    }
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // These ids take slots 6 to 9, after the root, the frame and the four includes. The
        // constructor reads them as the content panel, two TextViews and an ImageView.
        viewIds.put(R.id.pxu, 6);
        viewIds.put(R.id.u6z, 7);
        viewIds.put(R.id.pyl, 8);
        viewIds.put(R.id.q4a, 9);
    }

    /**
     * Only a whole-object change (BR._all) is handled; any other field id returns false, so no
     * rebind is requested for it.
     */
    private boolean onHeaderChanged(HeaderPanelBinding header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageChanged(HeaderBinding image, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFooterChanged(FooterBinding footer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(TitleBarBinding title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
            dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The children run after the flags are cleared, so a change a child reports during its own
        // run sets a fresh bit rather than being wiped.
        ViewDataBinding.executeBindingsOn(header);
        ViewDataBinding.executeBindingsOn(footer);
        ViewDataBinding.executeBindingsOn(titleBar);
        ViewDataBinding.executeBindingsOn(headerPanel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (headerPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x10L;
        }
        // Invalidating each child makes hasPendingBindings report true through them as well as
        // through this binding's own flag.
        header.invalidateAll();
        footer.invalidateAll();
        titleBar.invalidateAll();
        headerPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int modifier, Object buttonStateManager, int param) {
        // modifier is the observer index, mapped as 0 footer to 0x1, 1 title bar to 0x2, 2 header
        // image to 0x4 and 3 header panel to 0x8. For example, a BR._all change from the title bar
        // ORs 0x2 into flags of 0, and hasPendingBindings then returns true.
        switch (modifier) {
        case 0 :
            return onFooterChanged((FooterBinding) buttonStateManager, param);
        case 1 :
            return onTitleChanged((TitleBarBinding) buttonStateManager, param);
        case 2 :
            return onImageChanged((HeaderBinding) buttonStateManager, param);
        case 3 :
            return onHeaderChanged((HeaderPanelBinding) buttonStateManager, param);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        headerPanel.setLifecycleOwner(lifecycleOwner);
    }
    public MainScreenBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, includedLayouts, viewIds));
    }

    private MainScreenBinding(DataBindingComponent component, View view, Object[] objs) {
        // 4 is the number of observer slots, one for each case in onFieldChange.
        super(component, view, 4
            , (HeaderPanelBinding) objs[5]
            , (FooterBinding) objs[3]
            , (TitleBarBinding) objs[4]
            , (ImageView) objs[9]
            , (TextView) objs[8]
            , (TextView) objs[7]
            , (ContentPanelBinding) objs[6]
            , (HeaderBinding) objs[2]
            );
        // Marks each included binding as contained by this one, which ties it to this binding's
        // rebind handling.
        setContainedBinding(this.headerPanel);
        setContainedBinding(this.footer);
        setContainedBinding(this.titleBar);
        this.rootLayout = (ConstraintLayout) objs[0];
        rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) objs[1];
        frameLayout.setTag(null);
        setContainedBinding(this.header);
        setRootTag(view);
        invalidateAll();
    }

}
