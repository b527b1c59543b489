/*
 * Holds one eagerly created SharedInstance, which getInstance returns on every call.
 */
package unnamed;

public abstract class SharedInstanceHolder7 {

  public static final SharedInstance instance = new SharedInstance();

  public static SharedInstance getInstance() {
    return instance;
  }
}
