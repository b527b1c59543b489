/*
 * Supplies the parts of an entity search screen. These are an event stream that turns activity
 * results into dismiss actions, readers for fragment arguments, a default state, feature-context
 * builders and action factories. Most methods construct or read values without keeping state.
 * observeSearchEvents chains the static helpers through RxJava filter and flatMap.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function1;

public final class SearchEntityModule extends ModuleComponent implements ObservableModule {
   public static boolean isSearchRequest(ActivityResult result) {
      // Only results that carry exactly this request code count as search results.
      return result.getRequestCode() == 8151;
   }

   public static Object buildEntity(DefaultFeatureContext.Builder entityBuilder) {
      return entityBuilder.build();
   }

   public static boolean testPredicate(Function1 predicate, Object value) {
      // The predicate's result is unboxed here, so a null return would throw NullPointerException.
      return (Boolean)predicate.invoke(value);
   }

   public static ObservableSource applyMapper(Function1 mapper, Object value) {
      return (ObservableSource)mapper.invoke(value);
   }

   public static ObservableSource mapSearchResult(ActivityResult result) {
      // Any other result code, such as RESULT_CANCELED, yields an empty source, so nothing is
      // emitted.
      if (result.getResultCode() == Activity.RESULT_OK) {
         return Observable.just(Dependency.Dismiss.INSTANCE);
      }

      return Observable.empty();
   }

   public final Observable observeSearchEvents(EventBus eventBus) {
      Observable results = eventBus.observe(ActivityResult.class);
      Function1 predicate = value -> isSearchRequest((ActivityResult)value);
      Observable filtered = results.filter(value -> testPredicate(predicate, value));
      Function1 mapper = value -> mapSearchResult((ActivityResult)value);
      // flatMap merges the Dismiss emitted for each accepted OK result into one stream; the filter
      // has already dropped every other event.
      return filtered.flatMap(value -> applyMapper(mapper, value));
   }

   public final EntityState createDefaultState() {
      // Starts in a loading paging state, with the other arguments given as null, false or 0.
      return new EntityState(null, null, null, null, new PagingState.Loading(true), null, null, false, false, 0, null, false, 4079, null);
   }

   public final DefaultFeatureContext.Builder newEntityBuilder() {
      return (new DefaultFeatureContext.Builder()).setPageName("entity").setContentType("entity").setContentId("not applicable");
   }

   public final Courier withLazyEntity(Courier courier, DefaultFeatureContext.Builder entityBuilder) {
      // The lambda captures the builder, so build() runs only when the lazy value calls it, and it
      // sees any changes made to the builder before then.
      return new LazyValue(courier, () -> buildEntity(entityBuilder));
   }

   public final String getSelectedSearchId(Bundle bundle) {
      String searchId = bundle.getString("com.evtetec.search.libsearch.EntityFragment.ARGUMENT_SELECTED_SEARCH_ID");
      // A missing id fails the check.
      if (searchId != null) {
         return searchId;
      }

      Preconditions6.fail("Missing attribute: com.evtetec.search.libsearch.EntityFragment.ARGUMENT_SELECTED_SEARCH_ID");
      return null;
   }

   public final EventListener4 createDelegate(UriHandlerChain dialogHandlerRegistry) {
      return new ActionEventHandler(dialogHandlerRegistry);
   }

   public final Dependency createFilterItem(String id) {
      return new Dependency.RefreshAll(id, null, null, 6, null);
   }

   public final boolean isTopic(Bundle bundle) {
      // Bundle.getBoolean returns false when the key is absent, so a missing argument means the
      // entity is not a topic.
      return bundle.getBoolean("com.evtetec.search.libsearch.EntityFragment.ARGUMENT_IS_TOPIC");
   }

   public final Dependency getInitialState() {
      return Dependency.Retry.INSTANCE;
   }

   public final Dependency.Navigate createNavigateAction(String link) {
      return new Dependency.Navigate(link, null, null, 6, null);
   }

   public final Observable createObservable(EventBus eventBus) {
      return eventBus.observe(ScrollEvent.class);
   }

   public final EntityHeaderModel createHeaderModel() {
      return new EntityHeaderModel();
   }

   public final int getVerticalSpacing(DeviceInput deviceInput) {
      // The spacing comes from a dimension resource that has already been converted to pixels.
      return deviceInput.getDimensionPixelSize(Dimens2.vertical_decoration_space);
   }
}
