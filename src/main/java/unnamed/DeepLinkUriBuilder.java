package unnamed;

import android.net.Uri;

import java.util.Map;

import kotlin.reflect.KClass;

public final class DeepLinkUriBuilder implements UriBuilder {
    public final String scheme;

    public final Map hostByType;

    public DeepLinkUriBuilder(String scheme, Map hostByType) {
        this.scheme = scheme;
        this.hostByType = MapUtils2.toMap(hostByType);
    }

    @Override
    public Uri buildUri(KClass destination, String route) {
        // Destinations with no registered host give null instead of a URI.
        String host = (String) hostByType.get(destination);
        if (host == null) {
            return null;
        }
        String uriString = scheme + "://" + host + "/" + route;
        return Uri.parse(uriString);
    }
}
