/*
 * Defines two display modes, Original and Viewport, each a final class with a shared static
 * instance. Their equals treats any two objects of the same class as equal, so extra instances
 * still match the shared one. hashCode returns a fixed constant per class to agree with that, and
 * toString gives the mode's name.
 */
package unnamed;

public interface DisplayMode {
    public final class OriginalDisplayMode implements DisplayMode {
        public static final OriginalDisplayMode instance = new OriginalDisplayMode();

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OriginalDisplayMode)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1230271402;
        }

        @Override
        public String toString() {
            return "Original";
        }
    }

    public final class ViewportDisplayMode implements DisplayMode {
        public static final ViewportDisplayMode instance = new ViewportDisplayMode();

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ViewportDisplayMode)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1412629717;
        }

        @Override
        public String toString() {
            return "Viewport";
        }
    }
}
