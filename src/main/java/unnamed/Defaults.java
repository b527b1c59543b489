/*
 * Returns the shared factory instance held by DefaultFactoryHolder.
 */
package unnamed;

public abstract class Defaults {

  public static Factory getDefault() {
    return DefaultFactoryHolder.INSTANCE;
  }
}
