package unnamed;

/**
 * A pair of {@link TimePosition TimePositions} defining the seek points that bound a requested time.
 */
public final class SeekPoints {

    /**
     * @param first The first seek point.
     * @param second The second seek point.
     */
    public SeekPoints(
            TimePosition first,
            TimePosition second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SeekPoints other = (SeekPoints) obj;
        return first.equals(other.first)
                && second.equals(other.second);
    }

    @Override
    public final int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "[" + first.toString() + (first.equals(second) ? "" : ", " + second.toString()) + "]";
    }

    /**
     * The first seek point.
     */
    public final TimePosition first;

    /**
     * The second seek point. Will be equal to {@link #first} if only one is available.
     */
    public final TimePosition second;

}
