/*
 * Supplies a single untyped value on request through getValue.
 */
package unnamed;

public interface ValueSupplier9 {

    Object getValue();
}
