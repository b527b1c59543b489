/*
 * Pairs a PoolItem handle with a TaskExecutorSource config, both fixed once in the constructor.
 */
package unnamed;

public final class ServicePair {
  public final PoolItem handle;
  public final TaskExecutorSource config;

  public ServicePair(PoolItem handle, TaskExecutorSource config) {
    this.handle = handle;
    this.config = config;
  }
}
