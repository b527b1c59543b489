/*
 * Declares one method that returns a SuppliedValue.
 */
package unnamed;

public interface ValueSupplier2 {
    SuppliedValue provide();
}
