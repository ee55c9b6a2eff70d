package app.feature.web.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.axh.mfsmxc.R;

/** Binding of layout web_page: the page's toolbar. */
public class BitmapResource extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    protected BitmapResource(@NonNull View root) {
        super(null, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
    }

    @NonNull
    public static BitmapResource inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.web_page, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new BitmapResource(view);
    }

    @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { }
}
