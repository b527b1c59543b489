/*
 * Supplies a HistoryNavigator from the AppModule on each get() call, after passing it through
 * Preconditions3.checkNotNull. The static methods do the same for any module they are given.
 */
package unnamed;

public final class HistoryNavigatorProvider implements Factory2 {
   public final AppModule source;

   public HistoryNavigatorProvider(AppModule source) {
      this.source = source;
   }

   public static HistoryNavigatorProvider create(AppModule module) {
      return new HistoryNavigatorProvider(module);
   }

   public static HistoryNavigator provideHistoryNavigator(AppModule module) {
      return (HistoryNavigator)Preconditions3.checkNotNull(module.provideHistoryNavigator());
   }

   @Override
   public HistoryNavigator get() {
      return provideHistoryNavigator(this.source);
   }
}
