/*
 * Immutable article record made of an id, a title, a subtitle, metadata, an optional thumbnail and
 * a list of sections. It serves as an Identifiable and converts to a list item. copyWithDefaults
 * takes a value from an existing article wherever a mask bit is set, then forwards all six values
 * to copyWith, which builds a new instance. Equality and hashing cover all six fields.
 */
package unnamed;

import java.util.List;

public final class Article2 implements Identifiable, ListItemSource {

    public final String id;

    public final String title;

    public final String subtitle;

    public final ArticleMetadata metadata;

    public final Thumbnail2 thumbnail;

    public final List sections;

    public Article2(String id, String title, String subtitle, ArticleMetadata metadata, Thumbnail2 thumbnail, List sections) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.metadata = metadata;
        this.thumbnail = thumbnail;
        this.sections = sections;
    }

    // Bits in the mask select which values are taken from the given article
    public static Article2 copyWithDefaults(Article2 article, String id, String title, String subtitle, ArticleMetadata metadata, Thumbnail2 thumbnail, List sections, int mask, Object marker) {
        // Bit 1 takes the article's id, bit 2 its title, bit 4 its subtitle, bit 8 its metadata,
        // bit 16 its thumbnail and bit 32 its sections. For example, mask 6 takes the title and
        // subtitle from the article and keeps the passed id, metadata, thumbnail and sections.
        if ((mask & 1) != 0) {
            id = article.getId();
        }
        if ((mask & 2) != 0) {
            title = article.title;
        }
        if ((mask & 4) != 0) {
            subtitle = article.subtitle;
        }
        if ((mask & 8) != 0) {
            metadata = article.metadata;
        }
        if ((mask & 16) != 0) {
            thumbnail = article.thumbnail;
        }
        if ((mask & 32) != 0) {
            sections = article.sections;
        }
        // Always returns a new instance and leaves the source article unchanged.
        return article.copyWith(id, title, subtitle, metadata, thumbnail, sections);
    }

    @Override
    public Toto toListItem() {
        // The list item gets the title, the subtitle, a null third value and the canonical URL.
        String canonicalUrl = this.metadata.getCanonicalUrl();
        // A null canonical URL becomes an empty string, so the list item always receives a
        // non-null link.
        return new Toto(this.title, this.subtitle, null, canonicalUrl == null ? "" : canonicalUrl);
    }

    public final Article2 copyWith(String id, String title, String subtitle, ArticleMetadata metadata, Thumbnail2 thumbnail, List sections) {
        return new Article2(id, title, subtitle, metadata, thumbnail, sections);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Article2)) {
            return false;
        }
        Article2 article2 = (Article2) other;
        return Equality.areEqual(getId(), article2.getId()) && Equality.areEqual(this.title, article2.title) && Equality.areEqual(this.subtitle, article2.subtitle) && Equality.areEqual(this.metadata, article2.metadata) && Equality.areEqual(this.thumbnail, article2.thumbnail) && Equality.areEqual(this.sections, article2.sections);
    }

    public final ArticleMetadata getMetadata() {
        return this.metadata;
    }

    public final List getSections() {
        return this.sections;
    }

    public final Thumbnail2 getThumbnail() {
        return this.thumbnail;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public int hashCode() {
        // Only thumbnail is null-checked. The id, title, subtitle, metadata and sections must be
        // non-null, or hashCode throws NullPointerException.
        int result = (((((((getId().hashCode() * 31) + this.title.hashCode()) * 31) + this.subtitle.hashCode()) * 31) + this.metadata.hashCode()) * 31) + (this.thumbnail == null ? 0 : this.thumbnail.hashCode());
        return (result * 31) + this.sections.hashCode();
    }

    @Override
    public String toString() {
        // The text starts with the prefix Article rather than the class name.
        return "Article(id=" + getId() + ", title=" + this.title + ", subtitle=" + this.subtitle + ", metadata=" + this.metadata + ", thumbnail=" + this.thumbnail + ", sections=" + this.sections + ')';
    }
}
