/*
 * Offers one shared Supplier2 instance through INSTANCE and declares no members of its own.
 */
package unnamed;

public final class SharedFactory implements Supplier2 {
    public static final SharedFactory INSTANCE = new SharedFactory();
}
