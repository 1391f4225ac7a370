package androidx.databinding;

/**
 * What the data-binding processor generates for the app: the app's binding adapters are all
 * static, so the component carries none.
 */
public interface DataBindingComponent {
}
