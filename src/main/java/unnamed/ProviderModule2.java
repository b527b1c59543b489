/*
 * Creates a lazily built value. createProvider puts a cache-key pair on the builder and returns a
 * LazyValue whose supplier calls getValue, which builds from that builder.
 */
package unnamed;

public final class ProviderModule2 {
  public final TextFilterState.Builder newBuilder() {
    return new TextFilterState.Builder();
  }

  public final ValueSource createProvider(Dependency3 dependency, TextFilterState.Builder builder) {
    dependency.getClass();
    builder.getClass();
    builder.setValue(new CacheKeys.CacheKeyPair(Video2.class, ""));
    // The lambda captures the builder itself rather than a built snapshot.
    return new LazyValue(dependency.source(), () -> getValue(builder));
  }

  public static Object getValue(TextFilterState.Builder builder) {
    Object value = builder.build();
    return value;
  }
}
