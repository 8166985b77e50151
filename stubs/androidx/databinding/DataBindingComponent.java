// Stands in for androidx.databinding.DataBindingComponent (generated per app by the data-binding
// compiler, not served): the app declares no binding adapters needing a component, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
