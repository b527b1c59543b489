package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class BackgroundTask2 {

    public abstract void performWork();

    // Thread running the task; initially null.
    @Nullable
    public volatile Thread runningThread;

    public final Runnable task = new TaskRunnable(this);

    public static void setRunningThread(BackgroundTask2 backgroundTask, Thread runningThread) {
        backgroundTask.runningThread = runningThread;
    }

    /**
     * Hands the task to the shared scheduler and returns its future.
     */
    @NonNull
    public ListenableFuture runAsFuture() {
        return Defaults2.INSTANCE.schedule(this.task);
    }
}
