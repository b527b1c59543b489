/*
 * Content entry for a web link with an id, type, title, optional URL and two flags. The
 * constructor derives the enabled state and content type once. equals, hashCode and toString use
 * the six constructor fields and skip the derived ones, which follow from those fields.
 */
package unnamed;

public final class WebLinkContent extends LabeledContent {
    public final boolean chevron;
    public final ContentType5 contentType;
    public final boolean enabled;
    public final String id;
    public final String title;
    public final ContentType4 type;
    public final String url;
    public final boolean urlNeedsAuthorization;

    public WebLinkContent(String id, ContentType4 type, String title, String url, boolean urlNeedsAuthorization, boolean chevron) {
        // The title also goes to the superclass, whose getContentType serves as the fallback when
        // there is no URL.
        super(title, null, 2, null);
        this.id = id;
        this.type = type;
        this.title = title;
        this.url = url;
        this.urlNeedsAuthorization = urlNeedsAuthorization;
        this.chevron = chevron;
        // enabled mirrors chevron; there is no separate argument for it.
        this.enabled = chevron;
        // getId() reads this.id, so id must be assigned before this line. With a non-null URL the
        // type is a LinkContentType built from id, url, the authorization flag and title.
        this.contentType = url != null ? new LinkContentType(getId(), url, urlNeedsAuthorization, title) : super.getContentType();
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebLinkContent)) {
            return false;
        }
        WebLinkContent webLinkContent = (WebLinkContent) obj;
        if (!ObjectEquality.areEqual(this.id, webLinkContent.id)) {
            return false;
        }
        if (this.type != webLinkContent.type) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.title, webLinkContent.title)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.url, webLinkContent.url)) {
            return false;
        }
        if (this.urlNeedsAuthorization != webLinkContent.urlNeedsAuthorization) {
            return false;
        }
        return this.chevron == webLinkContent.chevron;
    }

    @Override
    public ContentType5 getContentType() {
        return this.contentType;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public int hashCode() {
        int urlHash;
        // id, type and title are hashed without null checks, so a null in any of them makes
        // hashCode throw NullPointerException. A null url hashes to 0, and each field is folded in
        // with the usual multiply-by-31 step.
        int hashCode = ((((this.id.hashCode() * 31) + this.type.hashCode()) * 31) + this.title.hashCode()) * 31;
        String url = this.url;
        if (url == null) {
            urlHash = 0;
        } else {
            urlHash = url.hashCode();
        }
        return ((((hashCode + urlHash) * 31) + Boolean.hashCode(this.urlNeedsAuthorization)) * 31) + Boolean.hashCode(this.chevron);
    }

    @Override
    public String toString() {
        String id = this.id;
        ContentType4 type = this.type;
        String title = this.title;
        String url = this.url;
        boolean urlNeedsAuthorization = this.urlNeedsAuthorization;
        boolean chevron = this.chevron;
        // The id field is printed under the label itemId.
        return "WebLinkContent(itemId=" + id + ", type=" + type + ", title=" + title + ", url=" + url + ", urlNeedsAuthorization=" + urlNeedsAuthorization + ", chevron=" + chevron + ")";
    }
}
