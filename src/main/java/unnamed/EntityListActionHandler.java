/*
 * Turns selection actions into streams of list states. dispatch routes each SelectionEvent
 * subtype: cancel and retry reload entities, reset emits CancelledState, clear emits IdleState,
 * save stores the selected items through the repository, and update rebuilds the items through the
 * selector. Load and save failures are turned into a final state, so those streams complete
 * instead of erroring. Progress is reported as events on the courier. After a save or reset, a
 * seen flag is set in shared preferences.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.SharedPreferences;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EntityListActionHandler implements ObservableSource3 {
   public final EntityRepository repository;
   public final PreferenceProvider preferences;
   public final ItemSelector selector;
   public final Courier courier;

   public EntityListActionHandler(EntityRepository repository, PreferenceProvider preferences, ItemSelector selector, Courier courier) {
      this.repository = repository;
      this.preferences = preferences;
      this.selector = selector;
      this.courier = courier;
   }

   /**
    * The error itself is dropped; any load failure shows as the failed state, as an empty load does.
    */
   public static EntityListState resetOnError(Throwable error) {
      return EntityListState.FailedState.INSTANCE;
   }

   /**
    * These static helpers let the Rx callbacks below call a Kotlin Function1 and cast its result
    * to EntityListState.
    */
   public static void invokeOnRefreshSubscribe(Function1 function, Object value) {
      function.invoke(value);
   }

   public static EntityListState applyLoadError(Function1 function, Object value) {
      return (EntityListState) function.invoke(value);
   }

   public static void invokeOnSaveSubscribe(Function1 function, Object value) {
      function.invoke(value);
   }

   /**
    * This runs from the repository save's own doOnComplete, and onSaveFinished runs from the outer
    * one, so a successful save calls markSeen twice.
    */
   public static void onSaveComplete(EntityListActionHandler handler) {
      handler.markSeen();
   }

   public static EntityListState toInitializeOrIdle(EntityResult result) {
      // An empty result gives FailedState (as a failed load does), never an Initialize with an
      // empty list.
      if (result.getEntities().isEmpty()) {
         return EntityListState.FailedState.INSTANCE;
      }
      return new EntityListState.Initialize(result.getEntities());
   }

   public static EntityListState toDismissedOnError(Throwable error) {
      return EntityListState.DismissedState.INSTANCE;
   }

   /**
    * This is chained before onErrorReturn, so EntitiesLoadedEvent is sent only when the load
    * succeeds.
    */
   public static void onLoadComplete(EntityListActionHandler handler) {
      handler.courier.send(EntitiesLoadedEvent.INSTANCE);
   }

   public static void onSaveFinished(EntityListActionHandler handler) {
      handler.markSeen();
   }

   public static void invokeOnNext(Function1 function, Object value) {
      function.invoke(value);
   }

   public static EntityListState applySaveError(Function1 function, Object value) {
      return (EntityListState) function.invoke(value);
   }

   /**
    * This sends SavingStartedEvent when saveSelection's stream is subscribed.
    */
   public static Unit onSubscribeLoading(EntityListActionHandler handler, Disposable disposable) {
      handler.courier.send(SavingStartedEvent.INSTANCE);
      return Unit.INSTANCE;
   }

   public static Unit onNextSaveAndReturn(EntityListActionHandler handler, EntityListState state) {
      handler.markSeen();
      return Unit.INSTANCE;
   }

   public static EntityListState applyLoadResult(Function1 function, Object value) {
      return (EntityListState) function.invoke(value);
   }

   /**
    * This sends ResetStartedEvent when emitState's stream is subscribed.
    */
   public static Unit onSubscribeRefreshing(EntityListActionHandler handler, Disposable disposable) {
      handler.courier.send(ResetStartedEvent.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public Observable observe(ActionEvent action) {
      return this.dispatch((SelectionEvent)action);
   }

   /**
    * Any other SelectionEvent subtype reaches Unreachable.fail().
    */
   public Observable dispatch(SelectionEvent action) {
      if (action instanceof SelectionEvent.CancelSelection) {
         // This event is sent when dispatch runs, before the returned reload stream is subscribed.
         this.courier.send(SelectionCancelledEvent.INSTANCE);
         return loadEntities();
      } else if (action instanceof SelectionEvent.ResetSelection) {
         return emitState(EntityListState.CancelledState.INSTANCE);
      } else if (action instanceof SelectionEvent.RetryLoad) {
         return loadEntities();
      } else if (action instanceof SelectionEvent.ClearSelection) {
         return RxConversions.toObservable(EntityListState.IdleState.INSTANCE);
      } else if (action instanceof SelectionEvent.SaveSelection) {
         return saveSelection(
            ((SelectionEvent.SaveSelection) action).getEntityItems(),
            ((SelectionEvent.SaveSelection) action).getSelectedEntityItems()
         );
      } else if (!(action instanceof SelectionEvent.UpdateSelected)) {
         Unreachable.fail();
         return null;
      } else {
         return emitUpdate(
            computeSelection(
               ((SelectionEvent.UpdateSelected) action).getEntityItems(),
               ((SelectionEvent.UpdateSelected) action).getSelectedEntityItems()
            )
         );
      }
   }

   /**
    * A successful load emits RefreshState and then one result state. For example, entities [a, b]
    * give RefreshState followed by Initialize([a, b]).
    */
   public final Observable loadEntities() {
      Single single = this.repository.load();
      Function1 function = it -> toInitializeOrIdle((EntityResult) it);
      Observable observable = single.map(it -> applyLoadResult(function, it))
         .toObservable()
         .startWith(EntityListState.RefreshState.INSTANCE)
         .doOnComplete(() -> onLoadComplete(this));
      Function1 errorFunction = it -> resetOnError((Throwable) it);
      // A failed load emits FailedState and then completes instead of erroring.
      return observable.onErrorReturn(it -> applyLoadError(errorFunction, it));
   }

   /**
    * The flag is written under seenKey(). apply() commits the edit to memory at once and writes it
    * to disk in the background.
    */
   public final void markSeen() {
      SharedPreferences.Editor editor = this.preferences.sharedPreferences().edit();
      editor.putBoolean(this.preferences.seenKey(), true);
      editor.apply();
   }

   /**
    * selected holds Integer positions into items. For items [x, y, z] and selected {0, 2},
    * findContentType runs on x and z only, and any null result is left out of what is saved.
    */
   public final Observable saveSelection(List items, Set selected) {
      java.util.List content = new ArrayList();
      int index = 0;

      for (Object item : items) {
         // guards against index overflow
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
         }

         ComponentContent.CacheKeyPair res;
         if (selected.contains(index)) {
            res = ContentUtilsKt.findContentType((FeedLead)item);
         } else {
            res = null;
         }

         if (res != null) {
            content.add(res);
         }

         ++index;
      }

      Completable completable = this.repository
         .save(content)
         .doOnComplete(() -> onSaveComplete(this));
      Function1 function = it -> onSubscribeLoading(this, (Disposable) it);
      // SavingStartedEvent is sent on subscribe, before the save runs. ResetState follows
      // only after the save completes.
      Observable observable = completable
         .doOnSubscribe(it -> invokeOnSaveSubscribe(function, it))
         .doOnComplete(() -> onSaveFinished(this))
         .andThen(Observable.just(EntityListState.ResetState.INSTANCE));
      // A save failure emits DismissedState and completes; SavingStartedEvent has already been
      // sent by then.
      Function1 errorFunction = it -> toDismissedOnError((Throwable) it);
      return observable.onErrorReturn(it -> applySaveError(errorFunction, it));
   }

   /**
    * The single state is emitted after ResetStartedEvent is sent, and markSeen runs when it is
    * emitted.
    */
   public final Observable emitState(EntityListState state) {
      Single single = Single.just(state);
      Function1 function = it -> onSubscribeRefreshing(this, (Disposable) it);
      Observable observable = single
         .doOnSubscribe(it -> invokeOnRefreshSubscribe(function, it))
         .toObservable();
      Function1 nextFunction = it -> onNextSaveAndReturn(this, (EntityListState) it);
      return observable.doOnNext(it -> invokeOnNext(nextFunction, it));
   }

   /**
    * Each item is passed to the selector with a one-element state list. For items [a, b] and
    * selected {1}, a gets the UNSELECTED state and b gets SELECTED. Null results are dropped, and
    * the same selected set is paired with the new list.
    */
   public final Pair computeSelection(List items, Set selected) {
      java.util.List content = new ArrayList();
      int index = 0;

      for (Object item : items) {
         // guards against index overflow
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
         }

         FeedLead selectedItem = this.selector.select((FeedLead)item, this.selectionStates(selected.contains(index)));
         if (selectedItem != null) {
            content.add(selectedItem);
         }

         ++index;
      }

      return PairFactory.of(content, selected);
   }

   /**
    * The pair from computeSelection becomes a single UpdateSelected emission: the first element is
    * the item list and the second is the selected set.
    */
   public final Observable emitUpdate(Pair selection) {
      return RxConversions.toObservable(
         new EntityListState.UpdateSelected((List)selection.getFirst(), (Set)selection.getSecond())
      );
   }

   public final List selectionStates(boolean isSelected) {
      return isSelected ? Lists.singletonList(SelectionState.SELECTED.getState()) : Lists.singletonList(SelectionState.UNSELECTED.getState());
   }
}
