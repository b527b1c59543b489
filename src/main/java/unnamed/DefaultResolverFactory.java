/*
 * RequestFactory4 that ignores its config and every createRequest argument, always returning
 * NoopResolver.DEFAULT.
 */
package unnamed;

public final class DefaultResolverFactory implements RequestFactory4 {
  public DefaultResolverFactory(ResolverConfig config) {
  }

  @Override
  public final Resolution createRequest(ResolveRequest request, String word, String fallback) {
    return NoopResolver.DEFAULT;
  }
}
