/*
 * Creates a visibility controller when the flag is true, otherwise null; callers must check.
 */
package unnamed;

public final class RequestFactory {
  public final Lifecycle2 createFirst(boolean enabled) {
    return enabled ? new StubVisibilityController() : null;
  }

  public final Lifecycle2 createSecond(boolean enabled) {
    return enabled ? new VisibilityController() : null;
  }
}
