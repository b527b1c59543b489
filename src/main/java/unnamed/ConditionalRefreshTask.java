/*
 * Runnable that calls the wrapped worker's execute only when the WORKER_ENABLED config flag is on
 * and SdkBootstrap reports that it is initialized.
 */
package unnamed;

public final class ConditionalRefreshTask implements Runnable {
  public final AdSessionBase worker;

  public ConditionalRefreshTask(AdSessionBase worker) {
    this.worker = worker;
  }

  @Override
  public void run() {
    if (((Boolean) ConfigStore.getInstance().get(Flags2.WORKER_ENABLED)).booleanValue()
        && SdkBootstrap.isInitialized()) {
      worker.execute();
    }
  }
}
