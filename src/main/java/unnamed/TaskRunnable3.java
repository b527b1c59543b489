/*
 * Runnable that passes its stored Task2 to the static Task2.execute each time run is called.
 */
package unnamed;

public final class TaskRunnable3 implements Runnable {
  public final Task2 task;

  public TaskRunnable3(Task2 task) {
    this.task = task;
  }

  @Override
  public final void run() {
    Task2.execute(task);
  }
}
