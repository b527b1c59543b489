/*
 * Ignores every lifecycle callback; each of its three methods does nothing.
 */
package unnamed;

public class NoOpLifecycleObserver implements LifecycleCallbacks {

	@Override
	public void onDestroy() { }

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {

	}
}
