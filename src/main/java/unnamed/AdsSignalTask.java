/*
 * Turns an optional input stream into an already-completed future holding the JSON object that the
 * stream contains, falling back to an empty object.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdsSignalTask
implements FutureProcessor {
  @Override
  public final ListenableFuture apply(Object object) {
    InputStream stream = (InputStream)object;
    JSONObject result = new JSONObject();
    if (stream == null) {
      return FutureUtils.immediateFuture(result);
    }
    try {
      SupplierCache.getIoUtils();
      result = new JSONObject(ScreenMonitor.readFully(new InputStreamReader(stream)));
    }
    catch (IOException | JSONException exception) {
      // Parse and read failures are reported and then swallowed, and result keeps the empty
      // object, so this path yields the empty object instead of a failed future.
      SupplierCache.reporter().reportException(exception, "AdsServiceSignalTask.startAdsServiceSignalTask");
    }
    return FutureUtils.immediateFuture(result);
  }
}
