package unnamed;

/**
 * The module ProviderFactory21 calls: createCourier.
 */
public interface ProviderModule3 {
    Courier createCourier(Dependency2 dependency);
}
