/*
 * Each accepted object is cast to ResultListener8 and given the stored ItemConfig through
 * onResult.
 */
package unnamed;

public final class ActionNotifier implements Consumer {

  public final ItemConfig config;

  public ActionNotifier(final ItemConfig config) {
    this.config = config;
  }

  @Override
  public final void accept(final Object obj) {
    ((ResultListener8) obj).onResult(config);
  }
}
