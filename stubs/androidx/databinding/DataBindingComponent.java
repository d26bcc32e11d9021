// Stand-in for the DataBindingComponent interface that the data-binding build generates (no
// runtime is served by any registry). The app's bindings need no adapter instances, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
