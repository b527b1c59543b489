/*
 * Immutable pair of a lower and an upper bound, each any object or null, with value equality. The
 * two getter pairs return the same two fields, and equals and hashCode both use both fields, so
 * instances with matching lower and upper compare equal and hash alike.
 */
package unnamed;

public final class ApproximationBounds {
    public final Object lower;
    public final Object upper;

    public ApproximationBounds(Object lower, Object upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public final Object getLower() {
        return this.lower;
    }

    public final Object getUpper() {
        return this.upper;
    }

    public final Object getLowerBound() {
        return this.lower;
    }

    public final Object getUpperBound() {
        return this.upper;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApproximationBounds)) {
            return false;
        }
        ApproximationBounds approximationBounds = (ApproximationBounds) obj;
        if (ObjectEquality.areEqual(this.lower, approximationBounds.lower) && ObjectEquality.areEqual(this.upper, approximationBounds.upper)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines as 31 * hash(lower) + hash(upper), with null counted as 0; e.g. a null lower
        // and an upper hashing to 5 give 5.
        int i = 0;
        Object obj = this.lower;
        int iHashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.upper;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        return iHashCode + i;
    }

    @Override
    public String toString() {
        return "ApproximationBounds(lower=" + this.lower + ", upper=" + this.upper + ')';
    }
}
