/*
 * Builds the BaseTask3 superclass from ServiceMessage.defaultInstance() and implements
 * DynamicMessage2.
 */
package unnamed;

public final class BaseServiceImpl extends BaseTask3 implements DynamicMessage2 {
  public BaseServiceImpl(final Settings2 networkUtil)
  {
    super(ServiceMessage.defaultInstance());
  }
}
