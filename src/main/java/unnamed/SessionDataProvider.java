/*
 * Builds a new ItemHolder on each get from a session, session data, a result and a string taken
 * from four injected providers.
 */
package unnamed;

public final class SessionDataProvider implements KeySetProvider {

  public final Provider2 sessionProvider;
  public final Provider2 dataProvider;
  public final Provider2 contextProvider;
  public final Provider2 stringProvider;

  public SessionDataProvider(
    Provider2 sessionProvider,
    Provider2 dataProvider,
    Provider2 contextProvider,
    Provider2 stringProvider
  ) {
    this.sessionProvider = sessionProvider;
    this.dataProvider = dataProvider;
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public final Object get() {
    // contextProvider is cast to ResultProvider and read through getResult rather than get, so the
    // injected provider must implement that type or this throws ClassCastException.
    return new ItemHolder((Session) sessionProvider.get(), (SessionData) dataProvider.get(), ((ResultProvider) contextProvider).getResult(), (String) stringProvider.get());
  }
}
