/*
 * Singleton view-model initializer whose invoke creates a new SearchViewModel on every call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NewsViewModelInitializer implements Function0 {
   public static final NewsViewModelInitializer INSTANCE = new NewsViewModelInitializer();

   @Override
   public final SearchViewModel invoke() {
      return new SearchViewModel();
   }
}
