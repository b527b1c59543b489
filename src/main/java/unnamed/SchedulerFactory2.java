/*
 * Builds a new ScheduledRunner on every get call. It takes a TaskScheduler and a
 * ScheduledExecutorService from the two providers, and a delay from the SCHEDULER_DELAY entry in
 * ConfigStore.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/** Provides a {@link ScheduledRunner} built from its dependencies and a configured delay. */
public final class SchedulerFactory2 implements KeySetProvider {

  public final Provider2 uivProvider;
  public final Provider2 executorProvider;

  public SchedulerFactory2(
      Provider2 uivProvider, Provider2 executorProvider) {
    this.uivProvider = uivProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    TaskScheduler taskScheduler = (TaskScheduler) uivProvider.get();
    ScheduledExecutorService executor = (ScheduledExecutorService) executorProvider.get();
    // The delay is read again on each get, so changes to the configuration affect runners created
    // later. The stored value must be an Integer, and it is widened to long.
    long delayMs = ((Integer) ConfigStore.getInstance().getValue(Flags2.SCHEDULER_DELAY)).intValue();

    return new ScheduledRunner(taskScheduler, delayMs, executor);
  }
}
