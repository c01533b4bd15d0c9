package androidx.databinding;

/**
 * Stand-in for the data binding runtime's DataBindingComponent (not served). The app declares no
 * binding adapters, so the generated bindings only pass it along, mostly as null.
 */
public interface DataBindingComponent {
}
