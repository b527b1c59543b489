/*
 * Content item with a link url that fixes its content type from that url once, at construction.
 * The three known account urls map to dedicated account types, and any other url, or none, keeps
 * the inherited content type. Equality, hashing and toString use the five constructor values and
 * leave out the derived type.
 */
package unnamed;

public final class DeepLinkContent extends LabeledContent {
    public final String itemId;
    public final ContentType4 type;
    public final String title2;
    public final String subTitle;
    public final String url;
    public final ContentType5 contentType;

    public DeepLinkContent(String itemId, ContentType4 type, String title2, String subTitle, String url) {
        super(title2, subTitle, null);
        itemId.getClass();
        type.getClass();
        title2.getClass();
        this.itemId = itemId;
        this.type = type;
        this.title2 = title2;
        this.subTitle = subTitle;
        this.url = url;
        ContentType5 result;
        // getId() is overridden to return itemId, which is assigned above, so the account types
        // receive the real id; running this before that assignment would give them null.
        if (url != null) {
            switch (url.hashCode()) {
                case 1208349659:
                    if (url.equals("account://manageAccount")) {
                        result = new AccountManageType(getId(), url);
                        break;
                    }
                    result = super.getContentType();
                    break;
                case 2012136126:
                    if (url.equals("account://loginAndRegister")) {
                        result = new AccountLoginType(getId());
                        break;
                    }
                    result = super.getContentType();
                    break;
                case -1068249796:
                    if (url.equals("account://login")) {
                        result = new AccountLoginType(getId());
                        break;
                    }
                    result = super.getContentType();
                    break;
                default:
                    result = super.getContentType();
                    break;
            }
        } else {
            result = super.getContentType();
        }
        this.contentType = result;
    }

    /**
     * Returns the value fixed in the constructor rather than rerunning the inherited lookup.
     */
    @Override
    public ContentType5 getContentType() {
        return contentType;
    }

    @Override
    public String getId() {
        return itemId;
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeepLinkContent)) return false;

        DeepLinkContent that = (DeepLinkContent) other;
        if (!ObjectEquality.areEqual(itemId, that.itemId)) return false;
        // type is compared by reference with !=. contentType is not compared because it follows
        // from the fields checked here.
        if (type != that.type) return false;
        if (!ObjectEquality.areEqual(title2, that.title2)) return false;
        if (!ObjectEquality.areEqual(subTitle, that.subTitle)) return false;

        if (!ObjectEquality.areEqual(url, that.url)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 31-multiplier hash over the same five fields that equals uses; a null subTitle or url
        // adds 0 at its step.
        int result = itemId.hashCode();
        result = 31 * result + type.hashCode();
        result = 31 * result + title2.hashCode();

        int subTitleHash = 0;
        if (subTitle != null) {
            subTitleHash = subTitle.hashCode();
        }
        result = 31 * result + subTitleHash;

        int urlHash = 0;
        if (url != null) {
            urlHash = url.hashCode();
        }
        result = 31 * result + urlHash;
        return result;
    }

    @Override
    public String toString() {
        String id = itemId;
        ContentType4 type = this.type;
        String title = title2;
        String subTitle = this.subTitle;
        String link = url;
        // The title2 field is printed under the label title.
        return "DeepLinkContent(itemId=" + id + ", type=" + type + ", title=" + title +
                ", subTitle=" + subTitle + ", url=" + link + ")";
    }
}
