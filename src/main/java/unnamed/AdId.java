/*
 * Immutable value holding an advertising identifier, the identifier's type and whether tracking is
 * enabled. It compares, hashes and prints by value.
 */
package unnamed;

public final class AdId {

    public final String id;

    public final String idType;

    public final boolean trackingEnabled;

    public AdId(String idType, String id, boolean trackingEnabled) {
        this.idType = idType;
        this.id = id;
        this.trackingEnabled = trackingEnabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdId)) {
            return false;
        }
        AdId adId = (AdId) other;
        // Two instances are equal when idType, id and the tracking flag all match; hashCode
        // combines the same three fields, so equal instances hash alike.
        return Equality.areEqual(getIdType(), adId.getIdType()) && Equality.areEqual(getId(), adId.getId()) && isTrackingEnabled() == adId.isTrackingEnabled();
    }

    public final String getId() {
        return this.id;
    }

    public final String getIdType() {
        return this.idType;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on idType and id directly, so both must be non-null here even though the
        // constructor accepts null.
        return (((getIdType().hashCode() * 31) + getId().hashCode()) * 31) + Boolean.hashCode(isTrackingEnabled());
    }

    public final boolean isTrackingEnabled() {
        return this.trackingEnabled;
    }

    @Override
    public String toString() {
        return "AdId(idType=" + getIdType() + ", id=" + getId() + ", trackingEnabled=" + isTrackingEnabled() + ')';
    }
}
