/*
 * Factory that reads the UI action from a RequestSource on every get() and checks it with
 * Preconditions3.checkNotNull; create and provideUiAction are the static entry points.
 */
package unnamed;

public final class UiActionProvider implements Factory2 {
  public final RequestSource source;

  public UiActionProvider(RequestSource source) {
    this.source = source;
  }

  @Override
  public UiAction2 get() {
    return provideUiAction(source);
  }

  public static UiActionProvider create(RequestSource source) {
    return new UiActionProvider(source);
  }

  public static UiAction2 provideUiAction(RequestSource instance) {
    return Preconditions3.checkNotNull(instance.getUiAction());
  }
}
