/*
 * Analytics handlers for search, filter, facet, sort, module and clear interactions. Each track
 * function turns one event and its context into a call on the EventSink. The matching factory
 * wraps that function in an ActionFactory keyed by the event class and EventSink, and allTrackers
 * collects all seven factories into one set. Filter and sort tracking first collect the context's
 * parameters as a sequence of pairs, then append page_name and event_detail, and finally turn the
 * sequence into a map.
 */
package unnamed;

import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.sequences.Sequence;

public abstract class InteractionsKt {

   public static Unit trackSearch(CompletionEvent event, EventContext2 context, EventSink sink) {
      // The event itself is not read; mask 28 leaves the three trailing optional arguments at
      // their defaults, so only sink and context shape the logged event.
      InteractionTracker.track$default(sink, context, null, null, null, 28, null);
      return Unit.INSTANCE;
   }

   public static Unit trackFilter(FilterEvent event, EventContext2 context, EventSink sink) {
      AnalyticsEvent.EventCategory category = AnalyticsEvent.EventCategory.OTHER;
      Sequence params = AnalyticsParamsKt.collectParams(context);
      // Only the first DefaultFeatureContext in the context supplies the page name; when there is
      // none, pageNameFilter adds nothing.
      Sequence pages = SequencesKt.filter(CollectionsKt.asSequence(context), PageItemFilter.instance);
      Sequence withPage = SequencesKt.plus(params, pageNameFilter((DefaultFeatureContext) SequencesKt.firstOrNull(pages)));
      Sequence options = SequencesKt.filter(CollectionsKt.asSequence((Iterable) event.getItems()), EventItemFilter.instance);
      // event_detail is "filter|" followed by the lowercased labels of the Option items joined by
      // "|", so options "Video" and "Live" give "filter|video|live"; a limit of -1 means the list
      // is never truncated.
      sink.track("filter interaction", category,
            MapUtils2.toMap(SequencesKt.plus(withPage,
            SequencesKt.sequenceOf(PairFactory.of("event_detail",
            "filter|"
            + SequencesKt.joinToString(options, "|", "", "", -1, "...", option -> optionLabel((FilterItem.Option) option)))))));
      return Unit.INSTANCE;
   }

   public static Unit trackContent(ClearEvent event, EventContext2 context, EventSink sink) {
      // A clear event is logged with the same defaults as search completion, without reading the
      // event.
      InteractionTracker.track$default(sink, context, null, null, null, 28, null);
      return Unit.INSTANCE;
   }

   public static Unit trackModule(EntityClicked event, EventContext2 context, EventSink sink) {
      // content_id is always sent, but content_type and event_detail are added only when the event
      // has a type; type "show" gives event_detail "browse:show:".
      Map params = MapUtils2.mutableMapOf(PairFactory.of("content_id", event.getId()));
      String type = event.getType();
      if (type != null) {
         params.put("content_type", type);
         params.put("event_detail", "browse:" + type + ":");
      }

      AnalyticsParamsKt.logEvent(sink, "module interaction", context, params, AnalyticsEvent.EventCategory.OTHER);
      return Unit.INSTANCE;
   }

   public static Unit trackSort(SortEvent event, EventContext2 context, EventSink sink) {
      String key = event.getSelectedSort().getSortCue().getKey();
      // Lowercasing with Locale.ENGLISH keeps the result independent of the device locale, so the
      // key "NEWEST" becomes "newest".
      Locale locale = Locale.ENGLISH;
      String label = key.toLowerCase(locale);
      trackSortInteraction(sink, context, label);
      return Unit.INSTANCE;
   }

   public static Unit trackFacet(FacetEvent event, EventContext2 context, EventSink sink) {
      String text = event.getAction().getLabel();
      Locale locale = Locale.ENGLISH;
      String label = text.toLowerCase(locale);
      Sequence pages = SequencesKt.filter(CollectionsKt.asSequence(context), PageNameFilter.instance);
      DefaultFeatureContext page = (DefaultFeatureContext) SequencesKt.firstOrNull(pages);
      String pageName;
      if (page != null) {
         pageName = page.getPageName();
      } else {
         pageName = null;
      }

      // With no DefaultFeatureContext in the context, the page tag gets an empty name rather than
      // null.
      String name = pageName == null ? "" : pageName;
      PageTagTracker.track(sink, context, new PageTag(label, name));
      return Unit.INSTANCE;
   }

