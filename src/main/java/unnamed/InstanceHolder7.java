/*
 * Holds one eagerly created SharedInstance that getInstance returns to every caller.
 */
package unnamed;

public abstract class InstanceHolder7 {
   public static final SharedInstance INSTANCE = new SharedInstance();

   public static SharedInstance getInstance() {
      return INSTANCE;
   }
}
