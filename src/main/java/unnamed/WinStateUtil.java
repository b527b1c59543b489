/*
 * Advances a WinState: WIN or WIN_DATA_COMING_IN becomes WIN_DATA_COMING_IN, and any other value,
 * including null, becomes WIN.
 */
package unnamed;

public abstract class WinStateUtil {
    public static final WinState nextWinState(WinState currentState) {
        return (currentState == WinState.WIN || currentState == WinState.WIN_DATA_COMING_IN) ? WinState.WIN_DATA_COMING_IN : WinState.WIN;
    }
}
