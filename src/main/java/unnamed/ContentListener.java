package unnamed;

/**
 * Adds nothing to BaseListener, and Callback2 adds no methods either.
 */
public interface ContentListener extends BaseListener {
	
	interface Callback2 extends BaseListener.BaseCallback {
	}
}
