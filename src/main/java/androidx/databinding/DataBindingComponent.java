package androidx.databinding;

/**
 * The interface the data-binding compiler generates into every app that uses data binding. It lists
 * the binding-adapter instances the app's bindings need; this app has no instance binding adapters,
 * so it declares none.
 */
public interface DataBindingComponent {
}
