/*
 * Returns the second path segment when the host is "variable" and the first segment is
 * "channelId", and null otherwise; for example, variable/channelId/abc yields "abc".
 */
package unnamed;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public abstract class ChannelIdUris {
    public static final String getChannelId(Uri uri) {
        return Intrinsics.areEqual(uri.getHost(), "variable") && uri.getPathSegments().size() >= 2 && Intrinsics.areEqual(uri.getPathSegments().get(0), "channelId") ? uri.getPathSegments().get(1) : null;
    }
}
