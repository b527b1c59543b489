/*
 * Injection factory that resolves the age-gating dependencies from a source on each get call.
 */
package unnamed;

public final class SourceFactory2 implements Factory2 {
   public final ProviderSource source;

   public SourceFactory2(ProviderSource source) {
      this.source = source;
   }

   public static SourceFactory2 create(ProviderSource source) {
      return new SourceFactory2(source);
   }

   public static AgeGatingDependencies provideResolver(ProviderSource source) {
      // A null result from resolve is rejected, and any other type fails the cast.
      return (AgeGatingDependencies)Preconditions3.checkNotNull(source.resolve());
   }

   @Override
   public AgeGatingDependencies get() {
      return provideResolver(this.source);
   }
}
