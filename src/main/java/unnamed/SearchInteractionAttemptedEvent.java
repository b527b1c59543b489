/*
 * Immutable event recording a search attempt: the search term, the number of results, a result
 * timestamp string and whether the term was suggested. equals, hashCode and toString all cover all
 * four fields, so two events with the same values are interchangeable as map keys or in sets.
 */
package unnamed;

public final class SearchInteractionAttemptedEvent
implements EntityEvent {
    public final int searchResultCount;
    public final String searchResultTimestamp;
    public final String searchTerm;
    public final boolean suggestedTerm;

    public final int getSearchResultCount() {
        return this.searchResultCount;
    }

    public final String getSearchResultTimestamp() {
        return this.searchResultTimestamp;
    }

    public final String getSearchTerm() {
        return this.searchTerm;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SearchInteractionAttemptedEvent)) {
            return false;
        }
        SearchInteractionAttemptedEvent other = (SearchInteractionAttemptedEvent)object;
        // Compares fields in the same order that hashCode folds them: term, count, timestamp, then
        // the suggestion flag.
        if (!RuntimeChecks.areEqual(this.searchTerm, other.searchTerm)) {
            return false;
        }
        if (this.searchResultCount != other.searchResultCount) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.searchResultTimestamp, other.searchResultTimestamp)) {
            return false;
        }
        return this.suggestedTerm == other.suggestedTerm;
    }

    @Override
    public int hashCode() {
        // Folds the four fields with multiplier 31. Both strings are dereferenced here, so a null
        // term or timestamp throws. Boolean.hashCode gives 1231 for true and 1237 for false, so
        // two events that differ only in suggestedTerm get different hashes.
        return ((this.searchTerm.hashCode() * 31 + Integer.hashCode(this.searchResultCount)) * 31 + this.searchResultTimestamp.hashCode()) * 31 + Boolean.hashCode(this.suggestedTerm);
    }

    @Override
    public String toString() {
        return "SearchInteractionAttemptedEvent(searchTerm=" + this.searchTerm + ", searchResultCount=" + this.searchResultCount + ", searchResultTimestamp=" + this.searchResultTimestamp + ", suggestedTerm=" + this.suggestedTerm + ")";
    }

    /**
     * No null checks are made, so callers must pass non-null strings for hashCode to work.
     */
    public SearchInteractionAttemptedEvent(String string, int count, String string2, boolean suggested) {
        this.searchTerm = string;
        this.searchResultCount = count;
        this.searchResultTimestamp = string2;
        this.suggestedTerm = suggested;
    }
}
