package unnamed;

import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

/** Manages the background loading of {@link Loadable}s. */
public final class ProgressiveLoader {

  /**
   * All four share one delay value; only the first argument, 0 to 3, differs.
   */
  public static final LoadErrorAction RETRY_RESULT =
      new LoadErrorAction(0, /* retryDelayMs= */ -9223372036854775807L, null);
  public static final LoadErrorAction RETRY_RESET_ERROR_COUNT_RESULT =
      new LoadErrorAction(1, /* retryDelayMs= */ -9223372036854775807L, null);
  public static final LoadErrorAction DONT_RETRY_RESULT =
      new LoadErrorAction(2, /* retryDelayMs= */ -9223372036854775807L, null);
  public static final LoadErrorAction DONT_RETRY_FATAL_RESULT =
      new LoadErrorAction(3, /* retryDelayMs= */ -9223372036854775807L, null);

  @Nullable public LoadTask loadTask;
  @Nullable public IOException fatalError;
  /**
   * Single-thread executor; its thread name is fixed, whatever suffix the constructor receives.
   */
  public final ExecutorService executor =
      AndroidVersion.newSingleThreadExecutor("ExoPlayer:Loader:ProgressiveMediaPeriod");

  /**
   * @param threadNameSuffix Unused; the loader thread always gets the same name.
   */
  public ProgressiveLoader(String threadNameSuffix) {
  }

  /** Returns whether the {@link ProgressiveLoader} is currently loading a {@link Loadable}. */
  public boolean isLoading() {
    return loadTask != null;
  }

  /**
   * Returns whether the {@link ProgressiveLoader} holds a fatal error, which can be thrown using
   * {@code maybeThrowError(int)}.
   */
  public boolean hasFatalError() {
    return fatalError != null;
  }

  /**
   * Cancels the current load.
   */
  public void cancelLoading() {
    // Requires a current load, which is checked before cancelling.
    LoadTask loadTask = this.loadTask;
    StateAssert.checkNotNull(loadTask);
    loadTask.cancel(/* released= */ false);
  }

  /** Clears any error that was being tracked. */
  public void clearError() {
    fatalError = null;
  }

  /**
   * Throws the fatal error if there is one, otherwise lets the current load task throw its error
   * depending on {@code minRetryCount}.
   *
   * @throws IOException The underlying error.
   */
  public void maybeThrowError(int minRetryCount) throws IOException {
    // A fatal error is thrown ahead of any error the current task holds.
    if (fatalError != null) {
      throw fatalError;
    } else if (loadTask != null) {
      loadTask.maybeThrowError(minRetryCount);
    }
  }

  /**
   * Starts loading a {@link Loadable}.
   *
   * @param loadable The {@link Loadable} to load.
   * @param callback A callback to invoke when the load ends.
   * @param defaultMinRetryCount The minimum number of times the loader must retry the load before
   *     propagating an error.
   * @return {@code SystemClock.elapsedRealtime()} when the load started.
   */
  public long startLoading(
      Loadable loadable, LoadCallback callback, int defaultMinRetryCount) {
    // Must be called on a thread with a Looper; that looper is handed to the task.
    Looper looper = Looper.myLooper();
    StateAssert.checkNotNull(looper);
    // Starting a new load drops any earlier fatal error.
    fatalError = null;
    long startTimeMs = SystemClock.elapsedRealtime();
    new LoadTask(this, looper, loadable, callback, defaultMinRetryCount, startTimeMs).start(0L);
    return startTimeMs;
  }

  /** Releases the {@link ProgressiveLoader}. This method should be called when the {@link ProgressiveLoader} is no longer required. */
  public void release(@Nullable ReleaseCallback callback) {
    // The running load is cancelled as released before the release task is queued.
    if (loadTask != null) {
      loadTask.cancel(/* released= */ true);
    }

    // Queued before shutdown, so it runs after work already on the loader thread; a second release
    // call would be rejected by the shut-down executor.
    executor.execute(new ReleaseTask(callback));
    executor.shutdown();
  }

  public static LoadErrorAction createRetryAction(
      boolean resetErrorCount, long retryDelayMillis) {
    // Uses type 1 when the error count is reset and 0 otherwise, as the RETRY constants do, with
    // the caller's delay.
    return new LoadErrorAction(resetErrorCount ? 1 : 0, retryDelayMillis, null);
  }

  public static LoadTask getLoadTask(ProgressiveLoader loader) {
    return loader.loadTask;
  }

  public static ExecutorService getExecutor(ProgressiveLoader loader) {
    return loader.executor;
  }

  public static void setLoadTask(ProgressiveLoader loader, LoadTask loadTask) {
    loader.loadTask = loadTask;
  }

  public static void setFatalError(ProgressiveLoader loader, IOException fatalError) {
    loader.fatalError = fatalError;
  }
}
