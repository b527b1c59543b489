/*
 * Runnable that passes its task to the holder's listener while holding the holder's lock, and does
 * nothing when no listener is set.
 */
package unnamed;

public final class CompletionNotifier implements Runnable {
    public final CompletionListenerHolder holder;
    public final Task2 task;

    public CompletionNotifier(CompletionListenerHolder holder, Task2 task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        // The null check and the call happen under one lock hold, so writers using this lock
        // cannot clear the listener between them.
        synchronized (CompletionListenerHolder.getLock(this.holder)) {
            CompletionListenerHolder current = this.holder;
            if (CompletionListenerHolder.getListener(current) != null) {
                CompletionListenerHolder.getListener(current).onComplete(this.task);
            }
        }
    }
}
