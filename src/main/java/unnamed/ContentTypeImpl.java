package unnamed;

/** A licence text: the screen title and the asset file it shows. */
public final class ContentTypeImpl implements ContentType5 {
    public final String id;
    public final String activityTitle;
    public final String fileName;

    public ContentTypeImpl(String id, String activityTitle, String fileName) {
        this.id = id;
        this.activityTitle = activityTitle;
        this.fileName = fileName;
    }

    /** With bit 1 of mask the id is null. */
    public ContentTypeImpl(String id, String activityTitle, String fileName, int mask, Object marker) {
        this((mask & 1) != 0 ? null : id, activityTitle, fileName);
    }
}
