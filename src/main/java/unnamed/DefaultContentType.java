package unnamed;

/** Content that opens nothing of its own (a dialog item). */
public final class DefaultContentType implements ContentType5 {
    public final String id;

    public DefaultContentType(String id) {
        this.id = id;
    }

    /** With bit 1 of mask the id is null. */
    public DefaultContentType(String id, int mask, Object marker) {
        this((mask & 1) != 0 ? null : id);
    }
}
