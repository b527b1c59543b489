package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

/**
 * Reads media through a DataSource. open takes a DataSource and a Uri, and the other calls read
 * input, seek, reset and release; duration is reported in microseconds.
 */
public interface ProgressiveMediaExtractor {
  long getDurationUs();

  void open(DataSource dataSource, Uri uri, Map map, long j,
      long j2, PositionHolder positionHolder) throws IOException;

  int read(ExtractorInput extractorInput) throws IOException;

  void release();

  void reset();

  void seek(long j, long j2);
}
