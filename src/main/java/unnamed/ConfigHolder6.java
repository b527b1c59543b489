/*
 * Holds one ItemFactory, created at class load and shared by every caller.
 */
package unnamed;

public abstract class ConfigHolder6 {
   public static final ItemFactory instance = new ItemFactory();

   public static ItemFactory getInstance(){
      return instance;
   }
}
