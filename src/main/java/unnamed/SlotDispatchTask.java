/*
 * Runnable that dispatches a fixed slot to the task TaskRegistry holds for target.value, looked up
 * only when run executes.
 */
package unnamed;

public final class SlotDispatchTask implements Runnable {
    public final int slot;
    public final Target target;

    public SlotDispatchTask(Target target, int slot) {
        this.target = target;
        this.slot = slot;
    }

    @Override // java.lang.Runnable
    public void run() {
        Task task = TaskRegistry.get(this.target.value);
        int slot = this.slot;
        task.dispatch(slot);
    }
}
