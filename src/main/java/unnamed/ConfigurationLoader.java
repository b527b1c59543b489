/*
 * Loads a per-stage JSON configuration from app assets and answers endpoint lookups from it. The
 * source Single supplies the stage, the stage selects the asset file, and Moshi parses it. The
 * resulting Maybe is subscribed on the given scheduler and cached, so the file is read at most
 * once and every getEndpoint call shares that outcome. A failure while reading or parsing becomes
 * an empty configuration rather than an error.
 */
package unnamed;

import android.content.res.AssetManager;

import com.evtetec.dtci.cuento.configuration.Configuration;
import com.evtetec.dtci.cuento.configuration.endpoint.model.Endpoint;
import com.squareup.moshi.Moshi;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.io.InputStream;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import okio.BufferedSource;

public final class ConfigurationLoader {
   public final Single singleSource;
   public final AssetManager assets;
   public final Moshi moshi;
   public final Maybe configuration;

   public ConfigurationLoader(Single srcSingle, AssetManager assets, Moshi moshi, Scheduler scheduler) {
      this.singleSource = srcSingle;
      this.assets = assets;
      this.moshi = moshi;
      // defer keeps the constructor from touching assets; the first subscriber triggers the load
      // and cache replays its outcome to later subscribers.
      this.configuration = Maybe.defer(() -> loadConfiguration()).subscribeOn(scheduler).cache();
   }

   public final String configurationPath(DeployStage stage) {
      StringBuilder builder = (new StringBuilder()).append("configuration/configuration-");
      String name = stage.name();
      // Locale.ENGLISH keeps lowercasing independent of the device locale; a stage named QA gives
      // configuration/configuration-qa.json.
      String lowerName = name.toLowerCase(Locale.ENGLISH);
      return builder.append(lowerName).append(".json").toString();
   }

   public final Maybe loadConfiguration() {
      Function1 reader = stage -> readConfiguration(this, (DeployStage)stage);
      // Exceptions from readConfiguration, including those rethrown unchecked, reach this operator
      // and become an empty Maybe.
      return this.singleSource.flatMapMaybe(stage -> applyStageFunction(reader, stage)).onErrorResumeNext(Maybe.empty());
   }

   public final Maybe getEndpoint(ValueSource2 source) {
      Maybe cached = this.configuration;
      Function1 lookup = config -> findEndpoint(source, (Configuration)config);
      return cached.flatMap(config -> applyEndpointFunction(lookup, config));
   }

   public static MaybeSource applyStageFunction(Function1 function, Object value) {
      return (MaybeSource)function.invoke(value);
   }

   public static MaybeSource readConfiguration(ConfigurationLoader loader, DeployStage stage) {
      try {
         InputStream stream = loader.assets.open(loader.configurationPath(stage));
         BufferedSource source = IoStreams.buffer(IoStreams.source(stream));
         Configuration configuration;
         try {
            configuration = loader.moshi.adapter(Configuration.class).fromJson(source);
         } catch (Throwable e) {
            // The source is closed before the parse failure is rethrown.
            Closeables.closeFinally(source, e);
            throw e;
         }

         Closeables.closeFinally(source, null);
         // JSON that parses to null yields an empty Maybe rather than an error.
         return configuration != null ? Maybe.just(configuration) : Maybe.empty();
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public static MaybeSource applyEndpointFunction(Function1 function, Object value) {
      return (MaybeSource)function.invoke(value);
   }

   public static MaybeSource findEndpoint(ValueSource2 source, Configuration configuration) {
      Endpoint match = null;
      List endpoints = configuration.getEndpoints();
      if (endpoints != null) {
         for (Object element : endpoints) {
            Endpoint endpoint = (Endpoint)element;
            // The source value is compared with each endpoint's identifier name and the first
            // match wins. A null endpoint list gives no match.
            if (Equality.areEqual(source.getValue(), endpoint.getIdentifier().getName())) {
               match = endpoint;
               break;
            }
         }
      }

      return match == null ? Maybe.empty() : Maybe.just(match);
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
