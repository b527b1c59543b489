package unnamed;

/**
 * FlagStore that ignores every write and reports every flag as false.
 */
public final class NoOpFlagStore implements FlagStore {
    @Override
    public void setFlag(String flag, boolean value) {
    }

    @Override
    public boolean get(String flag) {
        return false;
    }
}
