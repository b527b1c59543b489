/*
 * Counts the shared latch down once per completed task, so a waiter on a latch of n resumes after
 * n completions.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class LatchCompletionListener implements CompletionListener {
    public final CountDownLatch latch;

    public LatchCompletionListener(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void onComplete(PendingTask pendingTask) {
        this.latch.countDown();
    }
}
