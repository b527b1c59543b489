/*
 * Wraps one int progress value as a PlayerAction, with equality, hashing and text built from that
 * int alone; the instance methods pass this.progress to the static *_impl methods, which hold the
 * logic.
 */
package unnamed;

public final class AdProgressStateModifier
implements PlayerAction {
    public final int progress;

    public static final AdProgressStateModifier create(int progress) {
        return new AdProgressStateModifier(progress);
    }

    /**
     * Returns its argument unchanged, with no range check, so negative or very large values are
     * kept as given.
     */
    public static int constructor_impl(int progress) {
        return progress;
    }

    @Override
    public boolean equals(Object object) {
        return AdProgressStateModifier.equals_impl(this.progress, object);
    }

    /**
     * Null or any other type gives false; two instances are equal exactly when their progress ints
     * are equal.
     */
    public static boolean equals_impl(int progress, Object object) {
        if (!(object instanceof AdProgressStateModifier)) {
            return false;
        }
        return progress == ((AdProgressStateModifier)object).getProgress();
    }

    public final int getProgress() {
        return this.progress;
    }

    @Override
    public int hashCode() {
        return AdProgressStateModifier.hashCode_impl(this.progress);
    }

    public static int hashCode_impl(int progress) {
        return Integer.hashCode(progress);
    }

    public AdProgressStateModifier(int progress) {
        this.progress = progress;
    }

    @Override
    public String toString() {
        return AdProgressStateModifier.toString_impl(this.progress);
    }

    /**
     * For example, progress 40 gives "AdProgressStateModifier(progress=40)".
     */
    public static String toString_impl(int progress) {
        return "AdProgressStateModifier(progress=" + progress + ")";
    }
}
