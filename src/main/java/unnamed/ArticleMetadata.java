/*
 * Immutable value holder for fourteen descriptive fields of a content item, with getters,
 * field-wise equals, hashCode and toString, and a copy method that builds a new instance. Two
 * cached booleans come from the flags list: premium and sharable are true when that list contains
 * the exact strings "premium" or "sharable". copy$default fills selected arguments from an
 * existing instance using a bitmask and then calls copy, whose null checks decide which fields
 * must be present.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Metadata of a content item.
 */

public final class ArticleMetadata {
	public final String canonicalUrl;
	/**
	 * Must be non-null: copy checks it and hashCode dereferences it directly. taxonomy, container,
	 * flags and contentPackages follow the same rule.
	 */
	public final List contributors;
	public final String excerpt;
	public final String accessibilityCaption;
	public final List taxonomy;
	public final List container;
	/**
	 * Read by isPremium and isSharable through List.contains, so matching is exact and
	 * case-sensitive for string elements.
	 */
	public final List flags;
	public final String created;
	public final String published;
	public final String modified;
	/**
	 * Compared with == in equals and hashed without a null check, so a null access makes hashCode
	 * throw NullPointerException.
	 */
	public final AccessLevel access;
	public final List contentPackages;
	public final String shareTitle;
	public final ContentOrigin origin;
	/**
	 * Caches the isSharable result for this instance. Neither lazy field takes part in equals,
	 * hashCode or toString.
	 */
	public final Lazy sharableLazy;
	public final Lazy premiumLazy;

	public ArticleMetadata(String canonicalUrl, List contributors, String excerpt, String accessibilityCaption, List taxonomy, List container, List flags, String created, String published, String modified, AccessLevel access, List contentPackages, String shareTitle, ContentOrigin origin) {
		this.canonicalUrl = canonicalUrl;
		this.contributors = contributors;
		this.excerpt = excerpt;
		this.accessibilityCaption = accessibilityCaption;
		this.taxonomy = taxonomy;
		this.container = container;
		this.flags = flags;
		this.created = created;
		this.published = published;
		this.modified = modified;
		this.access = access;
		this.contentPackages = contentPackages;
		this.shareTitle = shareTitle;
		this.origin = origin;

		// Both values are read from the flags on first access.
		sharableLazy = LazyKt.lazy(() -> isSharable(this));
		// The value is computed once on first access and then kept, so a later change to the
		// contents of the flags list is not seen here. The static isPremium still reflects the
		// current contents.
		premiumLazy = LazyKt.lazy(() -> isPremium(this));
	}

	public static boolean isPremium(ArticleMetadata articleMetadata) {
		return articleMetadata.flags.contains("premium");
	}

	public static boolean isSharable(ArticleMetadata articleMetadata) {
		return articleMetadata.flags.contains("sharable");
	}

	/**
	 * Each set bit in i replaces the matching argument with the field from copy, from bit value 1
	 * for canonicalUrl up to 8192 for origin, in constructor order. For example, i = 65 (1 + 64)
	 * takes canonicalUrl and flags from copy and keeps every other passed argument as given. obj
	 * is not read.
	 */
	public static ArticleMetadata copy$default(ArticleMetadata copy, String str, List list, String str2, String str3, List list2, List list3, List list4, String str4, String str5, String str6, AccessLevel accessLevel, List list5, String str7, ContentOrigin origin, int i, Object obj) {
		if ((i & 1) != 0) {
			str = copy.canonicalUrl;
		}
		if ((i & 2) != 0) {
			list = copy.contributors;
		}
		if ((i & 4) != 0) {
			str2 = copy.excerpt;
		}
		if ((i & 8) != 0) {
			str3 = copy.accessibilityCaption;
		}
		if ((i & 16) != 0) {
			list2 = copy.taxonomy;
		}
		if ((i & 32) != 0) {
			list3 = copy.container;
		}
		if ((i & 64) != 0) {
			list4 = copy.flags;
		}
		if ((i & 128) != 0) {
			str4 = copy.created;
		}
		if ((i & 256) != 0) {
			str5 = copy.published;
		}
		if ((i & 512) != 0) {
			str6 = copy.modified;
		}
		if ((i & 1024) != 0) {
			accessLevel = copy.access;
		}
		if ((i & 2048) != 0) {
			list5 = copy.contentPackages;
		}
		if ((i & 4096) != 0) {
			str7 = copy.shareTitle;
		}
		if ((i & 8192) != 0) {
			origin = copy.origin;
		}
		// The merged values still go through copy, so its non-null checks apply to them as well.
		return copy.copy(str, list, str2, str3, list2, list3, list4, str4, str5, str6, accessLevel, list5, str7, origin);
	}

