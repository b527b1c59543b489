package unnamed;

/** How the view bindings fail when a required view is missing: a NullPointerException naming it. */
public abstract class ViewBindingErrors {

    public static void raise(String message) {
        throw new NullPointerException(message);
    }

    public static void reportMissing(String message) {
        throw new NullPointerException(message);
    }
}
