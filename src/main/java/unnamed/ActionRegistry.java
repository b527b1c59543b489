/*
 * Keeps actions in an insertion-ordered map keyed by each action's key, so a later action with the
 * same key replaces an earlier one. The add, remove, clear and getAll methods wrap the matching
 * static helper in a deferred Completable or Single, so the map changes or is read only when the
 * result is subscribed. putAllActions writes at once. All methods share the one public map.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** In-memory data store for actions. */
public final class ActionRegistry implements ActionStore {

  /**
   * Maps each action key to its action; a repeated key keeps its first position in iteration order
   * but holds the newer action.
   */
  public final Map entries = new LinkedHashMap<>();

  /**
   * Builds the batch in a separate map first, so within one batch the last action for a key wins.
   * An element that is not an Action throws ClassCastException before entries is touched, and the
   * batch is then merged into entries with a single putAll.
   */
  public final void putAllActions(Iterable actions) {
    Map entries = this.entries;
    // sized for the number of actions, but never below 16
    Map destination = new LinkedHashMap(RangeBounds.atLeast(Maps.mapCapacity(CollectionUtils.collectionSizeOrDefault(actions, 10)), 16));
    for (Object element : actions) {
      destination.put(((Action) element).getKey(), element);
    }
    entries.putAll(destination);
  }

  public ActionRegistry() {
  }

  @Override
  public Completable add(final Action action) {
    // Throws NullPointerException for a null action at call time rather than at subscription.
    action.getClass();
    // The put runs on each subscription, so subscribing twice stores the same action under the
    // same key again, with no further effect.
    Completable completable = Completable.fromAction(() -> {
      addAction(ActionRegistry.this, action);
    });
    completable.getClass();
    return completable;
  }

  public static void addAction(ActionRegistry actionRegistry, Action action2) {
    actionRegistry.entries.put(action2.getKey(), action2);
  }

  @Override
  public Completable remove(final Action action) {
    action.getClass();
    Completable completable = Completable.fromAction(() -> removeAction(ActionRegistry.this, action));
    completable.getClass();
    return completable;
  }

  public static void removeAction(ActionRegistry actionRegistry, Action action2) {
    actionRegistry.entries.remove(action2.getKey());
  }

  @Override
  public Completable clear() {
    Completable completable = Completable.fromAction(() -> clearActions(ActionRegistry.this));
    completable.getClass();
    return completable;
  }

  public static void clearActions(ActionRegistry actionRegistry) {
    actionRegistry.entries.clear();
  }


  @Override
  public Single getAll() {
    // The snapshot reflects the map when the Single is subscribed, not when getAll is called.
    Single singleValue = Single.fromCallable(() -> {
      return snapshotActions(ActionRegistry.this);
    });
    singleValue.getClass();
    return singleValue;
  }

  public static Set snapshotActions(ActionRegistry actionRegistry) {
    // Returns a set containing all stored actions without duplicates.
    return CollectionsKt.toSet(actionRegistry.entries.values());
  }
}
