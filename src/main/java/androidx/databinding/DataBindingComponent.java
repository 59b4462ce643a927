/*
 * Component handed to the bindings by DataBindingUtil. The app declares no instance binding
 * adapters, so the component has no getters.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
