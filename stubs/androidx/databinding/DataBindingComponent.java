// Stand-in for androidx.databinding.DataBindingComponent of AndroidX Data Binding (its runtime is not served
// here). The app's binding adapters are static functions, so its component declares no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
