/*
 * Factory that fetches the service instance from a ComponentRegistry on each get() and passes it
 * through Preconditions3.checkNotNull. The static methods create a factory or look up the instance
 * without keeping one.
 */
package unnamed;

public final class ServiceInstanceProvider implements Factory2 {
  public final ComponentRegistry source;

  public ServiceInstanceProvider(ComponentRegistry source) {
    this.source = source;
  }

  @Override
  public ServiceInstance2 get() {
    return provideServiceInstance(source);
  }

  public static ServiceInstanceProvider create(ComponentRegistry source) {
    return new ServiceInstanceProvider(source);
  }

  public static ServiceInstance2 provideServiceInstance(ComponentRegistry instance) {
    return Preconditions3.checkNotNull(instance.getServiceInstance());
  }
}
