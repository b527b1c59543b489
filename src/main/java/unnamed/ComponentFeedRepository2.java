/*
 * Loads feed components from ComponentFeedApi and turns each response into a ComponentFeed.
 * observe requests one content page using the model's cursor, page size and ids, while
 * observeUpdates calls the feed endpoint with an optional entry id. Both pass the resulting Single
 * through toObservable, which first hands the response's associated data to the response handler
 * and then builds the feed with buildFeed. buildFeed maps every component through mapComponent and
 * passes the result to mergeTakeover, which can fold the first two leads into one styled
 * container. find loads placeholders using the same api, handler and cache flag.
 */
package unnamed;

import com.evtetec.api.unison.component.ComponentFeedApi;
import com.evtetec.api.unison.component.ComponentFeedResponse;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class ComponentFeedRepository2 implements ContentRepository {
   public final ComponentFeedApi api;
   public final Formatter2 paramMapper;
   public final CompletableRegistry responseHandler;
   /**
    * Passed unchanged to PlaceholderLoader in find and read nowhere else in this class.
    */
   public final boolean cacheEnabled;

   public ComponentFeedRepository2(ComponentFeedApi api, Formatter2 paramMapper, CompletableRegistry responseHandler, boolean cacheEnabled) {
      super();
      // Each getClass call throws NullPointerException on a null dependency, so a constructed
      // repository never holds a null api, mapper or handler.
      api.getClass();
      paramMapper.getClass();
      responseHandler.getClass();
      this.api = api;
      this.paramMapper = paramMapper;
      this.responseHandler = responseHandler;
      this.cacheEnabled = cacheEnabled;
   }

   /**
    * Applies the page builder to a response; a null response throws NullPointerException before
    * the builder runs.
    */
   public static ComponentFeed invokeBuilder(Function1 buildPage, Object response) {
      response.getClass();
      return (ComponentFeed) buildPage.invoke(response);
   }

   /**
    * Components go through mapComponent, a null preceding list becomes an empty list, and the
    * mapped feed then goes through mergeTakeover.
    */
   public static ComponentFeed buildFeed(ComponentFeedRepository2 repository, List preceding, ComponentFeedResponse response) {
      response.getClass();
      return repository.mergeTakeover(
         ComponentMapper.componentFeedSectionDefaults(
            response,
            null,
            (component, index, leads) -> mapComponent((Component) component, (Integer) index, (List) leads),
            "",
            null,
            null,
            preceding == null ? CollectionsKt.emptyList() : preceding,
            25,
            null
         )
      );
   }

   /**
    * Returns the Completable that merges the response's associated data into the response handler;
    * toObservable chains it onto each response.
    */
   public static Completable storeResponse(ComponentFeedRepository2 repository, ComponentFeedResponse response) {
      response.getClass();
      return repository.responseHandler.mergeHandlers(response.getAssociated());
   }

   /**
    * Rejects a null component or a null preceding list with NullPointerException, then delegates
    * to FeedComponentMapper.
    */
   public static final FeedLead mapComponent(Component component, int index, List preceding) {
      component.getClass();
      preceding.getClass();
      return FeedComponentMapper.mapComponent(component, index, preceding);
   }

   @Override
   public Maybe find(FeedLead placeholder) {
      placeholder.getClass();
      return PlaceholderLoader.loadPlaceholders$default(placeholder, this.api, this.responseHandler, this.cacheEnabled, null, 16, null);
   }

   @Override
   public Observable observe(ComponentModel model) {
      model.getClass();
      DataSource4 source = model.getDataSource();
      // A download source is passed to CoroutineErrors.notImplemented and returns null. An
      // unsupported source gives an error Observable whose message names the source.
      if (source instanceof DataSource4.DownloadSource) {
         CoroutineErrors.notImplemented("This Repository doesn't support Downloads");
         return null;
      } else if (source instanceof DataSource4.FeedSource) {
         ModelConfig config = model.getConfig();
         config.getClass();
         // The cast assumes that a feed-source model carries PageParams config; any other config
         // type throws ClassCastException.
         ModelConfig.PageParams params = (ModelConfig.PageParams) config;
         ComponentFeedApi feedApi = this.api;
         String path = ((DataSource4.FeedSource) source).getPath();
         String cursor = params.getCursor();
         Integer pageSize = params.getPageSize();
         // Query parameters are flattened through paramMapper into an ordered map, and a missing
         // sort sends a null sort value.
         Map queryParams = this.toParamMap(model.getQueryParams());
         SortOption2 sort = model.getSort();
         String sortValue = sort != null ? sort.getValue() : null;
         Map emptyParams = MapUtils2.emptyMap();
         // The page ids are joined into one parameter by PlaceholderLoader.joinParam before the
         // request is built.
         return this.toObservable(
            feedApi.contentPage(path, cursor, pageSize, queryParams, sortValue, emptyParams, PlaceholderLoader.joinParam(params.getIds()), model.getExtraParams()), model.getPreceding()
         );
      } else if (source instanceof DataSource4.UnsupportedSource) {
         return RxErrors.observableError("Unsupported DataSource: " + source);
      } else {
         Unreachable.noBranchMatched();
         return null;
      }
   }

   @Override
   public Observable observeUpdates(ComponentModel model) {
      model.getClass();
      DataSource4 source = model.getDataSource();
      if (source instanceof DataSource4.DownloadSource) {
         CoroutineErrors.notImplemented("This Repository doesn't support Downloads");
         return null;
      } else if (source instanceof DataSource4.FeedSource) {
         ComponentFeedApi feedApi = this.api;
         String path = ((DataSource4.FeedSource) source).getPath();
         Map queryParams = this.toParamMap(model.getQueryParams());
         SortOption2 sort = model.getSort();
         String sortValue = sort != null ? sort.getValue() : null;
         Map emptyParams = MapUtils2.emptyMap();
         ModelConfig config = model.getConfig();
         // The config must be EntryIdParams here; its entry-id map is combined with the model's
         // extra parameters through MapUtils2.plus.
         config.getClass();
         return this.toObservable(
            feedApi.feed(
               path, queryParams, sortValue, emptyParams, null, MapUtils2.plus(this.entryIdParams((ModelConfig.EntryIdParams) config), model.getExtraParams())
            ),
            model.getPreceding()
         );
      } else if (source instanceof DataSource4.UnsupportedSource) {
         // Here an unsupported source is not an error. The model's own components are emitted as a
         // single feed with no lead, no page info, no sort option, empty filter and view-option
         // lists, and a new ActionBarItem.
         Observable observable = Observable.just(new ComponentFeed(null, ((DataSource4.UnsupportedSource) source).getComponents(), null, "", CollectionsKt.emptyList(), null, CollectionsKt.emptyList(), new ActionBarItem()));
         observable.getClass();
         return observable;
      } else {
         Unreachable.noBranchMatched();
         return null;
      }
   }

   public final Observable toObservable(Single single, List preceding) {
      // Each response first goes through storeResponse. The emission is then mapped to a
      // ComponentFeed using the caller's preceding list, and the Single is turned into an
      // Observable.
      Single cached = SingleFlatMaps.flatMapSingle(single, response -> storeResponse(this, (ComponentFeedResponse) response));
      Function1 buildPageFunction = response -> buildFeed(this, preceding, (ComponentFeedResponse) response);
      Observable observable = cached.map(response -> invokeBuilder(buildPageFunction, response)).toObservable();
      observable.getClass();
      return observable;
   }

   public final Map toParamMap(List params) {
      // LinkedHashMap keeps the mapper's order. For entries [(a,1),(b,2),(a,3)] the map is {a=3,
      // b=2}: the later value wins and keeps the first position.
      Sequence entries = this.paramMapper.formatSequence(params);
      Map map = new LinkedHashMap<>();

      for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
         MappedEntry entry = (MappedEntry) iterator.next();
         map.put(entry.getKey(), entry.getValue());
      }

      return map;
   }

   public final Map entryIdParams(ModelConfig.EntryIdParams params) {
      Map map = null;
      String entryId = params.getEntryId();
      if (entryId != null) {
         // For entry id E the map is {entry-id=E}; a null id gives an empty map, so no parameter
         // is added to the request.
         map = MapsKt.mapOf(TuplesKt.to("entry-id", entryId));
      }

      return map == null ? MapUtils2.emptyMap() : map;
   }

   public final ComponentFeed mergeTakeover(ComponentFeed feed) {
      // Feeds with fewer than two leads, including empty feeds, are returned unchanged.
      if (feed.getData().size() < 2) {
         return feed;
      } else {
         List leading = CollectionsKt.take((Iterable) feed.getData(), 2);
         String themeId = ContainerDecorator.getThemeId((FeedLead) leading.get(1));
         // A takeover needs all four conditions: the first lead is breaking news, the second is a
         // cluster container, the second is marked as a takeover, and it has a theme id. Otherwise
         // the feed is returned as is.
         if (((FeedLead) leading.get(0)).detail() instanceof AbcBreakingNewsComponentDetail
            && ((FeedLead) leading.get(1)).detail() instanceof AdaptiveCardModel.Element2.ClusterContainer
            && ContainerDecorator.isTakeover((FeedLead) leading.get(1))
            && themeId != null) {
            Iterable leads = (Iterable) leading;
            // Both leading items get the child style before they are nested.
            ArrayList styledLeads = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(leads, 10));

            for (FeedLead lead : (Iterable<FeedLead>) leads) {
               styledLeads.add(this.applyTakeoverStyle(lead));
            }

            // The combined lead reuses the second lead's detail id, lays its two children out
            // vertically, and is tagged with the parent style followed by the theme id.
            FeedLead.StandardLead takeoverLead = new FeedLead.StandardLead(
               new AdaptiveCardModel.Element2.ClusterContainer(
                  ((FeedLead) leading.get(1)).detail().getId(),
                  styledLeads,
                  null,
                  null,
                  new PrismContentConfiguration(new LayoutConfig.Linear(LayoutConfig.LayoutDirection2.VERTICAL), null),
                  null,
                  CollectionsKt.plus((Collection) Lists.singletonList("style:takeoverParent"), themeId),
                  MapsKt.emptyMap(),
                  null,
                  ComponentContent.ImageSourceNone.INSTANCE
               ),
               MapsKt.emptyMap(),
               MapsKt.emptyMap()
            );
            List remaining = CollectionsKt.drop((Iterable) feed.getData(), 2);
            // Example: leads [news, cluster, A, B] become [takeover(news', cluster'), A, B], and
            // every other feed field is copied over unchanged.
            return new ComponentFeed(feed.getLead(), CollectionsKt.plus((Collection) Lists.singletonList(takeoverLead), (Iterable) remaining), feed.getPageInfo(), feed.getTitle(), feed.getSelectedFilters(), feed.getSelectedSortOption(), feed.getSelectedViewOptions(), feed.getActionBarItem());
         } else {
            return feed;
         }
      }
   }

   public final FeedLead applyTakeoverStyle(FeedLead item) {
      // Leads other than StandardLead are returned as they are.
      if (!(item instanceof FeedLead.StandardLead)) {
         return item;
      }

      FeedLead.StandardLead lead = (FeedLead.StandardLead) item;
      // Only breaking-news and cluster details are rebuilt, with the child style tag appended to
      // their tags. Any other detail is kept but is still wrapped in a new StandardLead.
      AdaptiveCardModel.Element2 detail = lead.getDetail();
      if (detail instanceof AbcBreakingNewsComponentDetail) {
         AbcBreakingNewsComponentDetail news = (AbcBreakingNewsComponentDetail) detail;
         detail = new AbcBreakingNewsComponentDetail(
            news.getId(),
            news.getBadge(),
            news.getPrimaryText(),
            news.getInline(),
            news.getTimestamp(),
            news.getInterestTag(),
            news.getTapAction(),
            CollectionsKt.plus((Collection) lead.detail().getTags(), "style:takeoverChild"),
            news.getContext(),
            news.getUpdates()
         );
      } else if (detail instanceof AdaptiveCardModel.Element2.ClusterContainer) {
         AdaptiveCardModel.Element2.ClusterContainer container = (AdaptiveCardModel.Element2.ClusterContainer) detail;
         detail = new AdaptiveCardModel.Element2.ClusterContainer(
            String.valueOf(lead.hashCode()),
            container.getChildren(),
            container.getHeader(),
            container.getFooter(),
            container.getPrismConfig(),
            container.getTitle(),
            CollectionsKt.plus((Collection) lead.detail().getTags(), "style:takeoverChild"),
            container.getContext(),
            container.getUpdates(),
            container.getContent()
         );
      }

      return new FeedLead.StandardLead(detail, lead.getPersonalization(), lead.getAssociatedData());
   }
}
