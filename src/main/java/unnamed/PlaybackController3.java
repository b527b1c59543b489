/*
 * Contract for a controller with a mode, listeners that receive Request2 results, resolve and
 * fetch lookups, and reset.
 */
package unnamed;

public interface PlaybackController3 {

  public void setMode(int mode);

  public void addListener(Listener listener);

  public Request2 resolve(RequestInfo request, Request2 callback);

  public Request2 fetch(RequestInfo request);

  public void reset();

  public static interface Listener {

    public void onResult(final Request2 r);
  }
}
