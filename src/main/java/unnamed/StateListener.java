/*
 * Callback contract for start, stop and release notifications in a lifecycle.
 */
package unnamed;

public interface StateListener {

  void onStart();

  void onStop();

  void onRelease();
}
