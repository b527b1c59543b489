package unnamed;

import android.net.Uri;

import java.util.Map;

/** Factory that returns a single {@link StreamExtractor} for any URI. */
public final class ProgressiveExtractorsFactory implements UriHandlerFactory {

  @Override
  public final UriHandler[] parse(Uri uri, Map responseHeaders) {
    // Builds a new one-element array on each call; the URI and headers are ignored.
    return new UriHandler[]{
        new StreamExtractor(
            1,
            1,
            StreamParsers.DEFAULT,
            new TimestampOffset(0L),
            new PayloadReaderFactory(0),
            112800)
    };
  }
}
