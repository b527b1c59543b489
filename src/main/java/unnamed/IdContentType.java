package unnamed;

/** Content named only by its id (a gallery photo). */
public final class IdContentType implements ContentType5 {
    public final String id;

    public IdContentType(String id) {
        this.id = id;
    }
}
