package unnamed;

/**
 * Marker type: Listener adds nothing to BaseListener.BaseCallback.
 */
public interface LoggingPlayer extends BaseListener {
    interface Listener extends BaseListener.BaseCallback {
    }
}
