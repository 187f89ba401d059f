// Stand-in for the androidx.databinding runtime (not served as a Maven artifact).
package androidx.databinding;

public interface DataBindingComponent {
}
