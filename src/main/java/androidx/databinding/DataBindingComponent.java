package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler generates it with one getter per
 * binding-adapter class; the app's layouts use only static adapters, so it has none.
 */
public interface DataBindingComponent {
}
