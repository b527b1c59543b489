package unnamed;

public interface ResourceContextMatcher {
   boolean matches(NetworkSettledResourceContext settledResourceContext);
}
