package unnamed;

import java.util.Set;

/** Forwards each callback to every registered listener. */
public final class CallbackBroadcaster extends ListenerRegistry implements ResultListener8 {

  /**
   * Constructs a new instance.
   *
   * @param listenerIterable listeners to notify.
   */
  public CallbackBroadcaster(Set listenerIterable) {
    super(listenerIterable);
  }

  @Override
  public final void onEvent(AdShowFailure result) {
    notifyListeners(new ErrorResultConsumer(result));
  }

  @Override
  public final void onResult(ItemConfig adPresenter) {
    notifyListeners(new ItemConfigConsumer(adPresenter));
  }

  @Override
  public final void onReady() {
    notifyListeners(new ReadyConsumer());
  }
}
