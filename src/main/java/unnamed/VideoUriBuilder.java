package unnamed;

import android.net.Uri;

public final class VideoUriBuilder implements PlaybackTarget {

  public final String scheme;

  /**
   * Authority is always "video" and videoId becomes the path; a null videoId throws.
   */
  @Override public Uri toUri(String videoId) {
    videoId.getClass();
    Uri uri = new Uri.Builder().scheme(scheme).authority("video").path(videoId).build();
    uri.getClass();
    return uri;
  }

  public VideoUriBuilder(String scheme) {
    scheme.getClass();
    this.scheme = scheme;
  }
}