   public static Unit trackSortFromMenu(LoadStartEvent event, EventContext2 context, EventSink sink) {
      String text = event.getSort().getLabel();
      Locale locale = Locale.ENGLISH;
      String label = text.toLowerCase(locale);
      trackSortInteraction(sink, context, label);
      return Unit.INSTANCE;
   }

   public static final Sequence pageNameFilter(DefaultFeatureContext page) {
      Sequence sequence;
      if (page != null) {
         // Page names are lowercased with Locale.ROOT, while labels elsewhere in this class use
         // Locale.ENGLISH.
         String name = page.getPageName().toLowerCase(Locale.ROOT);
         sequence = SequencesKt.sequenceOf(PairFactory.of("page_name", name));
      } else {
         sequence = null;
      }

      // A null page yields an empty sequence, so callers can always append the result without
      // checking for null.
      return sequence == null ? SequencesKt.emptySequence() : sequence;
   }

   public static final ActionFactory moduleTracker() {
      return new ActionFactory(EntityClicked.class, EventSink.class, (event, context, sink) -> trackModule((EntityClicked) event, (EventContext2) context, (EventSink) sink));
   }

   public static final ActionFactory filterTracker() {
      return new ActionFactory(FilterEvent.class, EventSink.class, (event, context, sink) -> trackFilter((FilterEvent) event, (EventContext2) context, (EventSink) sink));
   }

   /**
    * Filter option labels go into the filter event_detail string in lowercase.
    */
   public static final CharSequence optionLabel(FilterItem.Option option) {
      String label = option.getLabel();
      Locale locale = Locale.ENGLISH;
      return label.toLowerCase(locale);
   }

   public static final ActionFactory contentTracker() {
      return new ActionFactory(ClearEvent.class, EventSink.class, (event, context, sink) -> trackContent((ClearEvent) event, (EventContext2) context, (EventSink) sink));
   }

   public static final ActionFactory searchTracker() {
      return new ActionFactory(CompletionEvent.class, EventSink.class, (event, context, sink) -> trackSearch((CompletionEvent) event, (EventContext2) context, (EventSink) sink));
   }

   public static final ActionFactory menuTracker() {
      return new ActionFactory(LoadStartEvent.class, EventSink.class, (event, context, sink) -> trackSortFromMenu((LoadStartEvent) event, (EventContext2) context, (EventSink) sink));
   }

   public static final ActionFactory facetTracker() {
      return new ActionFactory(FacetEvent.class, EventSink.class, (event, context, sink) -> trackFacet((FacetEvent) event, (EventContext2) context, (EventSink) sink));
   }

   public static final ActionFactory sortTracker() {
      return new ActionFactory(SortEvent.class, EventSink.class, (event, context, sink) -> trackSort((SortEvent) event, (EventContext2) context, (EventSink) sink));
   }

   public static final Set allTrackers() {
      return SetUtilsKt.asSet(new ActionFactory[]{searchTracker(), facetTracker(), menuTracker(), filterTracker(), moduleTracker(), sortTracker(), contentTracker()});
   }

   public static final void trackSortInteraction(EventSink sink, EventContext2 context, String detail) {
      AnalyticsEvent.EventCategory category = AnalyticsEvent.EventCategory.OTHER;
      Sequence params = AnalyticsParamsKt.collectParams(context);
      Sequence pages = SequencesKt.filter(CollectionsKt.asSequence(context), SortPageFilter.instance);
      // page_name can appear twice in this sequence: first lowercased from the first
      // DefaultFeatureContext, then from AnalyticsHelper.getPageName, appended last. Which value
      // is sent depends on how MapUtils2.toMap handles the duplicate key.
      sink.track("sort interaction", category,
            MapUtils2.toMap(SequencesKt.plus(SequencesKt.plus(SequencesKt.plus(params, pageNameFilter((DefaultFeatureContext) SequencesKt.firstOrNull(pages))), SequencesKt.sequenceOf(PairFactory.of("event_detail", detail))),
            PairFactory.of("page_name", AnalyticsHelper.getPageName(context)))));
   }
}
