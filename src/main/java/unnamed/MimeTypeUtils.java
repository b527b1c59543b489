/*
 * Looks up the MIME type for a file extension through Android's MimeTypeMap; unknown extensions
 * give null.
 */
package unnamed;

import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;

public abstract class MimeTypeUtils {

    @Nullable
    public static final String getMimeType(@Nullable String extension) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
