/*
 * Immutable holder of a label and two StateValues, with static accessors that read each field from
 * a given pair.
 */
package unnamed;

public final class StatePair {

    public final String label;
    public final StateValue primary;
    public final StateValue secondary;

    public StatePair(String label, StateValue primary, StateValue secondary) {
        this.label = label;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Each static accessor throws NullPointerException when pair is null.
     */
    public static StateValue secondaryOf(StatePair pair) {
        return pair.secondary;
    }

    public static StateValue primaryOf(StatePair pair) {
        return pair.primary;
    }

    public static String labelOf(StatePair pair) {
        return pair.label;
    }
}
