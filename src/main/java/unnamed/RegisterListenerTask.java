/*
 * Runnable that, when run, registers its stored listener with the shared SupplierCache instance.
 */
package unnamed;

public final class RegisterListenerTask implements Runnable {

  public final Listener callback;

  public RegisterListenerTask(Listener callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    SupplierCache.getInstance().register(callback);
  }
}
