package unnamed;

/** How the view bindings fail when a required view is missing: a NullPointerException naming it. */
public abstract class BindingErrors {

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void report(String message) {
        throw new NullPointerException(message);
    }

    public static void missingRequiredView(String name) {
        throw new NullPointerException(name);
    }
}
