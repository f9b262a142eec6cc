package androidx.databinding;

/**
 * Stands in for the interface that the data-binding compiler generates for an app (empty, as the
 * app has no binding adapters); ViewDataBinding's constructors name it.
 */
public interface DataBindingComponent {
}
