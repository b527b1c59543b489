package com.jalnovo.sdk.internal.location;

import unnamed.Factory2;

/**
 * The location module's header updater, which needs nothing: a new one on each get().
 */
public final class LocationModule_LocationSharingHeaderUpdaterFactory implements Factory2 {
  private static final LocationModule_LocationSharingHeaderUpdaterFactory INSTANCE =
      new LocationModule_LocationSharingHeaderUpdaterFactory();

  @Override
  public LocationSharingHeaderUpdater get() {
    return new LocationSharingHeaderUpdater();
  }

  public static LocationModule_LocationSharingHeaderUpdaterFactory create() {
    return INSTANCE;
  }
}
