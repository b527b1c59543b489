/*
 * Holds one eagerly created shared instance, which getInstance returns typed as InstanceProvider.
 */
package unnamed;

public class DefaultInstanceProvider3 extends InstanceProvider {
  public static DefaultInstanceProvider3 instance = new DefaultInstanceProvider3();

  public static InstanceProvider getInstance() {
    return instance;
  }
}
