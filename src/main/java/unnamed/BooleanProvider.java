/*
 * Supplies a possibly null Boolean; the nested variant always answers null.
 */
package unnamed;

public interface BooleanProvider {
    public Boolean getValue();

    public static final class NullBooleanProvider
    implements BooleanProvider {
        /**
         * Holds no state, so one shared copy serves every caller.
         */
        public static final NullBooleanProvider instance = new NullBooleanProvider();

        @Override
        public Boolean getValue() {
            return null;
        }
    }
}
