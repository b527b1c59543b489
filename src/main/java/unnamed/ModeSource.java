package unnamed;

/**
 * A named mode a player control can be put in (for example mute); getMode is the mode's value.
 */
public interface ModeSource {
    String getMode();
}
