package androidx.databinding;

/** Stand-in for the data binding library's DataBindingComponent; this app's layouts need none. */
public interface DataBindingComponent {
}
