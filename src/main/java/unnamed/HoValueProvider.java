/*
 * Dagger-style factory that pulls the component out of the given AppCoreDependencies on each
 * get().
 */
package unnamed;

public final class HoValueProvider implements Factory2 {
   public final AppCoreDependencies source;

   public HoValueProvider(AppCoreDependencies source) {
      this.source = source;
   }

   public static HoValueProvider create(AppCoreDependencies source) {
      return new HoValueProvider(source);
   }

   public static AppCoreDependencies.Component get(AppCoreDependencies source) {
      // Throws if component() returns null, so callers never receive a null component.
      return (AppCoreDependencies.Component)Preconditions3.checkNotNull(source.component());
   }

   @Override
   public AppCoreDependencies.Component get() {
      return get(this.source);
   }
}
