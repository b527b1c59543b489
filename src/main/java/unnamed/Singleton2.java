/*
 * Class with one eagerly created shared instance and an accessor for it.
 */
package unnamed;

public final class Singleton2 {

   public static final Singleton2 INSTANCE = new Singleton2();

   public static Singleton2 getInstance() {
      return INSTANCE;
   }
}
