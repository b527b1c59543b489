package unnamed;

/** The contact-support choices of a support item. */
public final class SupportContentType implements ContentType5 {
    public final String id;

    public SupportContentType(String id) {
        this.id = id;
    }

    /** With bit 1 of mask the id is null. */
    public SupportContentType(String id, int mask, Object marker) {
        this((mask & 1) != 0 ? null : id);
    }
}
