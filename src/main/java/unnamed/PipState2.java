/*
 * Models reasons as two branches, exit reasons and trigger reasons, each a sub-interface with
 * stateless singleton cases. The default isExitReason and isTriggerReason methods test which
 * branch an instance belongs to.
 */
package unnamed;

public interface PipState2 {
    /**
     * Both checks are type tests, so a value implementing both sub-interfaces would answer true to
     * each.
     */
    default boolean isExitReason() {
        return this instanceof ExitReason;
    }

    default boolean isTriggerReason() {
        return this instanceof TriggerReason;
    }

    /**
     * Exit branch with three stateless cases nested here, each exposed as INSTANCE.
     */
    public interface ExitReason extends PipState2 {

        /**
         * The class keeps a default public constructor, so other instances can exist, but equals
         * compares by type, so they still equal INSTANCE.
         */
        public final class ManuallyClosed implements ExitReason {
            public static final ManuallyClosed INSTANCE = new ManuallyClosed();

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof ManuallyClosed)) {
                    return false;
                }
                return true;
            }

            /**
             * A fixed hash is consistent with type-based equality, since all instances of the
             * class are equal.
             */
            @Override
            public int hashCode() {
                return -388860281;
            }

            /**
             * The text form is the case name alone, with no fields.
             */
            @Override
            public String toString() {
                return "ManuallyClosed";
            }
        }

        /**
         * Follows the same pattern: type-based equals, a fixed hashCode and a name-only toString.
         */
        public final class WentToFullscreen implements ExitReason {
            public static final WentToFullscreen INSTANCE = new WentToFullscreen();

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof WentToFullscreen)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return -1234928334;
            }

            @Override
            public String toString() {
                return "WentToFullscreen";
            }
        }

        /**
         * Same pattern as the other exit cases.
         */
        public final class NoPip implements ExitReason {
            public static final NoPip INSTANCE = new NoPip();

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof NoPip)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return -1068672082;
            }

            @Override
            public String toString() {
                return "NoPip";
            }
        }
    }

    /**
     * Trigger branch with two stateless cases nested here, each exposed as INSTANCE.
     */
    public interface TriggerReason extends PipState2 {

        /**
         * Equality, hashing and text form follow the pattern of the exit cases.
         */
        public final class ManuallyTriggered implements TriggerReason {
            public static final ManuallyTriggered INSTANCE = new ManuallyTriggered();

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof ManuallyTriggered)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return -1039865940;
            }

            @Override
            public String toString() {
                return "ManuallyTriggered";
            }
        }

        /**
         * The second trigger case; its equals accepts any AutomaticallyTriggered, which keeps
         * separately constructed objects equal to INSTANCE.
         */
        public final class AutomaticallyTriggered implements TriggerReason {
            public static final AutomaticallyTriggered INSTANCE = new AutomaticallyTriggered();

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof AutomaticallyTriggered)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return 1163623180;
            }

            @Override
            public String toString() {
                return "AutomaticallyTriggered";
            }
        }
    }
}
