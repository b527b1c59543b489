package unnamed;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Decides whether a payload with a given content type is accepted.
 */
public interface VideoFilter {
    /**
     * A filter which always accepts a given payload
     */
    VideoFilter ALLOW_ALL = VideoFilter::allowAll;
    /**
     * A filter which only accepts the JPEG, WEBP, HEIC and HEIF content types
     */
    VideoFilter IMAGE_FILTER = VideoFilter::isImageType;
    /**
     * A filter which always rejects a given payload
     */
    VideoFilter DENY_ALL = VideoFilter::denyAll;
    /**
     * Ignores both arguments and never reads from the source.
     */
    static boolean allowAll(String x, BufferedSource y) {
        return true;
    }

    /**
     * Tests, given a content type and the source of the payload, if the payload is accepted
     *
     * @param videoContentType the content type
     * @param bufferedSource the source from which data may be read
     * @return {@code true} if the payload is accepted, {@code false} if it is rejected
     */
    boolean accept(@Nullable String videoContentType, @NotNull BufferedSource bufferedSource);

    /**
     * Tests whether or not a content type is one of the accepted image types.
     * JPEG, WEBP, HEIC and HEIF are accepted and everything else is denied.
     *
     * @param videoContentType the content type
     * @param bufferedSource the source from which data may be read
     * @return {@code true} if the content type is either JPEG, WEBP, HEIC or HEIF
     */
    static boolean isImageType(
            @Nullable String videoContentType,
            @NotNull BufferedSource bufferedSource) {
        // Matching is exact and case-sensitive. A null type, "image/JPEG", or a type with
        // parameters appended is rejected. The source is never read.
        return videoContentType != null &&
                (Equality.areEqual(videoContentType, "image/jpeg") ||
                        Equality.areEqual(videoContentType, "image/webp") ||
                        Equality.areEqual(videoContentType, "image/heic") ||
                        Equality.areEqual(videoContentType, "image/heif"));
    }

    /**
     * Rejects everything without reading the source.
     */
    static boolean denyAll(String s, BufferedSource bufferedSource) {
        return false;
    }

    /**
     * Refers to the single shared Sentinel instance.
     */
    Sentinel PLACEHOLDER = Sentinel.INSTANCE;

    final class Sentinel {
        public static final Sentinel INSTANCE = new Sentinel();
    }
}
