package app.home.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.home.card.ConsentItemData;
import com.axh.mfsmxc.R;

/** Binding of info_item: icon, title, summary and caption of a [ConsentItemData]. */
public class InfoItemBinding extends ViewDataBinding {
    private final ImageView icon;
    private final TextView title;
    private final TextView summary;
    private final TextView caption;
    private boolean mDirty = true;
    @Nullable private ConsentItemData mItem;

    public InfoItemBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private InfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0);
        icon = (ImageView) b[1];
        title = (TextView) b[2];
        summary = (TextView) b[3];
        caption = (TextView) b[4];
        setRootTag(root);
    }

    public static InfoItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.info_item, root, attachToRoot);
    }

    @Nullable
    public ConsentItemData getItem() {
        return mItem;
    }

    public void setItem(@Nullable ConsentItemData item) {
        mItem = item;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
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
        mDirty = false;
        ConsentItemData item = mItem;
        if (item == null) return;
        icon.setImageResource(item.getIconRes());
        title.setText(item.getTitle());
        summary.setText(item.getSummary());
        caption.setText(item.getCaption());
    }
}
