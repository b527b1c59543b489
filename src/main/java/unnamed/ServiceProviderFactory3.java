/*
 * Static lookup that returns the repository from dependencies after passing it through
 * Preconditions3.checkNotNull.
 */
package unnamed;

public abstract class ServiceProviderFactory3 implements Factory2 {
   public static RepositoryHandle getOrThrow(ClientDependencies dependencies) {
      return (RepositoryHandle)Preconditions3.checkNotNull(dependencies.getRepository());
   }
}
