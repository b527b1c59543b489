/*
 * Holds one browse landing page: an optional lead, the required data list, metadata, page info,
 * reflection and title. Equality, hash and text cover all six fields.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BrowseLandingData {

	public final FeedLead lead;
	public final List data;
	public final ArticleMetadata metadata;
	public final FlaggedValue pageInfo;
	public final String reflection;
	public final String title;

	/**
	 * Only data is checked for null; the other five fields may be null.
	 */
	public BrowseLandingData(FeedLead lead, List data, ArticleMetadata metadata, FlaggedValue pageInfo, String reflection, String title) {
		Intrinsics.checkNotNullParameter(data, "data");
		this.lead = lead;
		this.data = data;
		this.metadata = metadata;
		this.pageInfo = pageInfo;
		this.reflection = reflection;
		this.title = title;
	}

	public final List getData() {
		return this.data;
	}

	public final FeedLead getLead() {
		return this.lead;
	}

	public final FlaggedValue getPageInfo() {
		return this.pageInfo;
	}

	public final String getTitle() {
		return this.title;
	}

	@Override
	public boolean equals(Object obj) {
		// Fields are compared in declaration order with null-aware equality, so two instances with
		// the same nulls are equal.
		if (this == obj) return true;
		if (!(obj instanceof BrowseLandingData)) return false;
		BrowseLandingData o = (BrowseLandingData) obj;
		if (!Intrinsics.areEqual(this.lead, o.lead)) return false;
		if (!Intrinsics.areEqual(this.data, o.data)) return false;
		if (!Intrinsics.areEqual(this.metadata, o.metadata)) return false;
		if (!Intrinsics.areEqual(this.pageInfo, o.pageInfo)) return false;
		if (!Intrinsics.areEqual(this.reflection, o.reflection)) return false;
		if (!Intrinsics.areEqual(this.title, o.title)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// A null field adds 0 at its step. For example, with every nullable field null and an
		// empty list (hash 1), the hash goes 1, 31, 961, 29791, then 923521.
		int result;
		if (this.lead == null) {
			result = 0;
		} else {
			result = this.lead.hashCode();
		}
		result = result * 31 + this.data.hashCode();
		if (this.metadata == null) {
			result = result * 31;
		} else {
			result = result * 31 + this.metadata.hashCode();
		}
		if (this.pageInfo == null) {
			result = result * 31;
		} else {
			result = result * 31 + this.pageInfo.hashCode();
		}
		if (this.reflection == null) {
			result = result * 31;
		} else {
			result = result * 31 + this.reflection.hashCode();
		}
		if (this.title == null) {
			result = result * 31;
		} else {
			result = result * 31 + this.title.hashCode();
		}
		return result;
	}

	@Override
	public String toString() {
		// The text begins with "BrowseLanding" rather than the class name.
		return "BrowseLanding(lead=" + this.lead + ", data=" + this.data + ", metadata=" + this.metadata + ", pageInfo=" + this.pageInfo + ", reflection=" + this.reflection + ", title=" + this.title + ")";
	}
}
