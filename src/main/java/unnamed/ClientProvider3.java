/*
 * Wraps the component currently held in ComponentHolder in a new ComponentWrapper on each get
 * call, after a not-null check.
 */
package unnamed;

public final class ClientProvider3 implements KeySetProvider {
  public final Provider2 source;

  public ClientProvider3(Provider2 source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    SharedComponent component = ComponentHolder.component;
    ProviderChecks.checkNotNull(component);
    return new ComponentWrapper(component);
  }
}
