/*
 * Maps any input to a package info parcel built from the captured ad error event's fields,
 * ignoring the input itself.
 */
package unnamed;

public final class PackageInfoMapper implements FunctionMapper {
  public final AdErrorEvent2 source;

  public PackageInfoMapper(AdErrorEvent2 source) {
    this.source = source;
  }

  @Override
  public final Object apply(Object ignored) {
    AdErrorEvent2 source = this.source;
    // The app id is the normalized "ms" extra. The fifth constructor argument is fixed at -1,
    // while the rest come straight from the event.
    String appId = StringNormalizer.normalize(source.extras.getString("ms"));

    return new PackageInfoParcel(source.applicationInfo, source.packageName, source.packageInfo, appId, -1, source.identifier, source.entries, source.primaryFlag, source.secondaryFlag);
  }
}
