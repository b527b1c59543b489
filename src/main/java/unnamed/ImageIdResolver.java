package unnamed;

public interface ImageIdResolver {
    Integer findImageId(String imageUrl, boolean isPlaceholder);

    /** Applies the default for {@code isPlaceholder} when bit 2 of {@code mask} is set. */
    static Integer findImageIdDefault(ImageIdResolver resolver, String str, boolean z, int mask, Object superCall) {
        if (superCall == null) {
            return resolver.findImageId(str, (mask & 2) != 0 ? false : z);
        }
        UnsupportedCalls.fail("Super calls with default arguments not supported in this target, function: imageId");
        return null;
    }
}
