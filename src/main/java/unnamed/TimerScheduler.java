/*
 * Wraps a TimerFactory so that each timer firing posts the task to the CallbackQueue instead of
 * running it directly. scheduleTimer posts the task again on every firing. scheduleCancellable
 * cancels its own timer the first time the task runs. Both go through createTimer, which logs and
 * then delegates to the factory. If callbackQueue is null when a timer fires, the firing is
 * ignored and the task does not run.
 */
package unnamed;

import java.util.concurrent.Callable;

public class TimerScheduler {
    /**
     * Read on every firing, not captured at scheduling time, so replacing or clearing this field
     * changes what later firings do.
     */
    public CallbackQueue callbackQueue;
    public TimerFactory timerFactory;
    public MessageLogger logger;

    public TimerScheduler(MessageLogger logger, TimerFactory timerFactory, CallbackQueue callbackQueue) {
        this.timerFactory = timerFactory;
        this.callbackQueue = callbackQueue;
        this.logger = logger;
    }

    /**
     * Static accessor that the local task classes use to read the queue of the enclosing
     * scheduler.
     */
    public static CallbackQueue getCallbackQueue(TimerScheduler scheduler) {
        return scheduler.callbackQueue;
    }

    public CancellableTimer createTimer(Runnable task, int timeIntervalInSeconds, String callbackDebugInfo) {
        this.logger.debug("createTimer(): calling TimerInterface.createTimer");
        return this.timerFactory.createTimer(task, timeIntervalInSeconds, callbackDebugInfo);
    }

    /**
     * One-shot scheduling: the posted callable cancels the timer, runs the task and marks it done.
     * The caller gets the timer back, or null if the task already ran during scheduling.
     */
    public CancellableTimer scheduleCancellable(final Runnable task, int timeIntervalInSeconds, final String callbackDebugInfo) {
        // Holds the timer so the first posted run can cancel it. cancelled means the task has run,
        // not that someone cancelled it.
        class CancellableTimerTask implements Runnable {
            public String callbackInfo;
            public boolean cancelled = false;
            public Runnable task;
            public CancellableTimer timer;

            public CancellableTimerTask(String callbackDebugInfo, Runnable task) {
                this.callbackInfo = callbackDebugInfo;
                this.task = task;
            }

            @Override
            public void run() {
                if (TimerScheduler.getCallbackQueue(TimerScheduler.this) != null) {
                    try {
                        TimerScheduler.getCallbackQueue(TimerScheduler.this).post(new Callable<Void>() {
                            @Override
                            public Void call() {
                                // timer is still null if the task runs before setTimer is called.
                                // That case is handled after createTimer returns.
                                if (CancellableTimerTask.this.timer != null) {
                                    CancellableTimerTask.this.timer.cancel();
                                    CancellableTimerTask.this.timer = null;
                                }
                                CancellableTimerTask.this.task.run();
                                // Set only after the task returns without throwing, so an
                                // exception in the task leaves the flag false.
                                CancellableTimerTask.this.cancelled = true;
                                return null;
                            }
                        }, this.callbackInfo);
                    } catch (Exception ex) {
                        // A failure to post is printed and swallowed, so that firing is lost
                        // without notice to the caller.
                        ex.printStackTrace();
                    }
                }
            }

            public boolean isCancelled() {
                return this.cancelled;
            }

            public void setTimer(CancellableTimer timer) {
                this.timer = timer;
            }
        }
        CancellableTimerTask decoratedTask = new CancellableTimerTask(callbackDebugInfo, task);
        // The timer must exist before setTimer, so the wrapper is created first and the timer is
        // attached to it afterwards.
        CancellableTimer timer = createTimer(decoratedTask, timeIntervalInSeconds, callbackDebugInfo);
        decoratedTask.setTimer(timer);
        // The task may already have run before the timer was attached
        if (decoratedTask.isCancelled() && timer != null) {
            timer.cancel();
            // Returns null instead of a timer that has already been cancelled.
            return null;
        }
        return timer;
    }

    /**
     * Repeating form: the timer is never cancelled here, so every firing posts the task again.
     */
    public CancellableTimer scheduleTimer(final Runnable task, int timeIntervalInSeconds, final String callbackDebugInfo) {
        class ScheduledTask implements Runnable {
            public String callbackInfo;
            public Runnable task;

            public ScheduledTask(String callbackDebugInfo, Runnable task) {
                this.callbackInfo = callbackDebugInfo;
                this.task = task;
            }

            @Override
            public void run() {
                // As in the one-shot case, a null queue makes this firing do nothing.
                if (TimerScheduler.getCallbackQueue(TimerScheduler.this) != null) {
                    try {
                        TimerScheduler.getCallbackQueue(TimerScheduler.this).post(new Callable<Void>() {
                            @Override
                            public Void call() {
                                ScheduledTask.this.task.run();
                                return null;
                            }
                        }, this.callbackInfo);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        // Returns the factory's timer directly. Stopping further runs is left to whoever holds it.
        return createTimer(new ScheduledTask(callbackDebugInfo, task), timeIntervalInSeconds, callbackDebugInfo);
    }
}
