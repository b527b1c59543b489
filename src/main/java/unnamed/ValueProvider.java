package unnamed;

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
    Checks3.checkNotNull(value);
    return value;
  }

  public final HeldValue getValue() {
    HeldValue value = holder.getCurrent();
    Checks3.checkNotNull(value);
    return value;
  }
}
