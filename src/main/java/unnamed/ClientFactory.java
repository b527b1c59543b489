package unnamed;

import android.content.Context;

public interface ClientFactory {
  /**
   * Builds a Client from the given Android Context.
   */
  Client create(Context context);
}
