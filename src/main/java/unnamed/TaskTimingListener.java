package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * {@link TaskEventListener} that sends samples related to the execution time for each task to a
 * specified {@link MetricsSink}.
 */
public final class TaskTimingListener implements TaskEventListener {
  public final MetricsSink metrics;
  public final Map startTimes;
  public final Map labels;
  public final ClockSource2 clock;

  /**
   * Indexes each label pair by its secondary key; a later pair with the same key replaces an
   * earlier one.
   */
  public TaskTimingListener(MetricsSink metricsSink, Set labeledTasks, ClockSource2 clock) {
    metrics = metricsSink;
    startTimes = new HashMap();
    labels = new HashMap();

    for (Object taskPair : labeledTasks) {
      StatePair tp = (StatePair) taskPair;
      labels.put(StatePair.getSecondary(tp), taskPair);
    }
    this.clock = clock;
  }

  /** Called when a task has started. */
  @Override
  public void onStart(TaskKey taskKey, String taskName) {
    // Calling start again for the same key overwrites the earlier start time.
    Long l = Long.valueOf(clock.elapsedRealtime());
    startTimes.put(taskKey, l);
  }

  /** Called when a task has completed successfully. */
  @Override
  public void onSuccess(TaskKey taskKey, String taskName) {
    if (startTimes.containsKey(taskKey)) {
      // Elapsed milliseconds since start. A task started at 1000 and finishing at 1250 stores
      // "task.<name>" = "s.250". Start times are never removed, so a repeat completion measures
      // from the last start.
      long value = Long.valueOf(clock.elapsedRealtime()) - ((Long) startTimes.get(taskKey));
      metrics.getSamples()
          .put(
              "task." + String.valueOf(taskName), "s." + String.valueOf(Long.toString(value)));
    }
    // Labelled tasks also record the time since their paired task started.
    if (labels.containsKey(taskKey)) {
      recordLabel(taskKey, true);
    }
  }

  /** Called when a task has failed. */
  @Override
  public void onFailure(TaskKey taskKey, String taskName, Throwable throwable) {
    if (startTimes.containsKey(taskKey)) {
      long value = Long.valueOf(clock.elapsedRealtime()) - ((Long) startTimes.get(taskKey));
      metrics.getSamples()
          .put(
              "task." + String.valueOf(taskName), "f." + String.valueOf(Long.toString(value)));
    }
    if (labels.containsKey(taskKey)) {
      recordLabel(taskKey, false);
    }
  }

  /**
   * Cancelled tasks record nothing, and their start time is kept.
   */
  @Override
  public void onCancelled(TaskKey taskKey, String taskName) {}

  /**
   * Stores a single sample representing the running time for the given task.
   *
   * <p>The name of the key stored is the specified task's label and the value is the task's
   * execution time with a prefix indicating whether this was a successful or failed task.
   *
   * @param taskKey the task whose execution time was just recorded
   * @param success whether the task was completed successfully or not
   */
  public void recordLabel(TaskKey taskKey, boolean success) {
    // Time is measured from the pair's primary task, not from taskKey. No sample is written unless
    // that task has started. Example: primary started at 100, now 400, label "x" gives "label.x" =
    // "s.300".
    Object secondaryKey = StatePair.getPrimary((StatePair) labels.get(taskKey));
    if (startTimes.containsKey(secondaryKey)) {
      String prefix;

      // Failure gives "f.", success gives "s.", matching the task samples.
      if (true != success) {
        prefix = "f.";
      } else {
        prefix = "s.";
      }

      long elapsedTime = Long.valueOf(clock.elapsedRealtime()) - ((Long) startTimes.get(secondaryKey));
      Map map = metrics.getSamples();
      String label = StatePair.getLabel((StatePair) labels.get(taskKey));
      String elapsedTimeString = Long.toString(elapsedTime);
      map.put(
          "label.".concat(label),
          prefix + String.valueOf(elapsedTimeString));
    }
  }
}
