/*
 * Holds a context and two timestamp stores, and creates ViewParams for a session key by passing
 * all four values to ViewParams.create.
 */
package unnamed;

import android.content.Context;

public class SessionFactory5 {
  public final Context context;
  public final TimestampSource2 primaryStore;
  public final TimestampSource2 secondaryStore;

  public SessionFactory5(Context context, TimestampSource2 primaryStore, TimestampSource2 secondaryStore) {
    this.context = context;
    this.primaryStore = primaryStore;
    this.secondaryStore = secondaryStore;
  }

  public ViewParams createSession(String sessionKey) {
    // Every session key is paired with the same context and the same two stores.
    return ViewParams.create(context, primaryStore, secondaryStore, sessionKey);
  }
}
