package androidx.databinding;

/**
 * The component type the binding classes pass around; no binding adapters need an instance here.
 */
public interface DataBindingComponent {
}
