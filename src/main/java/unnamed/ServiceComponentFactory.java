/*
 * get builds a fresh ServiceComponent on every call. Each dependency comes from its matching
 * provider and is cast to the constructor's parameter type. The seventh argument is a TimeSource
 * constructed directly at that point.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceComponentFactory implements KeySetProvider {
   public final Provider2 contextProvider;
   public final Provider2 executorProvider;
   public final Provider2 eventProvider;
   public final Provider2 adManagerProvider;
   public final Provider2 eventTrackerProvider;
   public final Provider2 usageTrackerProvider;
   public final Provider2 timeProvider;
   public final Provider2 loggerProvider;

   public ServiceComponentFactory(Provider2 contextProvider, Provider2 executorProvider, Provider2 eventProvider, Provider2 adManagerProvider, Provider2 eventTrackerProvider, Provider2 usageTrackerProvider, Provider2 timeProvider, Provider2 loggerProvider) {
      this.contextProvider = contextProvider;
      this.executorProvider = executorProvider;
      this.eventProvider = eventProvider;
      this.adManagerProvider = adManagerProvider;
      this.eventTrackerProvider = eventTrackerProvider;
      this.usageTrackerProvider = usageTrackerProvider;
      this.timeProvider = timeProvider;
      this.loggerProvider = loggerProvider;
   }

   @Override
   public final Object get() {
      // The providers are queried left to right in argument order. If a provider yields an object
      // of another type, the cast throws ClassCastException.
      return new ServiceComponent((Context) contextProvider.get(), (Executor) executorProvider.get(), (EventSink) eventProvider.get(), (AdManager) adManagerProvider.get(), (EventTracker) eventTrackerProvider.get(), (UsageTracker) usageTrackerProvider.get(), new TimeSource(), (LoggerService) loggerProvider.get());
   }
}
