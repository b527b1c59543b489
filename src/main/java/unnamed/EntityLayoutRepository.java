/*
 * Loads a layout for a key in three steps. The source turns the key into an id, the API fetches
 * that id's layout with this repository's field list, and the response is mapped into a
 * LayoutModel. The steps run in that order as an RxJava chain, so a failed resolve or fetch ends
 * the Single with that error and skips the later steps.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.evtetec.api.unison.entity.layout.EntityLayoutApi;
import com.evtetec.api.unison.entity.layout.EntityLayoutResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EntityLayoutRepository extends HeroRepositoryBase {
    public final EntitySource source;
    public final EntityLayoutApi api;
    public final List fields;

    public EntityLayoutRepository(EntitySource source, EntityLayoutApi api, List fields) {
        super();
        this.source = source;
        this.api = api;
        this.fields = fields;
    }

    public static final SingleSource fetchLayout(EntityLayoutRepository repository, String id) {
        return EntityLayoutApi.getLayout(repository.api, id, repository.fields, null, null, 12, null);
    }

    public static final LayoutModel applyMapper(Function1 function1, Object value) {
        return (LayoutModel) function1.invoke(value);
    }

    public static final SingleSource applyFlatMapper(Function1 function1, Object value) {
        return (SingleSource) function1.invoke(value);
    }

    public static final LayoutModel toEntity(String id, EntityLayoutResponse entityLayoutResponse) {
        // The model id comes from the response data. The lead item's id and its cache key pair are
        // built from the original layout key, not the resolved id, and the sections are mapped
        // from the response data.
        return new LayoutModel(entityLayoutResponse.getData().getId(), null, new FeedLead.StandardLead(new BlogItem(id, "", CollectionsKt.emptyList(), null, false, null, null, null, new ComponentContent.CacheKeyPair(EntityLayoutComponent.class, id), null, null, null, null, null, null, null, null, 130800, null), null, null, 6, null), SectionMapperKt.mapSections(entityLayoutResponse.getData(), null, null, null, null, 15, null), 2, null);
    }

    @Override // unnamed.HeroRepositoryBase
    public Single load(String layoutKey) {
        Single layout = this.source.resolve(layoutKey);
        Function1 fetch = value -> fetchLayout(this, (String) value);
        // flatMap waits for the resolved id before it starts the fetch.
        Single response = layout.flatMap(value -> applyFlatMapper(fetch, value));
        Function1 toModel = value -> toEntity(layoutKey, (EntityLayoutResponse) value);
        Single map = response.map(value -> applyMapper(toModel, value));
        return map;
    }
}
