/*
 * Creates a fresh Android DeletionRequest.Builder on each newBuilder call.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;

public abstract class DeletionRequestFactory {
  public static DeletionRequest.Builder newBuilder() {
    return new DeletionRequest.Builder();
  }
}
