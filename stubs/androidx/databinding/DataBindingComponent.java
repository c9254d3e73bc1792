// Stand-in for data binding's runtime (not served).
package androidx.databinding;

public interface DataBindingComponent {
}
