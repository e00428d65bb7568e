/*
 * Stand-in for the data-binding runtime's DataBindingComponent (androidx.databinding), which no
 * registry serves: the app passes it through unchanged and declares no binding adapters on it.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
