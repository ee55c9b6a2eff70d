/*
 * Abstract binding type for the R.layout.yak layout, whose concrete class is
 * CardLayoutBindingImpl. The inflate helpers inflate that layout through
 * ViewDataBinding.inflateInternal and cast the result. The constructor passes only the component,
 * root view and local-field count to the superclass; the two TextViews and the ImageView it
 * receives are not stored.
 */
package app.ui.databinding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.axh.mfsmxc.R;

public abstract class CardLayoutBinding extends ViewDataBinding {
    public CardLayoutBinding(Object obj, View view, int i, TextView textView, ImageView imageView, TextView textView2) {
        super(obj, view, i);
    }

    @NonNull
    public static CardLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast relies on the mapper registered for R.layout.yak returning a CardLayoutBinding
        // subclass.
        return (CardLayoutBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.yak, viewGroup, z, obj);
    }
}
