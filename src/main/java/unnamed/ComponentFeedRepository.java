/*
 * Serves component feeds. Plain reads and observation go to a delegate repository, while update
 * streams are fetched from the component feed API, and only for feed sources. For a feed source,
 * the request's entries become an ordered map and the path and config add query params. The
 * response's associated data goes to the registry through saveResponse, and toDataPage then turns
 * the response into a ComponentFeed. Download sources and unsupported sources are never fetched.
 */
package unnamed;

import com.evtetec.api.unison.component.ComponentFeedApi;
import com.evtetec.api.unison.component.ComponentFeedResponse;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class ComponentFeedRepository implements ContentRepository {
    public final ComponentFeedApi api;
    public final Formatter2 entryMapper;
    /**
     * Despite its name, this receives the response's associated data in saveResponse; it does not
     * map responses.
     */
    public final CompletableRegistry responseMapper;
    /**
     * Handles find and observe unchanged; only observeUpdates calls the API.
     */
    public final ContentRepository delegate;

    public ComponentFeedRepository(ComponentFeedApi componentFeedApi, Formatter2 formatter2, CompletableRegistry completableRegistry, ContentRepository contentRepository) {
        componentFeedApi.getClass();
        this.api = componentFeedApi;
        formatter2.getClass();
        this.entryMapper = formatter2;
        completableRegistry.getClass();
        this.responseMapper = completableRegistry;
        contentRepository.getClass();
        this.delegate = contentRepository;
    }

    @Override // ContentRepository
    public Maybe find(FeedLead feedLead) {
        feedLead.getClass();
        return this.delegate.find(feedLead);
    }

    @Override // ContentRepository
    public Observable observe(ComponentModel componentModel) {
        componentModel.getClass();
        return this.delegate.observe(componentModel);
    }

    /**
     * Chooses behaviour by data source type. An unsupported source gives an error Observable
     * naming that source, a download source goes to Failures.fail, and a feed source is fetched.
     * The page token comes from the page request and is null when the request has none.
     */
    @Override // ContentRepository
    public Observable observeUpdates(ComponentModel repositoryRequestModel) {
        repositoryRequestModel.getClass();
        DataSource4 dataSource = repositoryRequestModel.getDataSource();
        if (dataSource instanceof DataSource4.UnsupportedSource) {
            return RxErrors.observableError("Unsupported DataSource: " + dataSource);
        }
        if (dataSource instanceof DataSource4.DownloadSource) {
            Failures.fail("This Repository doesn't support Downloads");
            return null;
        }
        if (dataSource instanceof DataSource4.FeedSource) {
            DataSource4.FeedSource feedSource = (DataSource4.FeedSource) dataSource;
            String path = feedSource.getPath();
            Map entries = mapEntries(repositoryRequestModel.getEntries());
            PageRequest pageRequest = repositoryRequestModel.getPageRequest();
            // The query params built from the path and config are combined with the request's own
            // query params through MapUtils2.plus.
            return toStreamObservable(ComponentFeedApi.fetchComponentFeed(this.api, path, entries,
                    pageRequest != null ? pageRequest.getPageToken() : null, MapUtils2.emptyMap(), null,
                    MapUtils2.plus(buildQuery(feedSource.getPath(), repositoryRequestModel.getConfig()), repositoryRequestModel.getQueryParams()), 16, null));
        }
        Unreachable.fail();
        return null;
    }

    /**
     * Chains saveResponse's Completable onto the API single, then maps the response to a
     * ComponentFeed. Because it comes from a Single, the Observable yields at most one page or an
     * error.
     */
    public final Observable toStreamObservable(Single single) {
        Single savedSingle = SingleFlatMaps.withCompletable(single, response -> saveResponse(this, (ComponentFeedResponse) response));
        Function1 function1 = response -> toDataPage((ComponentFeedResponse) response);
        Observable observable = savedSingle.map(response -> applyMapping(function1, response)).toObservable();
        observable.getClass();
        return observable;
    }

    /**
     * Runs the entries through the entry mapper into a LinkedHashMap in sequence order. For a
     * repeated key the later value wins, but the key keeps its first position.
     */
    private final Map mapEntries(List list) {
        Sequence sequence = this.entryMapper.formatSequence(list);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            MappedEntry mappedEntry = (MappedEntry) it.next();
            linkedHashMap.put(mappedEntry.getKey(), mappedEntry.getValue());
        }
        return linkedHashMap;
    }

    /**
     * A path containing "schedule" gets no extra params. Any other path needs the config to be an
     * EntryIdParams, since the cast fails otherwise.
     */
    public final Map buildQuery(String str, ModelConfig modelConfig) {
        if (StringUtils.contains(str, "schedule", false, 2, null)) {
            return MapUtils2.emptyMap();
        }
        modelConfig.getClass();
        return buildQueryParams((ModelConfig.EntryIdParams) modelConfig);
    }

    /**
     * Gives {"entry-id": id} when the config has an id; with a null id it gives an empty map.
     */
    private final Map buildQueryParams(ModelConfig.EntryIdParams entryIdParams) {
        String entryId = entryIdParams.getEntryId();
        Map mapOf = entryId != null ? Maps.mapOf(PairFactory.to("entry-id", entryId)) : null;
        return mapOf == null ? MapUtils2.emptyMap() : mapOf;
    }

    /**
     * Builds the feed from the response, creating each component through createComponent from the
     * component, its index and the list.
     */
    public static final ComponentFeed toDataPage(ComponentFeedResponse componentFeedResponse) {
        componentFeedResponse.getClass();
        return ComponentMapper.componentFeedSectionDefaults(componentFeedResponse, null,
                (component, index, list) -> createComponent((Component) component, (Integer) index, (List) list),
                "", null, null, null, 57, null);
    }

    private static final FeedLead createComponent(Component component, int i, List list) {
        component.getClass();
        list.getClass();
        return FeedComponentMapper.mapComponent(component, i, list);
    }

    public static final ComponentFeed applyMapping(Function1 function1, Object obj) {
        obj.getClass();
        return (ComponentFeed) function1.invoke(obj);
    }

    /**
     * Passes the response's associated data to the registry's mergeHandlers; toStreamObservable
     * chains the returned Completable before mapping.
     */
    public static final Completable saveResponse(ComponentFeedRepository componentFeedRepository, ComponentFeedResponse componentFeedResponse) {
        componentFeedResponse.getClass();
        return componentFeedRepository.responseMapper.mergeHandlers(componentFeedResponse.getAssociated());
    }
}
