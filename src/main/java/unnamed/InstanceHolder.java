/*
 * Holds one eagerly created instance in a public static field.
 */
package unnamed;

public final class InstanceHolder {

  public static final InstanceHolder INSTANCE = new InstanceHolder();
}
