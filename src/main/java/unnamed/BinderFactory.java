/*
 * Creates a new Android Binder on each call and passes the string to its constructor.
 */
package unnamed;

import android.os.Binder;

public abstract class BinderFactory {

  public static Binder createBinder(String token) {
    return new Binder(token);
  }
}
