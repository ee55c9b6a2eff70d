/*
 * Abstract base for the binding of one layout resource, with static helpers that inflate that
 * layout. Its constructor forwards only the component, root and local field count to
 * ViewDataBinding; the image and text views it is given are not kept in any field. inflate fetches
 * the default component from DataBindingUtil and hands it to inflateWithComponent.
 * inflateWithComponent inflates the layout through ViewDataBinding.inflateInternal and casts the
 * result to this type.
 */
package app.databinding.constraint;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.axh.mfsmxc.R;

public abstract class AltConstraintLayoutBindingBase extends ViewDataBinding {

    public AltConstraintLayoutBindingBase(Object component, View root,
                                          int localFieldCount,
                                          AppCompatImageView imageView,
                                          AppCompatTextView textView
    ) {
        super(component, root, localFieldCount);
    }

    @Deprecated
    @NonNull
    public static AltConstraintLayoutBindingBase inflateWithComponent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToParent,
            @Nullable Object component) {
        // The cast succeeds only when the binding returned for this layout is a subclass of this
        // base.
        return (AltConstraintLayoutBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.ahk, container, attachToParent, component);
    }

    @NonNull
    public static AltConstraintLayoutBindingBase inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToParent
    ) {
        return inflateWithComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
