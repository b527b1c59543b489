/*
 * Runs a single task on a scheduled executor after a delay, with pause and resume that carry the
 * unspent delay across. Every method is synchronized on the instance, and all of them share
 * pendingTask, nextRunTime, remainingMillis and paused. scheduleAfter replaces any pending run and
 * records its due time from the clock. pause cancels the run and stores what was left, and resume
 * schedules that remainder again.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A single-shot timer that can be paused and resumed.
 */
public final class PausableTimer extends ListenerRegistry {

  public final ScheduledExecutorService executor;
  public final ClockSource2 clock;

  public ScheduledFuture pendingTask;
  /**
   * Clock reading at which the pending run is due; it is -1 until something is first scheduled.
   */
  public long nextRunTime = -1L;
  /**
   * Delay saved by pause for resume to use; -1 when nothing was pending at pause time.
   */
  public long remainingMillis = -1L;
  public boolean paused = false;

  public PausableTimer(ScheduledExecutorService executor, ClockSource2 clock) {
    super(Collections.emptySet());
    this.executor = executor;
    this.clock = clock;
  }

  /**
   * Schedules the timer to run after the given seconds, unless a run is already due sooner.
   *
   * @param seconds the number of seconds to wait.
   */
  public final synchronized void scheduleIfEarlier(int seconds) {
    long millis = TimeUnit.SECONDS.toMillis(seconds);
    // A zero or negative number of seconds is ignored.
    if (seconds > 0) {
      if (paused) {
        // Sets the delay when none remains, else only shortens it
        if (remainingMillis <= 0 || millis < remainingMillis) {
          remainingMillis = millis;
        }
      } else if (clock.elapsedRealtime() > nextRunTime || nextRunTime - clock.elapsedRealtime() > millis) {
        scheduleAfter(millis);
      }
    }
  }

  public final synchronized void scheduleAfter(long delayMillis) {
    Future task = pendingTask;
    if (task != null && !task.isDone()) {
      pendingTask.cancel(true);
    }
    nextRunTime = clock.elapsedRealtime() + delayMillis;
    pendingTask = executor.schedule(new TimerTask2(this, null), delayMillis, TimeUnit.MILLISECONDS);
  }

  public final synchronized void runImmediately() {
    paused = false;
    scheduleAfter(0L);
  }

  public final synchronized void pause() {
    if (!paused) {
      Future task = pendingTask;
      if (task != null && !task.isCancelled()) {
        pendingTask.cancel(true);
        // The remainder can be zero or negative if the due time has already passed, and resume
        // then schedules nothing.
        remainingMillis = nextRunTime - clock.elapsedRealtime();
      } else {
        remainingMillis = -1L;
      }
      paused = true;
    }
  }

  public final synchronized void resume() {
    if (paused) {
      // Reschedules only when a positive delay is left and no task is still pending.
      if (remainingMillis > 0 && (pendingTask == null || pendingTask.isDone())) {
        scheduleAfter(remainingMillis);
      }
      paused = false;
    }
  }
}
