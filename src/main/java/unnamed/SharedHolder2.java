/*
 * Exposes an eagerly created instance through the static INSTANCE constant.
 */
package unnamed;

/**
 * Shared singleton instance.
 */
public final class SharedHolder2 implements SingletonMarker2 {

    public static final SharedHolder2 INSTANCE =
            new SharedHolder2();
}
