/*
 * Builds feature-configuration sources: a JSON asset chosen by user state, two preference stores
 * combined into one source, and a weighted selector. That selector receives the platform SDK
 * level, the client name and version, and a chain of four sources nested over an empty base. The
 * asset is opened from a lambda through openAsset.
 */
package unnamed;

import android.app.Application;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.InputStream;
import java.util.Arrays;

import unnamed.CachedPageSource.CacheSource.FallbackSource;
import unnamed.CachedPageSource.CacheSource.FallbackSource.RemoteSource;

public final class FeatureConfigFactory {
   public static InputStream openAsset(AssetManager assets, String path) {
      try {
         return assets.open(path);
      } catch (Throwable thrown) {
         // The IOException from AssetManager.open is rethrown as the same object, not wrapped, so
         // callers need no throws clause.
         throw sneakyThrow(thrown);
      }
   }

   public final CachedPageSource.WeightedSelector buildConfig(ClientInfo clientInfo, RemoteSource firstSource, RemoteSource secondSource, RemoteSource thirdSource, RemoteSource fourthSource) {
      // Sources nest as Fallback(Fallback(Fallback(Fallback(Empty, first), third), second),
      // fourth). The third argument therefore sits inside the second, and reordering the arguments
      // changes the chain.
      return new CachedPageSource.WeightedSelector(SdkVersionProvider.create(Build.VERSION.SDK_INT, clientInfo.getName(), clientInfo.getVersion()), new FallbackSource(new FallbackSource(new FallbackSource(new FallbackSource(CachedPageSource.CacheSource.EmptySource.INSTANCE, firstSource), thirdSource), secondSource), fourthSource), new DefaultWeights());
   }

   public final RemoteSource createConfigSource(UserState userState, AssetManager assets, ApiComponent component) {
      // The name embeds the user state's key; for example, key "x" gives
      // configuration/feature-configuration-x.json. The lambda opens the asset only when it is
      // invoked, not here.
      final String fileName = String.format("configuration/feature-configuration-%s.json", Arrays.copyOf(new Object[]{UserStateKeys.keyOf(userState)}, 1));
      return new CachingSingleSupplier(new AssetConfigSource(() -> openAsset(assets, fileName), component.getMoshi(), null, 4, null), null, 2, null);
   }

   public final RemoteSource createPreferences(Application application) {
      return new CompositeSource(new RemoteSource[]{new PreferenceSource(application, "sharedPreferenceDevelopmentCompose"), new PreferenceSource(application, "sharedPreferenceDevelopmentFeatures")});
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
