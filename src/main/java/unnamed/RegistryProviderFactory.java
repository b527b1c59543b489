/*
 * Static lookup that resolves a ProfileSource for component from graph and passes it through
 * Preconditions3.checkNotNull.
 */
package unnamed;

public abstract class RegistryProviderFactory implements Factory2 {
   public static ProfileSource getFromRegistry(DependencyGraph graph, AppComponent3 component) {
      return (ProfileSource)Preconditions3.checkNotNull(graph.resolve(component));
   }
}
