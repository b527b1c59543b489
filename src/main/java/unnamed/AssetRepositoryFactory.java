/*
 * Supplies a ConfigurationLoader by reading a context, an asset manager, a Moshi instance and a
 * Scheduler2 from four providers and passing them to the module's provideConfigurationLoader. The
 * module's result goes through Preconditions3.checkNotNull before it is returned. The static
 * create and provideConfigurationLoader methods let callers build the factory, or build a loader
 * directly, without an instance. get joins the two by calling each provider's get on every call.
 */
package unnamed;

import android.content.res.AssetManager;

import com.squareup.moshi.Moshi;

import dagger.internal.Provider;

public final class AssetRepositoryFactory implements Factory2<ConfigurationLoader> {
   public final Provider<AssetManager> assetManagerProvider;
   public final Provider<Context> contextProvider;
   /**
    * Despite its name, this provider yields a Scheduler2, which becomes the last argument of the
    * module call.
    */
   public final Provider<Scheduler2> jsonProvider;
   public final AssetModule module;
   public final Provider<Moshi> moshiProvider;

   public AssetRepositoryFactory(AssetModule module, Provider<Context> contextProvider, Provider<AssetManager> assetManagerProvider, Provider<Moshi> moshiProvider, Provider<Scheduler2> jsonProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
      this.assetManagerProvider = assetManagerProvider;
      this.moshiProvider = moshiProvider;
      this.jsonProvider = jsonProvider;
   }

   public static AssetRepositoryFactory create(AssetModule assetModule, Provider<Context> contextProvider, Provider<AssetManager> assetManagerProvider, Provider<Moshi> moshiProvider, Provider<Scheduler2> jsonProvider) {
      return new AssetRepositoryFactory(assetModule, contextProvider, assetManagerProvider, moshiProvider, jsonProvider);
   }

   public static ConfigurationLoader provideConfigurationLoader(AssetModule assetModule, Context context, AssetManager assetManager, Moshi moshi, Scheduler2 scheduler2) {
      return (ConfigurationLoader)Preconditions3.checkNotNull(assetModule.provideConfigurationLoader(context, assetManager, moshi, scheduler2));
   }

   @Override
   public ConfigurationLoader get() {
      // The provider values are passed in the order provideConfigurationLoader declares its
      // parameters, so adding a dependency means changing the fields, the constructor, create and
      // this call together.
      return AssetRepositoryFactory.provideConfigurationLoader(this.module, this.contextProvider.get(), this.assetManagerProvider.get(), this.moshiProvider.get(), this.jsonProvider.get());
   }
}
