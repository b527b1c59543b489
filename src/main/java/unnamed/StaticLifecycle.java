/*
 * Lifecycle that stays INITIALIZED permanently; observers are only null-checked, never stored or
 * notified.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public final class StaticLifecycle extends Lifecycle {
  public final State currentState = State.INITIALIZED;

  @Override
  public void addObserver(LifecycleObserver observer) {
    // Throws NullPointerException for a null observer, and does nothing else.
    observer.getClass();
  }

  @Override
  public void removeObserver(LifecycleObserver observer) {
    observer.getClass();
  }

  @Override
  public State getCurrentState() {
    return currentState;
  }
}
