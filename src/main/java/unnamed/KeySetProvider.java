/*
 * Factory2 subtype that KeySetSupplier implements to supply its key set.
 */
package unnamed;

public interface KeySetProvider extends Factory2 {
}
