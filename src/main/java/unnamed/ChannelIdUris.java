package unnamed;

import android.net.Uri;

public abstract class ChannelIdUris {
    public static final String getChannelId(Uri uri) {
        return o9d.c(uri.getHost(), "variable") && uri.getPathSegments().size() >= 2 && o9d.c(uri.getPathSegments().get(0), "channelId") ? (String)uri.getPathSegments().get(1) : null;
    }
}
