/*
 * Turns RecyclerView scroll callbacks into visibility events for a set of views. Each onScrolled
 * call pushes a direction into scrollDirectionSubject. The constructor's pipeline pairs that
 * direction with measurements of every tracked view and expands and converts each pair on the
 * compute scheduler. It then returns to the main scheduler, checks the pair and republishes its
 * event on viewEvents. Scroll state changes go separately into a BehaviorSubject that starts at 0.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewVisibilityTracker extends RecyclerView.OnScrollListener implements ViewRecycledListener {
   public final Rect visibleRect = new Rect();
   public final PublishSubject viewEvents;
   public final BehaviorSubject scrollStateSubject;
   /**
    * Keys are held weakly, so an entry goes away when its view is garbage-collected, as well as
    * through untrackView.
    */
   public final Map trackedViews;
   public final PublishSubject scrollDirectionSubject;

   public ViewVisibilityTracker(io.reactivex.Scheduler computeScheduler, io.reactivex.Scheduler mainScheduler) {
      computeScheduler.getClass();
      mainScheduler.getClass();
      PublishSubject events = PublishSubject.create();

      events.getClass();
      this.viewEvents = events;
      BehaviorSubject scrollState = BehaviorSubject.createDefault(0);

      scrollState.getClass();
      this.scrollStateSubject = scrollState;
      this.trackedViews = new WeakHashMap();
      PublishSubject directions = PublishSubject.create();

      directions.getClass();
      this.scrollDirectionSubject = directions;

      // Every scroll direction is paired with each tracked view and turned into visibility events
      Function1 toPairs = direction -> pairWithViews(this, (ScrollDirection) direction);
      // map runs before observeOn, so pairWithViews and the view measurements in collectViewInfos
      // run on the thread that called onScrolled; only the later stages move to computeScheduler.
      Observable pairs = this.scrollDirectionSubject.map(item -> invokeAsList(toPairs, item)).observeOn(computeScheduler);
      Function1 flatten = list -> asIterable((List) list);
      Observable flattened = pairs.flatMapIterable(item -> invokeAsIterable(flatten, item));
      Function1 toSource = pair -> toVisibilitySource(this, (Pair) pair);
      // observeOn(mainScheduler) comes after flatMap, so the doOnNext check and the final map to
      // events run on the main scheduler.
      Observable visibility = flattened.flatMap(item -> invokeAsSource(toSource, item)).observeOn(mainScheduler);
      Function1 check = pair -> checkView((Pair) pair);
      Observable checked = visibility.doOnNext(item -> invokeConsumer(check, item));
      Function1 toEvent = pair -> toVisibilityEvent((Pair) pair);
      checked.map(item -> invokeAsEvent(toEvent, item)).subscribe(this.viewEvents);
   }

   /**
    * Like invokeAsEvent, invokeAsSource and invokeAsList, rejects a null input through getClass
    * and casts the Function1 result to the type the next stage expects.
    */
   public static Iterable invokeAsIterable(Function1 function, Object value) {
      value.getClass();
      return (Iterable) function.invoke(value);
   }

   public static Iterable asIterable(List list) {
      list.getClass();
      return (Iterable) list;
   }

   /**
    * Treats the pair's first component as a weak reference. When it is present, its referent must
    * still be reachable; otherwise checkNotNull throws, and that reaches the pipeline as an error.
    */
   public static Unit checkView(Pair pair) {
      Reference reference = (WeakReference) pair.component1();
      ViewVisibilityEvent event = (ViewVisibilityEvent) pair.component2();
      if (reference != null) {
         kotlin.jvm.internal.Intrinsics.checkNotNull(reference.get());
      }
      return Unit.INSTANCE;
   }

   public static ViewVisibilityEvent toVisibilityEvent(Pair pair) {
      pair.getClass();
      return (ViewVisibilityEvent) pair.component2();
   }

   public static void invokeConsumer(Function1 function, Object value) {
      function.invoke(value);
   }

   public static ViewVisibilityEvent invokeAsEvent(Function1 function, Object value) {
      value.getClass();
      return (ViewVisibilityEvent) function.invoke(value);
   }

   public static ObservableSource invokeAsSource(Function1 function, Object value) {
      value.getClass();
      return (ObservableSource) function.invoke(value);
   }

   /**
    * Builds one pair per item from collectViewInfos, each carrying the same direction, so with
    * three tracked views a single scroll step yields three pairs.
    */
   public static List pairWithViews(ViewVisibilityTracker tracker, ScrollDirection direction) {
      direction.getClass();
      Iterable viewInfos = (Iterable) tracker.collectViewInfos();
      ArrayList pairs = new ArrayList(CollectionUtils.sizeOf(viewInfos, 10));
      for (PipelineViewData viewData : (Iterable<PipelineViewData>) viewInfos) {
         pairs.add(PairFactory.create(direction, viewData));
      }
      return pairs;
   }

   public static ObservableSource toVisibilitySource(ViewVisibilityTracker tracker, Pair pair) {
      pair.getClass();
      Object first = pair.getFirst();
      first.getClass();
      ScrollDirection direction = (ScrollDirection) first;
      PipelineViewData viewData = (PipelineViewData) pair.getSecond();
      tracker.visibleFraction(viewData);
      viewData.getData();
      throw null;
   }

   public static List invokeAsList(Function1 function, Object value) {
      value.getClass();
      return (List) function.invoke(value);
   }

   @Override
   public void untrackView(View view) {
      view.getClass();
      this.trackedViews.remove(view);
   }

   /**
    * Sorts the tracked entries with ViewEntryComparator, then records each view's full height and
    * current visible height; the first PipelineViewData argument is null for every entry.
    */
   public final List collectViewInfos() {
      Iterable entries = (Iterable) kotlin.collections.CollectionsKt.sortedWith(
              (Iterable) this.trackedViews.entrySet(),
              new ViewEntryComparator());
      ArrayList viewInfos = new ArrayList(CollectionUtils.sizeOf(entries, 10));

      for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
         View view = (View) entry.getKey();
         kotlin.jvm.internal.Intrinsics.checkNotNull(entry.getValue());
         viewInfos.add(new PipelineViewData(null, view.getHeight(), this.visibleHeight(view)));
      }

      return viewInfos;
   }

   /**
    * Returns 0 for a detached view, a zero-height view, or one that getGlobalVisibleRect reports
    * as not visible. Otherwise it returns the height of the on-screen part, written into the
    * shared visibleRect.
    */
   public final int visibleHeight(View view) {
      if (view.isAttachedToWindow()
              && view.getHeight() != 0
              && view.getGlobalVisibleRect(this.visibleRect)) {
         return this.visibleRect.height();
      } else {
         return 0;
      }
   }

   /**
    * Divides visible height by full height, so 50 of 200 pixels gives 0.25; a height of 0 or less
    * gives 0 instead of dividing.
    */
   public final float visibleFraction(PipelineViewData viewInfo) {
      float fraction;
      if (viewInfo.getHeight() > 0) {
         fraction = (float) viewInfo.getVisibleHeight() / viewInfo.getHeight();
      } else {
         fraction = 0.0F;
      }

      return fraction;
   }

   @Override
   public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      recyclerView.getClass();
      super.onScrollStateChanged(recyclerView, newState);
      // The BehaviorSubject keeps the newest state, so a later subscriber receives it at once;
      // before any change, that state is 0.
      this.scrollStateSubject.onNext(newState);
   }

   @Override
   public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      recyclerView.getClass();
      ScrollDirection direction;
      // A dy of 0 is reported as DOWN; only a negative dy gives UP.
      if (dy >= 0) {
         direction = ScrollDirection.DOWN;
      } else {
         direction = ScrollDirection.UP;
      }

      this.scrollDirectionSubject.onNext(direction);
   }
}
