/*
 * Provides a key set by taking a keyset source from the first provider and collecting it with a
 * default scheduler. get reads only the first provider and that scheduler, and it checks the
 * scheduler and the collected set for null before returning.
 */
package unnamed;

import dagger.internal.Preconditions;
import java.util.Set;

public final class SetProvider3 implements KeySetProvider {
  public final KeysetStore source;
  public final Provider2 firstProvider;
  public final Provider2 secondProvider;

  public SetProvider3(
      final KeysetStore source,
      final Provider2 firstProvider,
      final Provider2 secondProvider) {
    this.source = source;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public Set get() {
    KeysetSource set = (KeysetSource) firstProvider.get();
    // The scheduler comes from a static default field, not from an injected provider.
    KeysLoadingScheduler scheduler = Defaults2.defaultScheduler;
    Preconditions.checkNotNullFromProvides(scheduler);
    final Set collected = KeysetStore.collect(set, scheduler);
    Preconditions.checkNotNullFromProvides(collected);
    return collected;
  }
}
