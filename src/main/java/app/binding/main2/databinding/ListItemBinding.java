package app.binding.main2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.mapper2.feature.MappedLayoutBinding;

/** Binding of layout list_item: like qus, a bare FrameLayout root with no variables. */
public class ListItemBinding extends MappedLayoutBinding {
    public ListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
