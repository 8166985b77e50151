// Stands in for androidx.databinding.DataBindingComponent (generated per app by the data-binding
// compiler, not served): the app declares no binding adapters needing a component, so it is empty.
// b_2 is the name the bindings' constructors use for the same type.
package androidx.databinding;

public interface DataBindingComponent extends b_2 {
}
