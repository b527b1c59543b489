/*
 * Builds a podcast hero LayoutModel for an id through chained Rx requests. fetch gets a layout id
 * from layoutSource and loads that layout from entityLayoutApi. fetchHeroLayout then feeds
 * feedApi.showId(id) into podcastShowApi.title and combines the show's title with the loaded
 * layout. buildHeroItem makes the lead from the layout's first PodcastHeroComponent and maps the
 * layout's sections. The static apply helpers only invoke a Function1 and cast its result for the
 * Rx operators.
 */
package unnamed;

import com.evtetec.abcnews.cfa.model.PodcastHero;
import com.evtetec.abcnews.cfa.model.PodcastHeroComponent;
import com.evtetec.api.unison.entity.layout.EntityLayout;
import com.evtetec.api.unison.entity.layout.EntityLayoutApi;
import com.evtetec.api.unison.entity.layout.EntityLayoutResponse;
import com.evtetec.api.unison.entity.podcast.PodcastShowApi;
import com.evtetec.api.unison.entity.podcast.PodcastShowResponse;
import com.evtetec.api.unison.raw.Thumbnail;
import com.evtetec.api.unison.raw.componentfeed.DetailTag;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PodcastHeroRepository extends BaseSingleRepository {
    /**
     * Gives the layout id that starts the fetch chain.
     */
    public final LayoutClient layoutSource;
    public final PodcastFeedApi feedApi;
    public final PodcastShowApi podcastShowApi;
    public final EntityLayoutApi entityLayoutApi;

    public PodcastHeroRepository(LayoutClient layoutSource, PodcastFeedApi feedApi, PodcastShowApi podcastShowApi, EntityLayoutApi entityLayoutApi) {
        super();
        this.layoutSource = layoutSource;
        this.feedApi = feedApi;
        this.podcastShowApi = podcastShowApi;
        this.entityLayoutApi = entityLayoutApi;
    }

    public static SingleSource applySingleSource(Function1 function, Object o) {
        return (SingleSource) function.invoke(o);
    }

    // Loads the show title for the layout and combines both into the hero item.
    public static SingleSource fetchHeroLayout(PodcastHeroRepository repository, String id, EntityLayoutResponse it) {
        // Captured here so the map step after the title request can still reach the layout.
        EntityLayout layout = it.getLayout();
        // Uses the caller's original id, not an id taken from the loaded layout.
        Single heroTitleResponse = repository.feedApi.showId(id);
        Function1 fetchTitle = new TitleFetcher(repository.podcastShowApi);
        Single heroTitleSingle = heroTitleResponse.flatMap(o -> applyHeroSingle(fetchTitle, o));
        Function1 entry = o -> createHeroEntry(repository, layout, (PodcastShowResponse) o);
        return heroTitleSingle.map(o -> applyHeroMapping(entry, o));
    }

    public static SingleSource applySingleSourceLayout(Function1 function, Object o) {
        return (SingleSource) function.invoke(o);
    }

    public static LayoutModel createHeroEntry(PodcastHeroRepository repository, EntityLayout layout, PodcastShowResponse response) {
        return mapHeroEntry(repository, layout, response);
    }

    public static final SingleSource applyHeroSingle(Function1 function, Object o) {
        return (SingleSource) function.invoke(o);
    }

    public static final LayoutModel mapHeroEntry(PodcastHeroRepository repository, EntityLayout layout, PodcastShowResponse response) {
        return repository.buildHeroItem(layout, response.getShow().getTitle());
    }

    public static final LayoutModel applyHeroMapping(Function1 function, Object o) {
        return (LayoutModel) function.invoke(o);
    }

    private final LayoutModel buildHeroItem(EntityLayout podcastHeroLayout, String heroTitleData) {
        // The lead is null when the layout has no PodcastHeroComponent. Mask 2 defaults the second
        // LayoutModel argument, and mask 15 defaults the null mapSections arguments.
        return new LayoutModel(podcastHeroLayout.getId(), null, createHeroComponent(podcastHeroLayout, heroTitleData), SectionMapperKt.mapSections(podcastHeroLayout, null, null, null, null, 15, null), 2, null);
    }

    @Override
    public Single fetch(String id) {
        // Each flatMap below starts only after the previous Single succeeds, so a failure at any
        // stage fails the whole result.
        Single layoutSingle = layoutSource.layoutId(id);
        Function1 fetchLayout = new LayoutFetcher(entityLayoutApi);
        Single layoutResponseSingle = layoutSingle.flatMap(o -> applySingleSourceLayout(fetchLayout, o));
        Function1 titleAndAssemble = o -> fetchHeroLayout(this, id, (EntityLayoutResponse) o);
        Single heroSingle = layoutResponseSingle.flatMap(o -> applySingleSource(titleAndAssemble, o));
        return heroSingle;
    }

    public final String formatDetailTag(DetailTag it) {
        DetailTagType type2 = DetailTagFormatter.typeOf(it.getType());
        // DATE and COUNT tags get formatted text. Any other type yields an empty string, which
        // buildHeroData still adds to the list, so the list keeps one entry per tag.
        switch (type2) {
            case DATE:
                return DetailTagFormatter.formatDate(it, null, false, null, 5, null);
            case COUNT:
                return formatCount(it.getQuantity(), "Episode", "Episodes");
            default:
                return "";
        }
    }

    public final String formatCount(Integer count, String singularLabel, String pluralLabel) {
        String formatted = "";
        // Example: null or 0 gives an empty string, 1 gives "1 Episode", and 3 gives "3 Episodes".
        return (count == null || count.intValue() == 0) ? formatted : count.intValue() <= 1 ? count + " " + singularLabel : count + " " + pluralLabel;
    }

    public final FeedLead.StandardLead createHeroComponent(EntityLayout layout, String heroTitle) {
        // Takes the first component of type PodcastHeroComponent. Other component types are
        // ignored.
        PodcastHeroComponent entityComponent = (PodcastHeroComponent) CastUtil.firstOfType(layout.getComponents(), ClassReflection.kotlinClass(PodcastHeroComponent.class));
        if (entityComponent != null) {
            return buildHeroData(entityComponent.getData(), heroTitle);
        }
        return null;
    }

    public final FeedLead.StandardLead buildHeroData(PodcastHero heroData, String heroTitle) {
        String id = heroData.getId();
        Thumbnail heroImageData = heroData.getImage();
        List list = null;
        ImageModel imageModel = heroImageData != null ? ThumbnailMapper.toImageModel(heroImageData) : null;
        Thumbnail heroLogoData = heroData.getLogo();
        ImageModel imageModel2 = heroLogoData != null ? ThumbnailMapper.toImageModel(heroLogoData) : null;
        String primaryText = heroData.getPrimaryText();
        String secondaryText = heroData.getSecondaryText();
        List detailTags = heroData.getDetailTags();
        if (detailTags != null) {
            Iterable iterable = (Iterable) detailTags;
            // Sizes the list to the tag count, since detailTags is a List.
            list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
            for (DetailTag obj3 : (Iterable<DetailTag>) iterable) {
                list.add(formatDetailTag(obj3));
            }
        }
        // A missing tag list becomes an empty list, so the detail never receives null tags.
        List obj2 = list == null ? CollectionDefaults.emptyList() : list;
        // The cache key pairs the Podcast2 class with the hero's id.
        ComponentContent.CacheKeyPair keyPair = new ComponentContent.CacheKeyPair(Podcast2.class, heroData.getId());
        // Mask 768 (256 + 512) sets bits 8 and 9, so the ninth and tenth arguments, the two nulls,
        // take their defaults.
        AbcPodcastLeadComponentDetail detail = new AbcPodcastLeadComponentDetail(id, imageModel, imageModel2, primaryText, secondaryText, obj2, heroTitle, keyPair, null, null, 768, null);
        // Mask 6 defaults the second and third arguments.
        return new FeedLead.StandardLead(detail, null, null, 6, null);
    }
}
