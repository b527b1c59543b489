/*
 * Passes each EventListener2 event on to the listeners in the set that ListenerRegistry holds.
 */
package unnamed;

import java.util.Set;

public final class ObserverSet extends ListenerRegistry implements EventListener2 {
  public ObserverSet(Set set) {
    super(set);
  }

  @Override
  public final void dispatchComplete() {
    notifyListeners(listener -> ((EventListener2) listener).dispatchComplete());
  }

  /**
   * Only dispose is synchronized, so concurrent dispose calls on one instance run one at a time.
   */
  @Override
  public final synchronized void dispatchDispose() {
    notifyListeners(listener -> ((EventListener2) listener).dispatchDispose());
  }

  @Override
  public final void emit(RewardAmount rewardAmount) {
    // A reward is passed as a RewardEvent object rather than a lambda.
    notifyListeners(new RewardEvent(rewardAmount));
  }
}
