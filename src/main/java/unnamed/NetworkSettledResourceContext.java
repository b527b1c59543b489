/*
 * Immutable value holding a resource id, an event time in nanoseconds and an optional view
 * creation timestamp. equals, hashCode and toString all use these three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkSettledResourceContext {
    public final String resourceId;
    public final long eventCreatedAtNanos;
    /**
     * Nullable: null equals only null and contributes 0 to the hash.
     */
    public final Long viewCreatedTimestamp;

    public NetworkSettledResourceContext(String resourceId, long eventCreatedAtNanos, Long viewCreatedTimestamp) {
        // resourceId must not be null; hashCode relies on this, since it calls resourceId.hashCode
        // directly.
        Intrinsics.checkNotNullParameter(resourceId, "resourceId");
        this.resourceId = resourceId;
        this.eventCreatedAtNanos = eventCreatedAtNanos;
        this.viewCreatedTimestamp = viewCreatedTimestamp;
    }

    public final long getEventCreatedAtNanos() {
        return eventCreatedAtNanos;
    }

    public final Long getViewCreatedTimestamp() {
        return viewCreatedTimestamp;
    }

    /**
     * Fields are compared in declaration order, and the first mismatch returns false; the class is
     * final, so instanceof acts as an exact type check.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NetworkSettledResourceContext)) {
            return false;
        } else {
            NetworkSettledResourceContext that = (NetworkSettledResourceContext) other;
            if (!ObjectEquality.areEqual(this.resourceId, that.resourceId)) {
                return false;
            } else if (eventCreatedAtNanos != that.eventCreatedAtNanos) {
                return false;
            } else {
                return ObjectEquality.areEqual(this.viewCreatedTimestamp, that.viewCreatedTimestamp);
            }
        }
    }

    public int hashCode() {
        int result = this.resourceId.hashCode();
        // Long.hashCode folds the 64-bit value into an int by XORing its upper and lower halves,
        // then the running hash is multiplied by 31.
        result = result * 31 + Long.hashCode(eventCreatedAtNanos);
        result = result * 31 + (viewCreatedTimestamp == null ? 0 : viewCreatedTimestamp.hashCode());
        return result;
    }

    public String toString() {
        return "NetworkSettledResourceContext(resourceId=" + this.resourceId + ", eventCreatedAtNanos=" + eventCreatedAtNanos + ", viewCreatedTimestamp=" + this.viewCreatedTimestamp + ")";
    }
}
