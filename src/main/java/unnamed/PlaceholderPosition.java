/*
 * Value object that pairs a non-null placeholder id with a position. Equality, hash code and text
 * all use both values, and getId exposes the id as its identity.
 */
package unnamed;

public final class PlaceholderPosition implements Identifiable {
    public final String placeholderId;
    public final int position;

    public PlaceholderPosition(String str, int i) {
        // A null id throws NullPointerException here, which hashCode relies on.
        str.getClass();
        this.placeholderId = str;
        this.position = i;
    }

    public final int getPosition() {
        return this.position;
    }

    @Override // unnamed.Identifiable
    public String getId() {
        return this.placeholderId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaceholderPosition)) {
            return false;
        }
        PlaceholderPosition placeholderPosition = (PlaceholderPosition) obj;
        if (!Equality.areEqual(this.placeholderId, placeholderPosition.placeholderId)) {
            return false;
        }
        return this.position == placeholderPosition.position;
    }

    public int hashCode() {
        // Uses the usual 31-multiplier combination; for example, an id hash of 2 and position 5
        // give 2*31+5 = 67.
        return (this.placeholderId.hashCode() * 31) + Integer.hashCode(this.position);
    }

    public String toString() {
        return "PlaceholderPosition(id=" + this.placeholderId + ", position=" + this.position + ')';
    }
}
