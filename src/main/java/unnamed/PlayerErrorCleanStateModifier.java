/*
 * Reducer with a single shared instance that returns a copy of the player view state with the
 * base.errorControl feature removed and the player kept as is.
 */
package unnamed;

/**
 * Removes the error control from the player state.
 */
public final class PlayerErrorCleanStateModifier implements SeekAction {
    public static final PlayerErrorCleanStateModifier INSTANCE = new PlayerErrorCleanStateModifier();

    @Override
    public PlayerViewState reduce(PlayerViewState state) {
        // getClass() acts as a null check on state.
        state.getClass();
        return state.copy(state.getPlayer(),
                MapUtils2.minus(state.getFeatures(), "base.errorControl"));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PlayerErrorCleanStateModifier))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Every instance is equal to every other, so a fixed hash code keeps the equals contract.
        return 1075016594;
    }

    @Override
    public String toString() {
        return "PlayerErrorCleanStateModifier";
    }
}
