/*
 * Holds a DRM key system UUID together with its init data bytes and an array of supported UUIDs.
 */
package unnamed;

import java.util.UUID;

public final class DrmSessionInfo {

  public final UUID keySystemId;
  public final byte[] initData;
  public final UUID[] supportedIds;

  public DrmSessionInfo(UUID keySystemId, int scheme, byte[] initData, UUID[] supportedIds) {
    this.keySystemId = keySystemId;
    // The arrays are stored as given and are not copied.
    this.initData = initData;
    this.supportedIds = supportedIds;
  }
}
