package app.ui.feature.binding.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.ads.InsetAwareView;
import com.axh.mfsmxc.R;

import app.ui.databinding.HeaderBinding;
import app.ui.databinding.PanelBindingBase;
import app.ui.databinding.TabPagerBinding;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** Binding of jv2: the cleaner page with its header (oo5) and selection bar (aaz) included. */
public class LayoutBinding9 extends TabPagerBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(10);

    static {
        sIncludes.setIncludes(0, new String[]{"oo5", "aaz"}, new int[]{4, 5}, new int[]{R.layout.oo5, R.layout.aaz});
    }

    public LayoutBinding9(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, null));
    }

    private LayoutBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[2],
                (ImageView) bindings[3], (HeaderBinding) bindings[4], (PanelBindingBase) bindings[5],
                (InsetAwareView) bindings[6], (MagicIndicator) bindings[7], (TextView) bindings[8],
                (ViewPager2) bindings[9]);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
