/*
 * Each get wraps a fresh Source from the provider, with the fixed SourceKeys.KEY, in a one-element
 * immutable set. It passes the set through ResultChecks.verify before returning it.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class SingletonSetProvider implements KeySetProvider {
  public final ViewPresenterHolder module;

  public final Provider2 provider;

  public SingletonSetProvider(ViewPresenterHolder module, Provider2 provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    Source source = (Source) provider.get();
    SourceKey key = SourceKeys.KEY;
    Set set = Collections.singleton(new KeyedSource(source, key));
    ResultChecks.verify(set);
    return set;
  }
}
