package unnamed;

import android.net.Uri;

public abstract class ChannelIdUris {
    public static final String getChannelId(Uri uri) {
        return ObjectEquality.c(uri.getHost(), "variable") && uri.getPathSegments().size() >= 2 && ObjectEquality.c(uri.getPathSegments().get(0), "channelId") ? (String)uri.getPathSegments().get(1) : null;
    }
}
