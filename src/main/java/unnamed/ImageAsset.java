/*
 * Immutable value holding an image with its id, article metadata, optional title and caption, and
 * a list of styles. The constructor rejects null for every field except title and caption. equals,
 * hashCode and toString all cover the same six fields, and hashCode treats only title and caption
 * as possibly null. getCanonicalUrl reads through to the metadata.
 */
package unnamed;

import java.util.List;

public final class ImageAsset implements Identifiable
{
    public final String caption;
    public final List styles;
    public final ArticleMetadata metadata;
    public final String id;
    public final ImageModel image;
    public final String title;
    
    public final String getCaption() {
        return this.caption;
    }
    
    public final ImageModel getImage() {
        return this.image;
    }
    
    public final ArticleMetadata getMetadata() {
        return this.metadata;
    }
    
    /**
     * Delegates to metadata, which the constructor guarantees is not null.
     */
    public final String getCanonicalUrl() {
        return this.metadata.getCanonicalUrl();
    }
    
    public final List getStyles() {
        return this.styles;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Identical references skip the field checks and fall through to true.
        if (this != o) {
            if (!(o instanceof ImageAsset)) {
                return false;
            }
            final ImageAsset imageAsset = (ImageAsset)o;
            if (!Equality.areEqual(this.id, imageAsset.id)) {
                return false;
            }
            if (!Equality.areEqual(this.image, imageAsset.image)) {
                return false;
            }
            if (!Equality.areEqual(this.metadata, imageAsset.metadata)) {
                return false;
            }
            if (!Equality.areEqual(this.title, imageAsset.title)) {
                return false;
            }
            if (!Equality.areEqual(this.caption, imageAsset.caption)) {
                return false;
            }
            if (!Equality.areEqual(this.styles, imageAsset.styles)) {
                return false;
            }
        }
        return true;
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
        // Fields are folded as h = 31 * h + fieldHash in the order id, image, metadata, title,
        // caption, styles, and a null title or caption adds 0. For example, if every field hash is
        // 0 except styles at 5, the result is 31 * 0 + 5 = 5.
        final int n = 31 * (31 * (31 * (31 * this.id.hashCode() + this.image.hashCode()) + this.metadata.hashCode()) + ((this.title == null) ? 0 : this.title.hashCode()));
        final String caption = this.caption;
        return 31 * (n + ((caption == null) ? 0 : caption.hashCode())) + this.styles.hashCode();
    }
    
    @Override
    public String toString() {
        final String id = this.id;
        final ImageModel image = this.image;
        final ArticleMetadata metadata = this.metadata;
        final String title = this.title;
        final String caption = this.caption;
        final List styles = this.styles;
        final StringBuilder sb = new StringBuilder();
        // The text is labelled Photo rather than with the class name, so logs show Photo(id=...,
        // ...).
        sb.append("Photo(id=");
        sb.append(id);
        sb.append(", image=");
        sb.append(image);
        sb.append(", metadata=");
        sb.append(metadata);
        sb.append(", title=");
        sb.append(title);
        sb.append(", caption=");
        sb.append(caption);
        sb.append(", styles=");
        sb.append(styles);
        sb.append(")");
        return sb.toString();
    }
    
    public ImageAsset(final String s, final ImageModel imageModel, final ArticleMetadata articleMetadata, final String s2, final String s3, final List list) {
        // getClass throws a NullPointerException for a null id, image, metadata or styles; title
        // and caption are stored unchecked.
        s.getClass();
        imageModel.getClass();
        articleMetadata.getClass();
        list.getClass();
        this.id = s;
        this.image = imageModel;
        this.metadata = articleMetadata;
        this.title = s2;
        this.caption = s3;
        this.styles = list;
    }
}
