/*
 * Models a size that is either a concrete pixel count or explicitly undefined. Pixels keeps its
 * equality, hashing and text logic in static helpers, and its instance methods delegate to them.
 * Undefined is a stateless marker with a shared INSTANCE.
 */
package unnamed;

public interface Dimension2 {
    public final class Pixels implements Dimension2 {
        public final int px;

        public Pixels(int px) {
            super();
            this.px = px;
        }

        @Override
        public boolean equals(Object other) {
            return Pixels.pixelsEquals(this.px, other);
        }

        public final int getPx() {
            return this.px;
        }

        @Override
        public int hashCode() {
            return Pixels.hashPx(this.px);
        }

        @Override
        public String toString() {
            return Pixels.describePx(this.px);
        }

        public static final Pixels of(int px) {
            return new Pixels(px);
        }

        /**
         * Returns px unchanged when it is at least 1. For 0 or a negative value it calls
         * Preconditions6.fail, and returns 0 if that call comes back.
         */
        public static int requirePositive(int px) {
            if(px > 0) {
                return px;
            }

            Preconditions6.fail("px must be > 0.");
            return 0;
        }

        /**
         * Two Pixels are equal only when their px values match; any non-Pixels object, including
         * null, gives false.
         */
        public static boolean pixelsEquals(int px, Object other) {
            if(!(other instanceof Pixels)) {
                return false;
            }

            return px == ((Pixels)other).getPx();
        }

        public static int hashPx(int px) {
            return Integer.hashCode(px);
        }

        public static String describePx(int px) {
            return "Pixels(px=" + px + ")";
        }
    }

    public final class Undefined implements Dimension2 {
        public static final Undefined INSTANCE;

        static {
            INSTANCE = new Undefined();
        }

        public Undefined() {
            super();
        }

        @Override
        public boolean equals(Object other) {
            // Any Undefined equals any other, and hashCode is a constant, so separately
            // constructed instances behave like INSTANCE.
            return this == other ? true : other instanceof Undefined;
        }

        @Override
        public int hashCode() {
            return -2093724603;
        }

        @Override
        public String toString() {
            return "Undefined";
        }
    }
}
