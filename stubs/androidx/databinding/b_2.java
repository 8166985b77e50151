// Stands in for androidx.databinding.DataBindingComponent under the name b_2 that the bindings'
// constructors use (see DataBindingComponent).
package androidx.databinding;

public interface b_2 {
}
