/*
 * Dagger-style factory that supplies an Intent's extras Bundle by asking the module to extract
 * them from the intent the provider currently yields.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import dagger.internal.Provider;

public final class IntentBundleFactory implements Factory2 {
   public final IntentModule module;
   public final Provider intentProvider;

   public IntentBundleFactory(IntentModule module, Provider intentProvider) {
      this.module = module;
      this.intentProvider = intentProvider;
   }

   public static IntentBundleFactory create(IntentModule module, Provider intentProvider) {
      return new IntentBundleFactory(module, intentProvider);
   }

   public static Bundle provideBundle(IntentModule module, Intent intent) {
      // A null result from provideExtras fails here instead of injecting a null Bundle.
      return Preconditions3.checkNotNull(module.provideExtras(intent));
   }

   @Override
   public Bundle get() {
      // The intent is fetched on each call, so the Bundle reflects whatever intent the provider
      // returns at that time.
      return provideBundle(this.module, (Intent)this.intentProvider.get());
   }
}
