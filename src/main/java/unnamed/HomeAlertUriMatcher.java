package unnamed;

import android.net.Uri;

import java.util.Collection;

/**
 * Handles {@code homeAlert} deep link {@link Uri}s.
 */
public final class HomeAlertUriMatcher extends DeepLinkHandlerBase {

  public HomeAlertUriMatcher(final DeepLinkRegistry deepLinkRegistry) {
    super(deepLinkRegistry);
  }

  /**
   * Parses a {@code homeAlert} {@link Uri}.
   *
   * @param uri the {@link Uri}
   * @return a route for the first path segment if the host matches {@code homeAlert} and the
   *     {@link Uri} has a path segment, else null
   */
  @Override
  public DeepLinkDestination.Route parseUri(final Uri uri) {
    uri.getClass();
    String host = uri.getHost();
    if (host != null && StringMatcher.matches(host, "homeAlert", true)) {
      final Collection<String> pathSegments = uri.getPathSegments();
      if ((pathSegments == null) || (pathSegments.isEmpty())) {
        return null;
      }
      String segment = uri.getPathSegments().get(0);
      segment.getClass();
      host = segment;
      return new DeepLinkDestination.Route(host, 1001);
    } else {
      return null;
    }
  }
}
