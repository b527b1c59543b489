package unnamed;

import android.net.Uri;

import java.util.Collection;

/**
 * Handles {@code homeAlert} deep link {@link Uri}s.
 */
public final class HomeAlertUriMatcher extends DeepLinkHandlerBase {

  public HomeAlertUriMatcher(final UiEventListener navigator) {
    super(navigator);
  }

  /**
   * Parses a {@code homeAlert} {@link Uri}.
   *
   * @param uri the {@link Uri}
   * @return a route for the first path segment if the host matches {@code homeAlert} and the
   *     {@link Uri} has a path segment, else null
   */
  @Override
  public AnalyticsEvent2.Route parse(final Uri uri) {
    uri.getClass();
    String host = uri.getHost();
    if (host != null && kotlin.text.StringsKt.equals(host, "homeAlert", true)) {
      final Collection<String> pathSegments = uri.getPathSegments();
      if ((pathSegments == null) || (pathSegments.isEmpty())) {
        return null;
      }
      String segment = uri.getPathSegments().get(0);
      segment.getClass();
      host = segment;
      return new AnalyticsEvent2.Route(host, 1001);
    } else {
      return null;
    }
  }
}
