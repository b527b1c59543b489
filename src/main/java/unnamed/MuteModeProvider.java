package unnamed;

/**
 * Stateless singleton ModeSource whose getMode always returns the constant MUTE.
 */
public final class MuteModeProvider implements ModeSource {
    public static final MuteModeProvider INSTANCE = new MuteModeProvider();
    public static final String MUTE_VALUE = "MUTE";

    @Override
    public String getMode() {
        return MUTE_VALUE;
    }
}
