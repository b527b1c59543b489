/*
 * Wraps one int count in an immutable object. The static Impl helpers compute equality, hash and
 * text from the bare int, and the instance methods delegate to them with the stored field, so both
 * forms give the same results. box wraps an int and unbox reads it back.
 */
package unnamed;

public final class FollowingCountState {

    public final int count;

    public FollowingCountState(int count) {
        this.count = count;
    }

    public static final FollowingCountState box(int count) {
        return new FollowingCountState(count);
    }

    /**
     * Returns the argument unchanged and does no range check, so negative or zero counts pass
     * through as they are.
     */
    public static int constructorImpl(int count) {
        return count;
    }

    /**
     * Matches only another FollowingCountState with the same count; a plain Integer holding the
     * same number compares unequal.
     */
    public static boolean equalsImpl(int count, Object obj) {
        if (!(obj instanceof FollowingCountState)) {
            return false;
        }
        return count == ((FollowingCountState) obj).unbox();
    }

    public static int hashCodeImpl(int count) {
        return Integer.hashCode(count);
    }

    public static String toStringImpl(int count) {
        // For a count of 3 this yields "FollowingCountState(count=3)".
        return "FollowingCountState(count=" + count + ")";
    }

    @Override
    public boolean equals(Object obj) {
        return equalsImpl(this.count, obj);
    }

    public final int unbox() {
        return this.count;
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.count);
    }

    @Override
    public String toString() {
        return toStringImpl(this.count);
    }
}
