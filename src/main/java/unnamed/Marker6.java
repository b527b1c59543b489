/*
 * Immutable value that pairs a non-null id with a long time. equals, hashCode and the
 * Marker(id=..., time=...) string are all based on both fields.
 */
package unnamed;

public final class Marker6 {
    public final long time;
    public final String id;

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Marker(id=");
        stringBuilder.append(id);
        stringBuilder.append(", time=");
        stringBuilder.append(time);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Marker6)) {
            return false;
        }
        Marker6 other = (Marker6) obj;
        if (!ObjectEquality.areEqual(id, other.id)) {
            return false;
        }
        return time == other.time;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals, so equal id and time give equal hashes. For example, id "a" (hash
        // 97) and time 5 give 97*31 + 5 = 3012.
        return (id.hashCode() * 31) + Long.hashCode(time);
    }

    public Marker6(String id, long time) {
        // Null check: a null id throws NullPointerException here, which lets hashCode call
        // id.hashCode() without checking for null.
        id.getClass();
        this.id = id;
        this.time = time;
    }

}
