package unnamed;

import kotlin.Unit;

/**
 * Holds a shared instance wrapping {@link Unit}.
 */
public abstract class UnitHolder {
    /**
     * One shared instance; getUnit always returns this same object.
     */
    public final static EventContext2 unit = new EventContext2(Unit.INSTANCE);

    public static final EventContext2 getUnit() {
        return unit;
    }
}
