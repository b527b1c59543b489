/*
 * Exposes the shared RegistryDefaults factory as the default registry.
 */
package unnamed;

public abstract class DefaultRegistry {
  public static Factory2 getDefaultRegistry() {
    return RegistryDefaults.FACTORY;
  }
}
