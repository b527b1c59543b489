/*
 * Returns the holder's current value each time it is asked and rejects null. get and getValue do
 * the same lookup and differ only in declared return type.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Provides the current value of a {@link ValueHolder}.
 */
public final class ValueProvider implements KeySetProvider {

  public final ValueHolder holder;

  public ValueProvider(final ValueHolder valueHolder) {
    this.holder = valueHolder;
  }

  @Override
  public Object get() {
    HeldValue value = holder.getCurrent();
    Preconditions.checkNotNullFromProvides(value);
    return value;
  }

  public final HeldValue getValue() {
    HeldValue value = holder.getCurrent();
    Preconditions.checkNotNullFromProvides(value);
    return value;
  }
}
