/*
 * Immutable event recording a data source and its result count, with value-based equality and
 * hashing over both fields.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ComponentFeedLoadSuccessEvent implements EntityEvent {

    @NonNull
    public final DataSource4 source;
    public final int resultCount;

    public ComponentFeedLoadSuccessEvent(@NonNull final DataSource4 source, final int resultCount) {
        this.source = source;
        this.resultCount = resultCount;
    }

    @NonNull
    @Override
    public String toString() {
        return "ComponentFeedLoadSuccessEvent(source=" + this.source + ", resultCount=" + this.resultCount + ")";
    }

    @Override
    public int hashCode() {
        // Combines the two fields, for example a source hash of 2 and a count of 5 give 2 * 31 + 5
        // = 67.
        return this.source.hashCode() * 31 + Integer.hashCode(this.resultCount);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // An identical reference is equal at once; otherwise the other object must be the same
        // class with an equal source and the same count.
        if (this != other) {
            if (other instanceof ComponentFeedLoadSuccessEvent) {
                ComponentFeedLoadSuccessEvent event = (ComponentFeedLoadSuccessEvent) other;
                return ObjectEquality.areEqual(this.source, event.source) && this.resultCount == event.resultCount;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
}
