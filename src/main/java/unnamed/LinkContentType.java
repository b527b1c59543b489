package unnamed;

/** A web page at url titled title, opened with the user's authorization when needsAuthorization. */
public final class LinkContentType implements ContentType5 {
    public final String id;
    public final String url;
    public final boolean needsAuthorization;
    public final String title;

    public LinkContentType(String id, String url, boolean needsAuthorization, String title) {
        this.id = id;
        this.url = url;
        this.needsAuthorization = needsAuthorization;
        this.title = title;
    }
}
