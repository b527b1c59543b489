/*
 * Static accessor that returns the shared ConstantHolder.INSTANCE as a ConstantInterface.
 */
package unnamed;

public abstract class ExecutorHolder {
  public static ConstantInterface getExecutor() {
    return ConstantHolder.INSTANCE;
  }
}
