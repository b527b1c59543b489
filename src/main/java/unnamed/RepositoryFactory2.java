/*
 * Supplies an AnalyticsSink by taking a ScopeNode from its provider and passing it to the module's
 * provideAnalyticsSink, with the result going through Preconditions3.checkNotNull. create and the
 * static provide method allow use without an instance.
 */
package unnamed;

import dagger.internal.Provider;

public final class RepositoryFactory2 implements Factory2<AnalyticsSink> {
   public final Provider<ScopeNode> dependencyProvider;
   public final RepositoryModule module;

   public RepositoryFactory2(RepositoryModule module, Provider<ScopeNode> dependencyProvider) {
      this.module = module;
      this.dependencyProvider = dependencyProvider;
   }

   public static RepositoryFactory2 create(RepositoryModule repositoryModule, Provider<ScopeNode> dependencyProvider) {
      return new RepositoryFactory2(repositoryModule, dependencyProvider);
   }

   public static AnalyticsSink provideAnalyticsSink(RepositoryModule repositoryModule, ScopeNode dependency) {
      return (AnalyticsSink)Preconditions3.checkNotNull(repositoryModule.provideAnalyticsSink(dependency));
   }

   @Override
   public AnalyticsSink get() {
      // The dependency provider's get is called on every get, so this factory stores no sink of
      // its own.
      return RepositoryFactory2.provideAnalyticsSink(this.module, this.dependencyProvider.get());
   }
}
