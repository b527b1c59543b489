/*
 * Immutable search event recording the term, the selected result and its type, the result count,
 * the position, and a timestamp string. Equality, hash and text cover all six fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SearchInteractionEvent implements EntityEvent
{
	public final String searchTerm;
	public final String searchResultSelected;
	public final String searchResultSelectType;
	/**
	 * Count and position are stored as given, with no range checks.
	 */
	public final int searchResultCount;
	public final int searchResultPosition;
	/**
	 * The timestamp is kept as the caller's text and is not parsed.
	 */
	public final String searchResultTimeStamp;

	public SearchInteractionEvent(String searchTerm, String searchResultSelected, String searchResultSelectType, int searchResultCount, int searchResultPosition, String searchResultTimeStamp) {
		// The four strings must be non-null, so hashCode below can call them without null checks.
		Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
		Intrinsics.checkNotNullParameter(searchResultSelected, "searchResultSelected");
		Intrinsics.checkNotNullParameter(searchResultSelectType, "searchResultSelectType");
		Intrinsics.checkNotNullParameter(searchResultTimeStamp, "searchResultTimeStamp");
		this.searchTerm = searchTerm;
		this.searchResultSelected = searchResultSelected;
		this.searchResultSelectType = searchResultSelectType;
		this.searchResultCount = searchResultCount;
		this.searchResultPosition = searchResultPosition;
		this.searchResultTimeStamp = searchResultTimeStamp;
	}

	public final String getSearchTerm() {
		return this.searchTerm;
	}

	public final String getSearchResultSelected() {
		return this.searchResultSelected;
	}

	public final String getSearchResultSelectType() {
		return this.searchResultSelectType;
	}

	public final int getSearchResultCount() {
		return this.searchResultCount;
	}

	public final int getSearchResultPosition() {
		return this.searchResultPosition;
	}

	public final String getSearchResultTimeStamp() {
		return this.searchResultTimeStamp;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof SearchInteractionEvent)) return false;
		SearchInteractionEvent o = (SearchInteractionEvent) obj;
		if (!Intrinsics.areEqual(this.searchTerm, o.searchTerm)) return false;
		if (!Intrinsics.areEqual(this.searchResultSelected, o.searchResultSelected)) return false;
		if (!Intrinsics.areEqual(this.searchResultSelectType, o.searchResultSelectType)) return false;
		// The int fields are compared by value, and the strings with null-aware equality.
		if (this.searchResultCount != o.searchResultCount) return false;
		if (this.searchResultPosition != o.searchResultPosition) return false;
		if (!Intrinsics.areEqual(this.searchResultTimeStamp, o.searchResultTimeStamp)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Integer.hashCode returns the int itself. For example, with all strings empty (hash 0),
		// count 3 and position 1, the hash goes 0, 0, 0, 3, 94, then 2914.
		int result = this.searchTerm.hashCode();
		result = result * 31 + this.searchResultSelected.hashCode();
		result = result * 31 + this.searchResultSelectType.hashCode();
		result = result * 31 + Integer.hashCode(this.searchResultCount);
		result = result * 31 + Integer.hashCode(this.searchResultPosition);
		result = result * 31 + this.searchResultTimeStamp.hashCode();
		return result;
	}

	@Override
	public String toString() {
		// The text begins with "SearchInteractionResultSelectedEvent" rather than the class name.
		return "SearchInteractionResultSelectedEvent(searchTerm=" + this.searchTerm +
			", searchResultSelected=" + this.searchResultSelected +
			", searchResultSelectType=" + this.searchResultSelectType +
			", searchResultCount=" + this.searchResultCount +
			", searchResultPosition=" + this.searchResultPosition +
			", searchResultTimeStamp=" + this.searchResultTimeStamp + ")";
	}
}
