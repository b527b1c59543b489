/*
 * Builds a Navigator2 from the primary and secondary dependencies of the shared SharedDependencies
 * instance.
 */
package unnamed;

public final class ClientFactory2 {
  public final Navigator2 create() {
    SharedDependencies instance;
    return new Navigator2(
        (instance = SharedDependencies.INSTANCE).getPrimary(),
        instance.getSecondary());
  }
}