	/**
	 * Builds a new instance from the arguments in constructor order. The getClass calls throw
	 * NullPointerException when contributors, taxonomy, container, flags, access or
	 * contentPackages is null; the string fields and origin may be null. The same list references
	 * are shared with the new instance.
	 */
	public final ArticleMetadata copy(String str, List list, String str2, String str3, List list2, List list3, List list4, String str4, String str5, String str6, AccessLevel accessLevel, List list5, String str7, ContentOrigin origin) {
		list.getClass();
		list2.getClass();
		list3.getClass();
		list4.getClass();
		accessLevel.getClass();
		list5.getClass();
		return new ArticleMetadata(str, list, str2, str3, list2, list3, list4, str4, str5, str6, accessLevel, list5, str7, origin);
	}

	public final AccessLevel getAccess() {
		return this.access;
	}

	/**
	 * Compares all fourteen constructor fields: access with ==, the others through
	 * ObjectEquality.areEqual.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ArticleMetadata)) {
			return false;
		}
		ArticleMetadata articleMetadata = (ArticleMetadata) obj;
		return ObjectEquality.areEqual(this.canonicalUrl, articleMetadata.canonicalUrl) && ObjectEquality.areEqual(this.contributors, articleMetadata.contributors) && ObjectEquality.areEqual(this.excerpt, articleMetadata.excerpt) && ObjectEquality.areEqual(this.accessibilityCaption, articleMetadata.accessibilityCaption) && ObjectEquality.areEqual(this.taxonomy, articleMetadata.taxonomy) && ObjectEquality.areEqual(this.container, articleMetadata.container) && ObjectEquality.areEqual(this.flags, articleMetadata.flags) && ObjectEquality.areEqual(this.created, articleMetadata.created) && ObjectEquality.areEqual(this.published, articleMetadata.published) && ObjectEquality.areEqual(this.modified, articleMetadata.modified) && this.access == articleMetadata.access && ObjectEquality.areEqual(this.contentPackages, articleMetadata.contentPackages) && ObjectEquality.areEqual(this.shareTitle, articleMetadata.shareTitle) && ObjectEquality.areEqual(this.origin, articleMetadata.origin);
	}

	public final String getCanonicalUrl() {
		return this.canonicalUrl;
	}

	public final List getContributors() {
		return this.contributors;
	}

	public final String getCreated() {
		return this.created;
	}

	@Override
	public int hashCode() {
		// Combines the fields in declaration order by multiplying by 31 at each step. Nullable
		// strings and origin count as 0 when null; for example, a null canonicalUrl starts result
		// at 0, so the next step gives just contributors.hashCode().
		int result = this.canonicalUrl != null ? this.canonicalUrl.hashCode() : 0;
		result = result * 31 + this.contributors.hashCode();
		result = result * 31 + (this.excerpt != null ? this.excerpt.hashCode() : 0);
		result = result * 31 + (this.accessibilityCaption != null ? this.accessibilityCaption.hashCode() : 0);
		result = result * 31 + this.taxonomy.hashCode();
		result = result * 31 + this.container.hashCode();
		result = result * 31 + this.flags.hashCode();
		result = result * 31 + (this.created != null ? this.created.hashCode() : 0);
		result = result * 31 + (this.published != null ? this.published.hashCode() : 0);
		result = result * 31 + (this.modified != null ? this.modified.hashCode() : 0);
		result = result * 31 + this.access.hashCode();
		result = result * 31 + this.contentPackages.hashCode();
		result = result * 31 + (this.shareTitle != null ? this.shareTitle.hashCode() : 0);
		return result * 31 + (this.origin != null ? this.origin.hashCode() : 0);
	}

	public final String getExcerpt() {
		return this.excerpt;
	}

	public final List getFlags() {
		return this.flags;
	}

	public final String getModified() {
		return this.modified;
	}

	public final ContentOrigin getOrigin() {
		return this.origin;
	}

	public final String getPublished() {
		return this.published;
	}

	public final String getShareTitle() {
		return this.shareTitle;
	}

	public final List getTaxonomy() {
		return this.taxonomy;
	}

	@Override
	public String toString() {
		// The prefix is "Metadata(" rather than the class name. Null fields print as "null", and
		// lists print through their own toString.
		return "Metadata(canonicalUrl=" + this.canonicalUrl + ", contributors=" + this.contributors + ", excerpt=" + this.excerpt + ", accessibilityCaption=" + this.accessibilityCaption + ", taxonomy=" + this.taxonomy + ", container=" + this.container + ", flags=" + this.flags + ", created=" + this.created + ", published=" + this.published + ", modified=" + this.modified + ", access=" + this.access + ", contentPackages=" + this.contentPackages + ", shareTitle=" + this.shareTitle + ", origin=" + this.origin + ")";
	}
}
