package unnamed;

/**
 * Single shared instance; the class declares no state or behavior of its own.
 */
public final class SharedHolder {
    public static final SharedHolder INSTANCE = new SharedHolder();
}
