/*
 * Holds layout, style, content and an optional maxItems, with builder() creating an nww to
 * assemble one. Every field is final and has a getter.
 */
package unnamed;

public final class ScreenConfig extends dvw {
    public final cex content;
    public final yww layout;
    public final dex style;
    public final Integer maxItems;

    /**
     * The marker argument is not stored; maxItems may be null, and getMaxItems then returns null.
     */
    public ScreenConfig(yww layout, dex style, cex content, Integer maxItems, oww marker) {
        this.layout = layout;
        this.style = style;
        this.content = content;
        this.maxItems = maxItems;
    }

    public static nww builder() {
        return new nww(null);
    }

    public final yww getLayout() {
        return this.layout;
    }

    public final dex getStyle() {
        return this.style;
    }

    public final cex getContent() {
        return this.content;
    }

    public final Integer getMaxItems() {
        return this.maxItems;
    }
}
