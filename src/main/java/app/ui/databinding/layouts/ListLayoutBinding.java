/*
 * Abstract binding type for the R.layout.yv8 layout, whose concrete class is
 * ListLayoutBindingImpl. The inflate helpers inflate that layout through
 * ViewDataBinding.inflateInternal and cast the result to this type. Of the six child views the
 * constructor receives, only the RecyclerView and the second TextView are kept, as the public
 * recyclerView and titleText fields.
 */
package app.ui.databinding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.axh.mfsmxc.R;

public abstract class ListLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;

    public ListLayoutBinding(Object obj, View view, int i, View view2, CardView cardView, View view3, RecyclerView recyclerView2, TextView textView, TextView textView2) {
        super(obj, view, i);
        // The two plain Views, the CardView and the first TextView are not retained.
        this.recyclerView = recyclerView2;
        this.titleText = textView2;
    }

    @NonNull
    public static ListLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the default DataBindingComponent, which is null unless one has been set.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ListLayoutBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.yv8, viewGroup, z, obj);
    }
}
