package unnamed;

/**
 *  Receives updates of the immersive mode state.
 */
public interface ImmersiveModeListener {
    void onImmersiveModeUpdated(boolean active);
}
