package app.ui.databinding.fontscale;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.mapper2.feature.MappedLayoutBinding;

/** Binding of layout m0l: like qus, a bare FrameLayout root with no variables. */
public class M0lBinding extends MappedLayoutBinding {
    public M0lBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
