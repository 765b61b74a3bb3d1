package androidx.databinding;

/**
 * What the Android build generates for the app: the bindings take it, no layout declares a
 * binding adapter that needs an instance, so it has no members.
 */
public interface DataBindingComponent {
}
