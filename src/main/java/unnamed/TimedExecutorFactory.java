/*
 * Each get() builds a new ScheduledRunner from the FLV data and scheduled executor supplied by the
 * two providers. It adds a limit read from the global config store.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class TimedExecutorFactory implements KeySetProvider {
   public final Provider2 flvSource;
   public final Provider2 executorSource;

   public TimedExecutorFactory(final Provider2 flvSource, final Provider2 executorSource) {
      this.flvSource = flvSource;
      this.executorSource = executorSource;
   }

   @Override
   public final Object get() {
      return create();
   }

   public final Object create() {
      FlvData flvData = ((FlvDataProvider) flvSource).get();
      ScheduledExecutorService executor = (ScheduledExecutorService) executorSource.get();
      // The flag value is cast to Integer and widened to long. It is read again on every call, so
      // flag changes affect later runners.
      long limit = ((Integer) ConfigStore.getInstance().getValue(Flags2.scheduledRunnerFlag)).intValue();
      return new ScheduledRunner(flvData, limit, executor);
   }
}
