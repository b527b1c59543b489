package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * The image link's parser, as ImageUriHandler calls it: a link whose host is "image" (any case)
 * names the image's URL, encoded, in its first path segment (the form of the present link); the
 * URL, or null for any other link.
 */
public final class ImageUriParser {

    private ImageUriParser() {
    }

    public static String parse(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if (!"image".equalsIgnoreCase(uri.getHost()) || pathSegments.isEmpty()) {
            return null;
        }
        // The segments come decoded.
        return pathSegments.get(0);
    }
}
