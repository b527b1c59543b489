/*
 * Single-method interface whose get returns an untyped value.
 */
package unnamed;

public interface ValueSupplier7 {

  Object get();
}
