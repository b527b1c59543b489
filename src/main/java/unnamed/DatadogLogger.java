/*
 * Forwards info, warning and error messages to a BreadcrumbLogger, filtering each level by its own
 * DatadogLoggingConfiguration. The constructor puts defaults for all three levels in an
 * AtomicReference. It then reads one Single per level from the weighted selector, zips them into
 * one Configuration and stores it through ConfigurationSetter. Log calls are submitted to a
 * PendingActionQueue built around that load, so each dispatch reads whichever Configuration the
 * reference holds when it runs. Analytics log calls bypass the queue and go straight to the
 * logger.
 */
package unnamed;

import io.reactivex.Single;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DatadogLogger implements Receiver, LogSink, AnalyticsLogger2 {

   public final BreadcrumbLogger logger;
   public final PendingActionQueue logDispatcher;
   /**
    * Holds the current Configuration. It starts with all three levels at their defaults and is
    * replaced once the combined Single succeeds.
    */
   public final AtomicReference configuration;

   public DatadogLogger(BreadcrumbLogger logWriter, CachedPageSource.WeightedSelector weightedSelector, Function1 errorHandler) {
      logWriter.getClass();
      weightedSelector.getClass();
      errorHandler.getClass();
      this.logger = logWriter;
      // Defaults are set before any load starts, so a dispatch that runs before the load finishes
      // still finds a Configuration rather than null.
      this.configuration = new AtomicReference(new Configuration(DatadogLoggingConfiguration.Companion.getDefault(), DatadogLoggingConfiguration.Companion.getDefault(), DatadogLoggingConfiguration.Companion.getDefault()));
      // Each level is read from its own key. The default passed to toSingle covers a source that
      // completes without a value.
      Single configChanges = ExcludeUtils.applyExcludeFilter(weightedSelector, "datadog-log-level-info-configuration").toSingle(DatadogLoggingConfiguration.Companion.getDefault());
      Single warningChanges = ExcludeUtils.applyExcludeFilter(weightedSelector, "datadog-log-level-warning-configuration").toSingle(DatadogLoggingConfiguration.Companion.getDefault());
      Single errorChanges = ExcludeUtils.applyExcludeFilter(weightedSelector, "datadog-log-level-error-configuration").toSingle(DatadogLoggingConfiguration.Companion.getDefault());
      Function3 combineConfigs = (low, mid, high) -> newConfiguration((DatadogLoggingConfiguration)low, (DatadogLoggingConfiguration)mid, (DatadogLoggingConfiguration)high);
      // zip waits for all three level Singles and hands their values, in info, warning, error
      // order, to the combiner.
      Single combined = Single.zip(configChanges, warningChanges, errorChanges, (low, mid, high) -> invokeConsumer(combineConfigs, low, mid, high));
      Function1 setter = new ConfigurationSetter(this.configuration);
      // On success the combined Configuration is written into the reference. ignoreElement keeps
      // only the completion of that load for the queue, and errorHandler goes to the queue
      // alongside it.
      this.logDispatcher = new PendingActionQueue(Objects.requireNonNull(combined.doOnSuccess(value -> applySetter(setter, value)).ignoreElement()), errorHandler);
   }

   /**
    * Runs from the queue. The message reaches logException only when ExcludeUtils.isExcluded
    * returns true against the warnings configuration current at dispatch time.
    */
   public static Unit dispatchWarning(String message, Throwable error, DatadogLogger target, Map attributes) {
      if (ExcludeUtils.isExcluded(message, error, ((Configuration) target.configuration.get()).getWarnings())) {
         target.logger.logException(message, error, attributes);
      }
      return Unit.INSTANCE;
   }

   public static void applySetter(Function1 setter, Object value) {
      setter.invoke(value);
   }

   /**
    * Rejects a null value for any level before the combiner builds the Configuration.
    */
   public static Configuration invokeConsumer(Function3 combiner, Object low, Object mid, Object high) {
      low.getClass();
      mid.getClass();
      high.getClass();
      return (Configuration) combiner.invoke(low, mid, high);
   }

   /**
    * Same pattern as warnings, but checked against the errors configuration and sent to logError.
    */
   public static Unit dispatchError(String message, Throwable error, DatadogLogger target, Map attributes) {
      if (ExcludeUtils.isExcluded(message, error, ((Configuration) target.configuration.get()).getErrors())) {
         target.logger.logError(message, error, attributes);
      }
      return Unit.INSTANCE;
   }

   /**
    * Info messages carry no throwable, so null is passed as the error to the level filter.
    */
   public static Unit dispatchInfo(String message, DatadogLogger target, Map attributes) {
      if (ExcludeUtils.isExcluded(message, null, ((Configuration) target.configuration.get()).getInfos())) {
         target.logger.logMessage(message, attributes);
      }
      return Unit.INSTANCE;
   }

   public static Configuration newConfiguration(DatadogLoggingConfiguration infos, DatadogLoggingConfiguration warnings, DatadogLoggingConfiguration errors) {
      infos.getClass();
      warnings.getClass();
      errors.getClass();
      return new Configuration(infos, warnings, errors);
   }

   public void setTag (String str) {
      str.getClass();
      this.logger.setSwid(str);
   }

   public void addHandler (ConsentStatus status) {
      status.getClass();
      this.logger.updateConsent(status);
   }

   public void logWarning (String str, Throwable th, Map map) {
      str.getClass();
      map.getClass();
      // Queued rather than logged at once, so the level filter uses the configuration held at
      // dispatch time, not at call time.
      this.logDispatcher.submit(() -> dispatchWarning(str, th, this, map));
   }

   public void logInfo (String str, Map map) {
      str.getClass();
      map.getClass();
      this.logDispatcher.submit(() -> dispatchInfo(str, this, map));
   }

   @Override
   public void logError (String str, Throwable th, Map map) {
      str.getClass();
      map.getClass();
      this.logDispatcher.submit(() -> dispatchError(str, th, this, map));
   }

   @Override
   public void log (Object analyticsCategory, LogCategory2 logCategory, Object obj) {
      analyticsCategory.getClass();
      logCategory.getClass();
      obj.getClass();
      // Analytics events skip both the queue and the level filters.
      this.logger.log(analyticsCategory, logCategory, obj);
   }

   /**
    * Value holder for the three level configurations. Every component is checked for null in the
    * constructor, so equals and hashCode can call them directly.
    */
   public static final class Configuration {
      public final DatadogLoggingConfiguration infos;
      public final DatadogLoggingConfiguration warnings;
      public final DatadogLoggingConfiguration errors;

      public Configuration(DatadogLoggingConfiguration infos, DatadogLoggingConfiguration warnings, DatadogLoggingConfiguration errors) {
         infos.getClass();
         warnings.getClass();
         errors.getClass();
         this.infos = infos;
         this.warnings = warnings;
         this.errors = errors;
      }

      public final DatadogLoggingConfiguration getErrors() {
         return errors;
      }

      public final DatadogLoggingConfiguration getInfos() {
         return infos;
      }

      public final DatadogLoggingConfiguration getWarnings() {
         return warnings;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof Configuration)) {
            return false;
         }
         Configuration that = (Configuration) other;
         if (!Equality.areEqual(infos, that.infos)) {
            return false;
         }
         if (!Equality.areEqual(warnings, that.warnings)) {
            return false;
         }
         if (!Equality.areEqual(errors, that.errors)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         // Standard 31-multiplier combination of the three component hashes, taken in infos,
         // warnings, errors order.
         return (infos.hashCode() * 31 + warnings.hashCode()) * 31 + errors.hashCode();
      }

      @Override
      public String toString() {
         return "Configuration(infos=" + infos + ", warnings=" + warnings + ", errors=" + errors + ")";
      }
   }
}
