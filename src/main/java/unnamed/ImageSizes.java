/*
 * Holds six fixed shape size tokens, 0, 4, 6, 8, 10 and 16. They are created once when the class
 * loads and shared through static fields and INSTANCE getters.
 */
package unnamed;

public final class ImageSizes {
    public static final ImageSizes INSTANCE;
    public static final ShapeTokens.ShapeSpec size0;
    public static final ShapeTokens.ShapeSpec size10;
    public static final ShapeTokens.ShapeSpec size16;
    public static final ShapeTokens.ShapeSpec size4;
    public static final ShapeTokens.ShapeSpec size6;
    public static final ShapeTokens.ShapeSpec size8;

    static {
        // Each token is a single Fixed spec built here, so every getter call returns the same
        // object and identity comparisons hold.
        ImageSizes sizes = new ImageSizes();
        INSTANCE = sizes;
        size0 = new ShapeTokens.ShapeSpec.Fixed(0);
        size4 = new ShapeTokens.ShapeSpec.Fixed(4);
        size6 = new ShapeTokens.ShapeSpec.Fixed(6);
        size8 = new ShapeTokens.ShapeSpec.Fixed(8);
        size10 = new ShapeTokens.ShapeSpec.Fixed(10);
        size16 = new ShapeTokens.ShapeSpec.Fixed(16);
    }

    public final ShapeTokens.ShapeSpec getSize8() {
        return size8;
    }

    public final ShapeTokens.ShapeSpec getSize10() {
        return size10;
    }

    public final ShapeTokens.ShapeSpec getSize0() {
        return size0;
    }

    public final ShapeTokens.ShapeSpec getSize4() {
        return size4;
    }

    public final ShapeTokens.ShapeSpec getSize6() {
        return size6;
    }
}
