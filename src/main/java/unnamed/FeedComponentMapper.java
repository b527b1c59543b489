/*
 * Converts raw feed responses and their components into FeedLead view models. The entry point is
 * mapFeedResponse. Card responses go to CardMappingKt. Component responses pass through
 * mapFeedComponents, which picks an empty-state lead, an interest-tag flow, or a cluster container
 * built by mapSectionWithTags. Each container hands its child Components, with their positions and
 * inherited style tags, to ComponentMapper.childSequenceDefaults, which calls back into
 * mapComponent; mapComponent dispatches on runtime type to one per-kind mapper such as mapBlog or
 * mapVideo. The class keeps no state and all its methods are static, so calls need no particular
 * order.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import unnamed.AdaptiveCardModel.Element2;
import android.net.Uri;

import com.evtetec.abcnews.cfa.model.ActionCard;
import com.evtetec.abcnews.cfa.model.ActionCardComponent;
import com.evtetec.abcnews.cfa.model.ArticleEmbed;
import com.evtetec.abcnews.cfa.model.ArticleEmbedComponent;
import com.evtetec.abcnews.cfa.model.ArticleEmbedResource;
import com.evtetec.abcnews.cfa.model.ArticleEmbedResources;
import com.evtetec.abcnews.cfa.model.ArticleEmbedResourcesComponent;
import com.evtetec.abcnews.cfa.model.Blog;
import com.evtetec.abcnews.cfa.model.BlogComponent;
import com.evtetec.abcnews.cfa.model.InlineAmbientComponent;
import com.evtetec.abcnews.cfa.model.LeadImmersiveComponent;
import com.evtetec.abcnews.cfa.model.MediaOverlay;
import com.evtetec.abcnews.cfa.model.OverrideTitle;
import com.evtetec.abcnews.cfa.model.Podcast;
import com.evtetec.abcnews.cfa.model.PodcastEpisodeComponent;
import com.evtetec.abcnews.cfa.model.WeatherComponent;
import com.evtetec.abcnews.cfa.model.WeatherData;
import com.evtetec.abcnews.cfa.model.core.AiringLiveNow;
import com.evtetec.abcnews.cfa.model.core.AiringLiveNowComponent;
import com.evtetec.abcnews.cfa.model.core.Badge;
import com.evtetec.abcnews.cfa.model.core.BadgeComponent;
import com.evtetec.abcnews.cfa.model.core.BreakingNews;
import com.evtetec.abcnews.cfa.model.core.BreakingNewsComponent;
import com.evtetec.abcnews.cfa.model.core.ContentReference;
import com.evtetec.abcnews.cfa.model.core.Dates;
import com.evtetec.abcnews.cfa.model.core.DividerComponent;
import com.evtetec.abcnews.cfa.model.core.InterestTagComponent;
import com.evtetec.abcnews.cfa.model.core.InterestTagComponentData;
import com.evtetec.abcnews.cfa.model.core.Offer;
import com.evtetec.abcnews.cfa.model.core.PlaylistEntry;
import com.evtetec.abcnews.cfa.model.core.PlaylistEntryComponent;
import com.evtetec.abcnews.cfa.model.core.ProgramEntry;
import com.evtetec.abcnews.cfa.model.core.ProgramEntryComponent;
import com.evtetec.abcnews.cfa.model.core.ScheduledAiring;
import com.evtetec.abcnews.cfa.model.core.ScheduledAiringComponent;
import com.evtetec.abcnews.cfa.model.core.ShopEmbed;
import com.evtetec.abcnews.cfa.model.core.ShopEmbedComponent;
import com.evtetec.abcnews.cfa.model.core.VideoComponent;
import com.evtetec.api.unison.component.BalanceOfPowerComponent;
import com.evtetec.api.unison.component.Body;
import com.evtetec.api.unison.component.Description;
import com.evtetec.api.unison.component.ElectionHeaderComponent;
import com.evtetec.api.unison.component.Empty;
import com.evtetec.api.unison.component.FollowRaceComponent;
import com.evtetec.api.unison.component.KeyRacesComponent;
import com.evtetec.api.unison.component.LiveActivityToggleComponent;
import com.evtetec.api.unison.component.ParagraphComponent;
import com.evtetec.api.unison.component.PlaceholderComponentFeedResponse;
import com.evtetec.api.unison.component.RecentProjectionComponent;
import com.evtetec.api.unison.component.Updates;
import com.evtetec.api.unison.component.VerticalVideoComponent;
import com.evtetec.api.unison.raw.Actions;
import com.evtetec.api.unison.raw.Container;
import com.evtetec.api.unison.raw.Content;
import com.evtetec.api.unison.raw.Image;
import com.evtetec.api.unison.raw.Inline;
import com.evtetec.api.unison.raw.Tap;
import com.evtetec.api.unison.raw.Thumbnail;
import com.evtetec.api.unison.raw.componentfeed.Action;
import com.evtetec.api.unison.raw.componentfeed.Attributes;
import com.evtetec.api.unison.raw.componentfeed.DetailTag;
import com.evtetec.api.unison.raw.componentfeed.MetadataTag;
import com.evtetec.api.unison.raw.componentfeed.PlaceholderCardFeedResponse;
import com.evtetec.api.unison.raw.verts.VerticalVideo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Only static methods and no fields, so nothing here depends on an instance; being abstract, the
 * class cannot be instantiated directly.
 */
public abstract class FeedComponentMapper {
    /**
     * Builds a shop product lead by converting thumbnails, prices, dates, badge, description,
     * offers and aspect ratio one by one, then wraps the product in a VideoContent inside an
     * AbcShopEmbedComponent. The same id is set on both the product and the component.
     */
    public static final FeedLead mapShopEmbed(ShopEmbed embed, int index, Updates updates) {
        // The leading empty string makes both ints concatenate as text instead of adding: hash
        // 12345 at index 2 gives "123452", and hash -77 at index 3 gives "-773". The index keeps
        // equal embeds at different positions apart.
        String id = "" + embed.hashCode() + index;
        String title = embed.getTitle();
        String category = embed.getCategory();
        String type = embed.getType();
        Iterable thumbnails = (Iterable) embed.getThumbnails();
        // sizeOrDefault supplies only the initial capacity, with 10 as its fallback argument; the
        // list still grows to hold every thumbnail, in source order.
        ArrayList images = new ArrayList<>(CollectionUtils.sizeOrDefault(thumbnails, 10));
        for (Thumbnail thumbnail : (Iterable<Thumbnail>) thumbnails) {
            images.add(ThumbnailMapper.toImageModel(thumbnail));
        }
        List discountPrice = embed.getDiscountPrice();
        List normalPrice = embed.getNormalPrice();
        // The two price lists are treated differently: discountPrice is passed on as is and may
        // stay null, while a missing normalPrice becomes an empty list.
        List normalPrices = normalPrice == null ? CollectionsKt.emptyList() : normalPrice;
        Dates dates = embed.getDates();
        AbcShopEmbedComponent.Dates shopDates;
        // When the raw dates are absent the whole Dates value is null. When they are present, each
        // field is copied even if it is null itself.
        if (dates != null) {
            String startDate = dates.getStartDate();
            String endDate = dates.getEndDate();
            String semanticsText = dates.getSemantics();
            // The parser is only called with non-null text, so a missing semantics string gives a
            // null DateSemantics and never a parsed default.
            DateSemantics semantics = semanticsText != null ? ValueParsers.parseDateSemantics(semanticsText) : null;
            String format = dates.getFormat();
            shopDates = new AbcShopEmbedComponent.Dates(startDate, endDate, semantics, format);
        } else {
            shopDates = null;
        }
        String vendor = embed.getVendor();
        String priceDetails = embed.getAdditionalPriceDetails();
        String promoDetails = embed.getAdditionalPromoDetails();
        Badge discountBadge = embed.getDiscountBadge();
        // Only the badge title is kept; if no badge exists, the title is null.
        String badgeTitle = discountBadge != null ? discountBadge.getTitle() : null;
        Description description = embed.getDescription();
        String plaintext;
        if (description != null) {
            plaintext = description.getPlaintext();
        } else {
            plaintext = null;
        }
        // Whether the description object is missing or just has no plaintext, the product receives
        // an empty string, never null.
        String descriptionText = plaintext == null ? "" : plaintext;
        String ctaTitle = embed.getCtaTitle();
        Iterable offers = (Iterable) embed.getOffers();
        ArrayList shopOffers = new ArrayList<>(CollectionUtils.sizeOrDefault(offers, 10));
        for (Offer offer : (Iterable<Offer>) offers) {
            // Each raw offer is copied field by field into the component's own Offer type, and the
            // order of the offers list is kept.
            shopOffers.add(new AbcShopEmbedComponent.Offer(offer.getTitle(), offer.getSubheading(), offer.getPrice(),
                    offer.getUrl(), offer.getStoreIconUrl()));
        }
        String mediaAspectRatio = embed.getMediaAspectRatio();
        // A missing ratio is passed to the parser as an empty string, so the result for that case
        // is whatever ValueParsers.parseAspectRatio returns for "".
        AspectRatio aspectRatio = ValueParsers.parseAspectRatio(mediaAspectRatio != null ? mediaAspectRatio : "");
        Boolean displayCountdown = embed.getDisplayCountdown();
        AbcShopEmbedComponent.Product data = new AbcShopEmbedComponent.Product(id, title, category, type,
                images, discountPrice, normalPrices, shopDates, badgeTitle, vendor, priceDetails, promoDetails,
                descriptionText, ctaTitle, shopOffers, aspectRatio, displayCountdown);
        ComponentContent.VideoContent content = new ComponentContent.VideoContent(data);
        // Only updates is supplied. The two nulls and mask 3 leave the remaining parameters to the
        // defaults chosen inside ComponentMapper. The same call shape recurs in most mappers
        // below.
        FastcastMessage message = ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null);
        List tags = CollectionsKt.emptyList();
        AbcShopEmbedComponent component = new AbcShopEmbedComponent(id, content, tags, MapsKt.emptyMap(), message);
        // The shop lead carries empty state and extra maps, so no per-lead state keys are
        // registered for it.
        return new FeedLead.StandardLead(component, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Builds a vertical-video lead. A missing attributes object or ratio falls back to "9x16", and
     * that string drives how the embedded element models are built.
     */
    public static final FeedLead mapVerticalVideo(VerticalVideo video, Map associatedData, Updates updates, List tags) {
        Attributes attributes = video.getAttributes();
        String aspectRatio;
        if (attributes == null || (aspectRatio = attributes.getMediaAspectRatio()) == null) {
            aspectRatio = "9x16";
        }
        // The analytics map gets a recommendationId entry only when associatedData holds an
        // "analytics" map whose id is a non-blank String. For example, {"analytics":
        // {"recommendationId": "  "}} yields an empty map, and {"analytics": {"recommendationId":
        // "r1"}} yields {recommendationId=r1}. The casts require those values to be a Map and a
        // String.
        Map analyticsData = MapsKt.createMapBuilder();
        Map analytics = (Map) associatedData.get("analytics");
        if (analytics != null) {
            String recommendationId = (String) analytics.get("recommendationId");
            if (recommendationId != null) {
                if (StringUtils.isBlank(recommendationId)) {
                    recommendationId = null;
                }
                if (recommendationId != null) {
                    analyticsData.put("recommendationId", recommendationId);
                }
            }
        }
        // The builder is sealed into a read-only map before it is stored on the lead.
        Map readOnlyAnalytics = MapsKt.build(analyticsData);
        String id = video.getId();
        Map elements = ComponentMapper.mapEmbeddedModels(video.getElements(), aspectRatio);
        Attributes videoAttributes = video.getAttributes();
        // Attributes are converted by TimeConverter.cardSize only when present; otherwise the
        // element receives null.
        unnamed.Attributes convertedAttributes = videoAttributes != null ? TimeConverter.cardSize(videoAttributes) : null;
        Content content = video.getContent();
        ComponentContent componentContent;
        // A missing content object, or one the mapper cannot convert, both become no content (ImageSourceNone).
        if (content == null || (componentContent = ComponentMapper.componentContent(content)) == null) {
            componentContent = ComponentContent.ImageSourceNone.INSTANCE;
        }
        // Vertical-video leads get an empty content-tag list but keep the tags passed by
        // mapComponent, which come from the component itself.
        FastcastMessage message = ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null);
        Element2.VerticalVideo2 item = new Element2.VerticalVideo2(id, elements, convertedAttributes,
                componentContent, CollectionsKt.emptyList(), tags, readOnlyAnalytics, message);
        return new FeedLead.StandardLead(item, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Turns a detail tag's title into display text by one of three routes. With a dateFormat, the
     * title is formatted absolutely. With the relative format type, it becomes an
     * hours-and-minutes relative string. Otherwise it gets the default absolute format. A missing
     * title always yields "".
     */
    public static final String formatDetailTag(DetailTag tag, DatePattern pattern) {
        String title = tag.getTitle();
        if (title != null) {
            String dateFormat = tag.getDateFormat();
            if (dateFormat != null) {
                // When the title's date is today, the caller's pattern is used, such as the short
                // time pattern from formatDetailTagOrDefault$default; on any other day the tag's
                // own dateFormat is converted to a pattern and used instead. The flag is passed as
                // true in both cases.
                return formatDate(title, !DateFormattingKt.isToday(title) ? DateFormattingKt.patternToFormat(dateFormat) : pattern, true);
            }
            if (Equality.areEqual(tag.getFormat(), DateFormatType.RELATIVE.getFormat())) {
                String relative = DateFormattingKt.relativeHoursMinutes(title);
                // If no relative text can be produced, mask 2 swaps in the default
                // FULL_MONTH_DAY_YEAR_HOUR_MINUTES pattern and keeps the flag true.
                return relative == null ? formatDateOrDefault$default(title, null, true, 2, null) : relative;
            }
            // Mask 6 sets bits 1 and 2, so both the pattern and the flag take their defaults: full
            // month-day-year pattern and false.
            return formatDateOrDefault$default(title, null, false, 6, null);
        }
        return "";
    }

    // Applies the default pattern when bit 0 of the mask is set.
    public static String formatDetailTagOrDefault$default(DetailTag tag, DatePattern pattern, int mask, Object unused) {
        // mapBlog calls this with mask 1, so its entry times use SHORT_HOUR_MINUTES_AM_PM whatever
        // pattern is given. With mask 0 the caller's pattern is used. The last parameter is
        // ignored.
        return formatDetailTag(tag, (mask & 1) != 0 ? DatePattern.SHORT_HOUR_MINUTES_AM_PM : pattern);
    }

    /**
     * Dispatches on the response's runtime type. Callers must handle the null returned for any
     * type that is neither response class.
     */
    public static final FeedLead mapFeedResponse(FeedLead.CardLead lead, FeedResponse response, boolean interestTags) {
        if (response instanceof PlaceholderCardFeedResponse) {
            return CardMappingKt.withGroupItems(lead, ((PlaceholderCardFeedResponse) response).getCards());
        }
        if (response instanceof PlaceholderComponentFeedResponse) {
            return mapFeedComponents(lead, (PlaceholderComponentFeedResponse) response, interestTags);
        }
        // The unsupported type is reported through CoroutineErrors.report rather than thrown, so
        // mapping continues and this response produces no lead.
        CoroutineErrors.report("Unsupported feed type.");
        return null;
    }

    /**
     * Needs both an id and a primary text, and returns null if either is missing. The subtype then
     * picks the InterestTag variant. A null or unrecognised subtype, such as "person", falls
     * through to Generic.
     */
    public static final InterestTag toInterestTag(InterestTagComponentData data) {
        String id = data.getId();
        if (id != null) {
            String title = data.getPrimaryText();
            if (title != null) {
                String type = data.getSubtype();
                // A Java switch on a null String throws NullPointerException, so a missing subtype
                // must skip the switch and reach the Generic case.
                if (type != null) {
                    switch (type) {
                        case "election":
                            return new InterestTag.Election(id, title);
                        case "topic":
                            return new InterestTag.Topic(id, title);
                        case "location":
                            return new InterestTag.Location(id, title);
                        case "live-activity":
                            return new InterestTag.LiveActivity(id, title);
                        default:
                            break;
                    }
                }
                return new InterestTag.Generic(id, title);
            }
        }
        return null;
    }

    /**
     * Builds a cluster container for a placeholder element from a component feed response, or an
     * empty-state lead when the response is marked empty.
     */
    public static final FeedLead mapPlaceholderComponents(Element2.Placeholder2 placeholder,
            PlaceholderComponentFeedResponse response) {
        // Only the first component is checked for Empty. An empty response list gives null data
        // and goes on to build a container with no items. An Empty later in the list is passed
        // through the normal mapping.
        Component first = (Component) CollectionsKt.firstOrNull(response.getComponents());
        Object data;
        if (first != null) {
            data = first.getData();
        } else {
            data = null;
        }
        if (data instanceof Empty) {
            return new FeedLead.StandardLead(new Element2.EmptyComponent2(placeholder.getId(),
                    ((Empty) data).getTitle(), CollectionsKt.emptyList(), MapsKt.emptyMap(), null), MapsKt.emptyMap(), MapsKt.emptyMap());
        }
        String id = placeholder.getId();
        Iterable components = (Iterable) response.getComponents();
        ArrayList items = new ArrayList<>();
        // The index is the child's position in the response and is passed to each child mapper.
        // The negative check catches the int wrapping past Integer.MAX_VALUE, and
        // throwIndexOverflow stops the loop there.
        int index = 0;
        for (Object entry : components) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Each component is expanded by ComponentMapper.childSequenceDefaults, which receives
            // the prism item width, the mapSectionComponent callback, a fixed string, the position
            // and style tags derived from the placeholder tags; mask 464 picks that method's
            // defaults for the null arguments. Because every element it returns is appended, one
            // component may add several items or none.
            CollectionsKt.addAll(items,
                    ComponentMapper.childSequenceDefaults((Component) entry,
                    placeholder.getPrismContentConfiguration().getItemWidth(),
                    (item, position, tags) -> mapSectionComponent((Component) item, (Integer) position, (List) tags),
                    "https://news.example", index, null,
                    ComponentMapper.styleTagsDefaults(null, placeholder.getTags(), 1, null), null, null,
                    null, 464, null));
            index = nextIndex;
        }
        GroupCardSection2 header = placeholder.getHeader();
        PrismContentConfiguration prismConfig = placeholder.getPrismContentConfiguration();
        // The container tags are the placeholder tags followed by the derived style tags. plus
        // keeps duplicates, so a tag present in both lists appears twice.
        List tags = CollectionsKt.plus((Collection) placeholder.getTags(),
                (Iterable) ComponentMapper.styleTagsDefaults(null, placeholder.getTags(), 1, null));
        // A placeholder already holds its FastcastMessage, so it is used directly here instead of
        // going through mapUpdatesDefaults. The footer slot is passed as null.
        FastcastMessage message = placeholder.getUpdates();
        Element2.ClusterContainer container;
        container = new Element2.ClusterContainer(id, items, header, null, prismConfig, null, tags, MapsKt.emptyMap(), message,
                ComponentContent.ImageSourceNone.INSTANCE);
        return new FeedLead.StandardLead(container, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Used as the child callback for placeholder containers; it adds nothing to mapComponent and
     * returns the same lead or null.
     */
    public static final FeedLead mapSectionComponent(Component component, int index, List tags) {
        return mapComponent(component, index, tags);
    }

    /**
     * Builds a group's cluster container. It adds a module tag for two known group ids, shows or
     * hides the group depending on whether it has components, and maps each component through
     * mapSectionComponentAlt.
     */
    public static final Element2.ClusterContainer mapSectionWithTags(AdaptiveCardModel.GroupItem.GroupPlaceholder group,
            List components, Updates updates) {
        // The tags are copied into a new mutable list, so adding module tags never changes the
        // group's own tag list.
        List tags = CollectionsKt.toMutableList((Collection) group.getTags());
        if (Equality.areEqual(group.getId(), "content-recommendation")) {
            tags.add("module:impression");
        } else if (Equality.areEqual(group.getId(), "based-on-interests")) {
            tags.add("module:basedOnInterest");
        }
        List displayTags;
        // Visibility follows the component count. With tags ["a","display:hidden"], a non-empty
        // list gives ["a"], while an empty list appends another "display:hidden" and gives
        // ["a","display:hidden","display:hidden"].
        if (components.isEmpty()) {
            displayTags = CollectionsKt.plus((Collection) tags, "display:hidden");
        } else {
            Iterable tagIterable = (Iterable) tags;
            ArrayList visibleTags = new ArrayList<>();
            for (Object tag : tagIterable) {
                if (!Equality.areEqual((String) tag, "display:hidden")) {
                    visibleTags.add(tag);
                }
            }
            displayTags = visibleTags;
        }
        String id = group.getId();
        Iterable componentIterable = (Iterable) components;
        ArrayList items = new ArrayList<>();
        int index = 0;
        for (Object entry : componentIterable) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Unlike the placeholder path, no item width is passed (null). The style tags come
            // from the working tags, which include any module tag but not the display:hidden
            // change.
            CollectionsKt.addAll(items,
                    ComponentMapper.childSequenceDefaults((Component) entry, null,
                    (item, position, itemTags) -> mapSectionComponentAlt((Component) item, (Integer) position, (List) itemTags),
                    "https://news.example", index, null, ComponentMapper.styleTagsDefaults(null, tags, 1, null),
                    null, null, null, 464, null));
            index = nextIndex;
        }
        GroupCardSection2 header = group.getHeader();
        GroupCardSection2 footer = group.getFooter();
        PrismContentConfiguration prismConfig = group.getPrismConfig();
        // The group path converts the Updates argument, which can be null here because
        // mapFeedComponents passes mask 2.
        FastcastMessage message = ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null);
        // Recommendations content is built from the group URL only for based-on-interests groups.
        // Every other group gets no content (ImageSourceNone).
        ComponentContent content = tags.contains("module:basedOnInterest")
                ? MetadataUtils.toContentWrapper(new RecommendationsSource.Recommendations("InterestBasedRecommendationsId", group.getUrl()))
                : ComponentContent.ImageSourceNone.INSTANCE;
        // Header, footer and prism config come straight from the group, and the filtered
        // displayTags become the container's tags.
        return new Element2.ClusterContainer(id, items, header, footer, prismConfig, null, displayTags, MapsKt.emptyMap(),
                message, content);
    }

    /**
     * The callback used for group sections. It adds nothing to mapComponent, and a null result
     * means that child produces no item.
     */
    public static final FeedLead mapSectionComponentAlt(Component component, int index, List tags) {
        return mapComponent(component, index, tags);
    }

    /**
     * lead.getDetail() must be a GroupPlaceholder, or the cast throws ClassCastException. The
     * lead's state map comes from ComponentMapper.moduleMap applied to the finished container's
     * tags.
     */
    public static final FeedLead.StandardLead mapSectionState(FeedLead.CardLead lead, List components, Updates updates) {
        Element2.ClusterContainer container = mapSectionWithTags(
                (AdaptiveCardModel.GroupItem.GroupPlaceholder) lead.getDetail(), components, updates);
        return new FeedLead.StandardLead(container, ComponentMapper.moduleMap(container.getTags()), MapsKt.emptyMap());
    }

    // Applies the default components and updates selected by the bit mask.
    public static FeedLead.StandardLead mapSectionStateOrDefault$default(FeedLead.CardLead lead, List components,
            Updates updates, int mask, Object unused) {
        // mapFeedComponents passes mask 2, which keeps the components and replaces updates with
        // null. Mask 1 would map the group with no components, which marks it display:hidden.
        return mapSectionState(lead, (mask & 1) != 0 ? CollectionsKt.emptyList() : components,
                (mask & 2) != 0 ? null : updates);
    }

    /**
     * Keeps only InterestTagComponent entries and silently drops every other component type. Each
     * kept entry is mapped with the group's tags, and entries whose data lacks an id or title are
     * skipped. The resulting leads go into one FlowComponent2, which becomes the only item of a
     * ClusterContainer built from the group's id, header, footer, prism config and tags.
     */
    public static final FeedLead.StandardLead mapInterestTagsSection(FeedLead.CardLead lead, List components) {
        Iterable componentIterable = (Iterable) components;
        ArrayList interestTagComponents = new ArrayList<>();
        for (Object component : componentIterable) {
            if (component instanceof InterestTagComponent) {
                interestTagComponents.add(component);
            }
        }
        ArrayList leads = new ArrayList<>();
        for (InterestTagComponent component : (ArrayList<InterestTagComponent>) interestTagComponents) {
            FeedLead interestLead = mapInterestTag(component.getData(), component.getRefresh(),
                    ((AdaptiveCardModel.GroupItem.GroupPlaceholder) lead.getDetail()).getTags());
            if (interestLead != null) {
                leads.add(interestLead);
            }
        }
        // The flow's module type and module map both come from the group tags, so an inner lead
        // and an outer lead describe the same group. The flow and the container get null updates.
        FeedLead.StandardLead flowLead = new FeedLead.StandardLead(new Element2.FlowComponent2(
                ((AdaptiveCardModel.GroupItem.GroupPlaceholder) lead.getDetail()).getId(), leads,
                ((AdaptiveCardModel.GroupItem.GroupPlaceholder) lead.getDetail()).getTags(), MapsKt.emptyMap(), null,
                ComponentMapper.moduleType(((AdaptiveCardModel.GroupItem.GroupPlaceholder) lead.getDetail()).getTags())),
                ComponentMapper.moduleMap(((AdaptiveCardModel.GroupItem.GroupPlaceholder) lead.getDetail()).getTags()), MapsKt.emptyMap());
        return new FeedLead.StandardLead(new Element2.ClusterContainer(
                ((AdaptiveCardModel.GroupItem.GroupPlaceholder) lead.getDetail()).getId(), CollectionsKt.listOf(flowLead),
                ((AdaptiveCardModel.GroupItem.GroupPlaceholder) lead.getDetail()).getHeader(),
                ((AdaptiveCardModel.GroupItem.GroupPlaceholder) lead.getDetail()).getFooter(),
                ((AdaptiveCardModel.GroupItem.GroupPlaceholder) lead.getDetail()).getPrismConfig(), null,
                ((AdaptiveCardModel.GroupItem.GroupPlaceholder) lead.getDetail()).getTags(), MapsKt.emptyMap(), null,
                ComponentContent.ImageSourceNone.INSTANCE), MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Builds a weather module lead. The time period, tap URI, first inline action and a cache key
     * for the weather data are read from the raw data.
     */
    public static final FeedLead mapWeather(WeatherData data, Updates updates, List tags) {
        String id = data.getId();
        String periodText = data.getTimePeriod();
        // Only "daily" selects DAILY; "hourly", null and any other value all give HOURLY.
        TimePeriod period = Equality.areEqual(periodText, "daily") ? TimePeriod.DAILY
                : Equality.areEqual(periodText, "hourly") ? TimePeriod.HOURLY : TimePeriod.HOURLY;
        Actions actions = data.getActions();
        Tap tap;
        String action;
        Uri uri;
        // A tap URI is parsed only when actions, tap and its action string all exist; otherwise
        // the URI stays null.
        if (actions != null && (tap = actions.getTap()) != null && (action = tap.getAction()) != null) {
            uri = Uri.parse(action);
        } else {
            uri = null;
        }
        Actions inlineActions = data.getActions();
        List inlineList;
        Inline inline;
        unnamed.Actions.InlineAction inlineAction;
        // Only the first inline entry is considered, and it counts only if it has an action
        // target. Title and icon may still be null.
        if (inlineActions != null && (inlineList = inlineActions.getInline()) != null
                && (inline = (Inline) CollectionsKt.firstOrNull(inlineList)) != null) {
            String inlineTarget = inline.getAction();
            inlineAction = inlineTarget != null ? new unnamed.Actions.InlineAction(inline.getTitle(), inlineTarget, inline.getIcon()) : null;
        } else {
            inlineAction = null;
        }
        // The detail refers to its weather data by WeatherDataModel class plus the data's URL,
        // instead of holding the data directly.
        ComponentContent.CacheKeyPair content = new ComponentContent.CacheKeyPair(WeatherDataModel.class, data.getUrl());
        FastcastMessage message = ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null);
        AbcWeatherModuleComponentDetail detail;
        detail = new AbcWeatherModuleComponentDetail(period, uri, inlineAction, content, tags, id, MapsKt.emptyMap(), message);
        return new FeedLead.StandardLead(detail, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Finds the first tag whose type parses to DATE and reports whether its title is recent
     * according to DateFormattingKt.isRecent with the UTC pattern. An empty list, a list with no
     * DATE tag, or a DATE tag with no title gives false. Every element must be a DetailTag.
     */
    public static final boolean isUtcDateTag(List tags) {
        Iterator iterator = ((Iterable) tags).iterator();
        Object match;
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
            if (DetailTagType.DATE == CardMappingKt.parseTagType(((DetailTag) match).getType())) {
                break;
            }
        }
        DetailTag dateTag = (DetailTag) match;
        String title = dateTag != null ? dateTag.getTitle() : null;
        return title != null && DateFormattingKt.isRecent(DatePattern.UTC, title);
    }

    /**
     * The divider id uses the same hash-plus-index concatenation as the shop embed. The tags
     * passed in are the divider's own tags followed by the caller's.
     */
    public static final FeedLead mapDivider(DividerComponent component, int index, List tags) {
        return new FeedLead.StandardLead(new AbcDividerComponentDetail("" + component.hashCode() + index, tags, MapsKt.emptyMap(),
                null), MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * DatePattern.UTC is always the first argument to formatAbsolute, and a null pattern falls
     * back to FULL_MONTH_DAY_YEAR_HOUR_MINUTES.
     */
    public static final String formatDate(String date, DatePattern pattern, boolean flag) {
        return DateFormattingKt.formatAbsolute(DatePattern.UTC,
                pattern == null ? DatePattern.FULL_MONTH_DAY_YEAR_HOUR_MINUTES : pattern, date, flag);
    }

    // Applies the default pattern and flag selected by the bit mask.
    public static String formatDateOrDefault$default(String date, DatePattern pattern, boolean flag, int mask,
            Object unused) {
        // For example, formatDetailTag uses mask 6 to force the default pattern and false, and
        // mask 2 to force the default pattern while keeping flag true.
        return formatDate(date, (mask & 2) != 0 ? DatePattern.FULL_MONTH_DAY_YEAR_HOUR_MINUTES : pattern,
                (mask & 4) != 0 ? false : flag);
    }

    /**
     * Applies the same first-component Empty check as mapPlaceholderComponents but takes the id
     * from the lead's GroupPlaceholder. The interestTags flag then chooses between the flow-based
     * interest section and the ordinary group section.
     */
    public static final FeedLead mapFeedComponents(FeedLead.CardLead lead, PlaceholderComponentFeedResponse response,
            boolean interestTags) {
        Component first = (Component) CollectionsKt.firstOrNull(response.getComponents());
        Object data;
        if (first != null) {
            data = first.getData();
        } else {
            data = null;
        }
        if (data instanceof Empty) {
            return new FeedLead.StandardLead(new Element2.EmptyComponent2(
                    ((AdaptiveCardModel.GroupItem.GroupPlaceholder) lead.getDetail()).getId(), ((Empty) data).getTitle(), CollectionsKt.emptyList(),
                    MapsKt.emptyMap(), null), MapsKt.emptyMap(), MapsKt.emptyMap());
        }
        if (interestTags) {
            return mapInterestTagsSection(lead, response.getComponents());
        }
        // Mask 2 keeps the response components and drops the updates, so group sections reached
        // from here carry no FastcastMessage source.
        return mapSectionStateOrDefault$default(lead, response.getComponents(), null, 2, null);
    }

    /**
     * Both the action string and the icon come from the same Action object. When it is null, both
     * are null while category and title are still copied.
     */
    public static final NamedTag toMetadataTag(MetadataTag tag) {
        Action action = tag.getAction();
        Action iconAction = tag.getAction();
        return new NamedTag(new TagAction(action != null ? action.getAction() : null,
                iconAction != null ? iconAction.getIcon() : null), tag.getCategory(), tag.getTitle());
    }

    /**
     * Each key starts with an unknown async value. A LinkedHashMap keeps the argument order, and a
     * repeated key collapses into one entry.
     */
    public static final Map mapOf(ValueState... keys) {
        Map map = new LinkedHashMap<>();
        for (ValueState key : keys) {
            map.put(key, ValueState.AsyncValue.Companion.unknown());
        }
        return map;
    }

    /**
     * Dispatches one component to its mapper through an instanceof chain; the first type that
     * matches wins. It returns null for unrecognised types, and also whenever the chosen mapper
     * returns null.
     */
    public static final FeedLead mapComponent(Component component, int index, List tags) {
        Map extras = new LinkedHashMap<>();
        // The extras map gets an additionalTags entry only when caller tags exist, and only the
        // scheduled-airing branch uses extras.
        if (!((Collection) tags).isEmpty()) {
            extras.put("additionalTags", tags);
        }
        // Caller tags are handled differently by each branch. Interest tags, weather and badges
        // receive them. Blogs, dividers and the election mappers merge them after the component's
        // own tags. Several kinds, such as podcasts, videos and shop embeds, ignore them.
        if (component instanceof InterestTagComponent) {
            InterestTagComponent interestTagComponent = (InterestTagComponent) component;
            return mapInterestTag(interestTagComponent.getData(), interestTagComponent.getRefresh(), tags);
        }
        if (component instanceof PodcastEpisodeComponent) {
            PodcastEpisodeComponent podcastComponent = (PodcastEpisodeComponent) component;
            return mapPodcast(podcastComponent.getData(), podcastComponent.getRefresh());
        }
        if (component instanceof BlogComponent) {
            BlogComponent blogComponent = (BlogComponent) component;
            return mapBlog(blogComponent.getData(), blogComponent.getRefresh(),
                    CollectionsKt.plus((Collection) blogComponent.getTags(), (Iterable) tags));
        }
        if (component instanceof ScheduledAiringComponent) {
            ScheduledAiringComponent airingComponent = (ScheduledAiringComponent) component;
            return mapScheduledAiring(airingComponent.getData(), airingComponent.getRefresh(), extras);
        }
        if (component instanceof AiringLiveNowComponent) {
            AiringLiveNowComponent liveNowComponent = (AiringLiveNowComponent) component;
            return mapAiringLiveNow(liveNowComponent.getData(), liveNowComponent.getRefresh());
        }
        // Breaking news keeps only the component's own tags and drops the caller's.
        if (component instanceof BreakingNewsComponent) {
            BreakingNewsComponent breakingNewsComponent = (BreakingNewsComponent) component;
            return mapBreakingNews(breakingNewsComponent.getData(), breakingNewsComponent.getRefresh(),
                    breakingNewsComponent.getTags());
        }
        if (component instanceof BadgeComponent) {
            BadgeComponent badgeComponent = (BadgeComponent) component;
            return mapBadge(badgeComponent.getData(), index, badgeComponent.getRefresh(), tags);
        }
        // The whole component is passed, not just its data, because mapVideo also reads the
        // playback flags stored on the component.
        if (component instanceof VideoComponent) {
            VideoComponent videoComponent = (VideoComponent) component;
            return mapVideo(videoComponent, index, videoComponent.getRefresh());
        }
        if (component instanceof DividerComponent) {
            DividerComponent dividerComponent = (DividerComponent) component;
            return mapDivider(dividerComponent, index,
                    CollectionsKt.plus((Collection) dividerComponent.getTags(), (Iterable) tags));
        }
        // This branch passes no updates, and mapLeadImmersive may return null when the data has no
        // usable media.
        if (component instanceof LeadImmersiveComponent) {
            return mapLeadImmersive((LeadImmersiveComponent) component, index);
        }
        if (component instanceof InlineAmbientComponent) {
            InlineAmbientComponent inlineAmbientComponent = (InlineAmbientComponent) component;
            return mapInlineAmbient(inlineAmbientComponent, index, inlineAmbientComponent.getRefresh());
        }
        if (component instanceof PlaylistEntryComponent) {
            PlaylistEntryComponent playlistComponent = (PlaylistEntryComponent) component;
            return mapPlaylistEntry(playlistComponent.getData(), index, playlistComponent.getRefresh());
        }
        if (component instanceof ProgramEntryComponent) {
            ProgramEntryComponent programComponent = (ProgramEntryComponent) component;
            return mapProgramEntry(programComponent.getData(), index, programComponent.getRefresh());
        }
        if (component instanceof ArticleEmbedResourcesComponent) {
            ArticleEmbedResourcesComponent resourcesComponent = (ArticleEmbedResourcesComponent) component;
            return mapArticleEmbedResources(resourcesComponent.getData(), resourcesComponent.getRefresh());
        }
        if (component instanceof ArticleEmbedComponent) {
            ArticleEmbedComponent articleComponent = (ArticleEmbedComponent) component;
            return mapArticleEmbed(articleComponent.getData(), articleComponent.getRefresh());
        }
        if (component instanceof ShopEmbedComponent) {
            ShopEmbedComponent shopComponent = (ShopEmbedComponent) component;
            return mapShopEmbed(shopComponent.getData(), index, shopComponent.getRefresh());
        }
        if (component instanceof WeatherComponent) {
            WeatherComponent weatherComponent = (WeatherComponent) component;
            return mapWeather(weatherComponent.getData(), weatherComponent.getRefresh(), tags);
        }
        if (component instanceof ElectionHeaderComponent) {
            ElectionHeaderComponent electionHeaderComponent = (ElectionHeaderComponent) component;
            return ElectionMapper.buildElectionCard(electionHeaderComponent.getData(), electionHeaderComponent.getRefresh(),
                    CollectionsKt.plus((Collection) electionHeaderComponent.getTags(), (Iterable) tags));
        }
        if (component instanceof BalanceOfPowerComponent) {
            BalanceOfPowerComponent balanceOfPowerComponent = (BalanceOfPowerComponent) component;
            return BalanceOfPowerMapper.mapBalanceOfPower(balanceOfPowerComponent.getData(),
                    balanceOfPowerComponent.getRefresh(),
                    CollectionsKt.plus((Collection) balanceOfPowerComponent.getTags(), (Iterable) tags));
        }
        if (component instanceof KeyRacesComponent) {
            KeyRacesComponent keyRacesComponent = (KeyRacesComponent) component;
            return KeyRacesMapper.mapKeyRaces(keyRacesComponent.getData(), keyRacesComponent.getRefresh(),
                    CollectionsKt.plus((Collection) keyRacesComponent.getTags(), (Iterable) tags));
        }
        if (component instanceof RecentProjectionComponent) {
            RecentProjectionComponent recentProjectionComponent = (RecentProjectionComponent) component;
            return RecentProjectionMapper.mapRecentProjection(recentProjectionComponent.getData(), index,
                    recentProjectionComponent.getRefresh(),
                    CollectionsKt.plus((Collection) recentProjectionComponent.getTags(), (Iterable) tags));
        }
        if (component instanceof FollowRaceComponent) {
            FollowRaceComponent followRaceComponent = (FollowRaceComponent) component;
            return RaceStateFactory.createRaceState(followRaceComponent.getData(), index, followRaceComponent.getRefresh(),
                    CollectionsKt.plus((Collection) followRaceComponent.getTags(), (Iterable) tags));
        }
        // The live-activity toggle receives only its data and position; its refresh and tags are
        // not passed.
        if (component instanceof LiveActivityToggleComponent) {
            return LiveActivityToggleMapper.map(((LiveActivityToggleComponent) component).getData(),
                    index);
        }
        if (component instanceof ParagraphComponent) {
            ParagraphComponent paragraphComponent = (ParagraphComponent) component;
            return ParagraphMapper.toParagraphSection(paragraphComponent.getData(), index, paragraphComponent.getTags());
        }
        // Action cards keep only their own tags, and mapActionCard attaches no update message.
        if (component instanceof ActionCardComponent) {
            ActionCardComponent actionCardComponent = (ActionCardComponent) component;
            return mapActionCard(actionCardComponent.getData(), index, actionCardComponent.getTags());
        }
        // Vertical video also passes associatedData, from which mapVerticalVideo pulls the
        // analytics recommendation id.
        if (component instanceof VerticalVideoComponent) {
            VerticalVideoComponent verticalVideoComponent = (VerticalVideoComponent) component;
            return mapVerticalVideo(verticalVideoComponent.getData(), verticalVideoComponent.getAssociatedData(),
                    verticalVideoComponent.getRefresh(), verticalVideoComponent.getTags());
        }
        return null;
    }

    /**
     * Builds an article embed lead. The article is referenced by cache key, with a tap URI, an
     * aspect-ratio preset, a style and an optional override title.
     */
    public static final FeedLead mapArticleEmbed(ArticleEmbed embed, Updates updates) {
        // Unlike the shop embed, the id is the hash alone, with no index appended.
        String id = String.valueOf(embed.hashCode());
        Content content = embed.getContent();
        // With content, the article is referenced by Article2 class plus content id; without it,
        // no content (ImageSourceNone) is attached.
        ComponentContent componentContent = content != null
                ? new ComponentContent.CacheKeyPair(Article2.class, content.getId())
                : ComponentContent.ImageSourceNone.INSTANCE;
        Actions actions = embed.getActions();
        Tap tap;
        String action;
        Uri uri;
        // Any missing link in the actions chain gives Uri.EMPTY, so the detail never receives a
        // null URI.
        if (actions == null || (tap = actions.getTap()) == null || (action = tap.getAction()) == null
                || (uri = Uri.parse(action)) == null) {
            uri = Uri.EMPTY;
        }
        String aspectRatioText = embed.getAspectRatio();
        AspectRatio.Preset preset;
        // Only a preset aspect ratio is accepted. A missing ratio, or one that parses to a
        // non-preset value, falls back to Standard.
        if (aspectRatioText != null) {
            AspectRatio aspectRatio = ValueParsers.parseAspectRatio(aspectRatioText);
            if (aspectRatio instanceof AspectRatio.Preset) {
                preset = (AspectRatio.Preset) aspectRatio;
            } else {
                preset = null;
            }
            if (preset == null) {
                preset = AspectRatio.Preset.Standard.INSTANCE;
            }
        } else {
            preset = AspectRatio.Preset.Standard.INSTANCE;
        }
        String styleText = embed.getStyle();
        // A missing style becomes an empty string.
        String style = styleText == null ? "" : styleText;
        OverrideTitle overrideTitle = embed.getOverrideTitle();
        String overrideText = overrideTitle != null ? overrideTitle.getPlaintext() : null;
        FastcastMessage message = ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null);
        List tags = embed.getTags();
        AbcArticleEmbedComponentDetail detail = new AbcArticleEmbedComponentDetail(id, componentContent, uri, preset,
                style, tags, overrideText, MapUtils2.emptyMap(), message);
        return new FeedLead.StandardLead(detail, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Builds an article-list lead from a titled list of resource links. A missing list becomes an
     * empty list, and each entry's missing title or action becomes an empty string.
     */
    public static final FeedLead mapArticleEmbedResources(ArticleEmbedResources resources, Updates updates) {
        String id = String.valueOf(resources.hashCode());
        String titleText = resources.getTitle();
        String title = titleText == null ? "" : titleText;
        List resourceList = resources.getResources();
        Iterable iterable = (Iterable) (resourceList == null ? CollectionsKt.emptyList() : resourceList);
        ArrayList links = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable, 10));
        for (ArticleEmbedResource resource : (Iterable<ArticleEmbedResource>) iterable) {
            String resourceTitle = resource.getTitle();
            String resourceAction = resource.getAction();
            // A missing action is parsed as Uri.parse(""), so every link gets a Uri object even
            // when it has no target.
            links.add(new Resource(resourceTitle == null ? "" : resourceTitle,
                    Uri.parse(resourceAction == null ? "" : resourceAction)));
        }
        FastcastMessage message = ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null);
        List tags = resources.getTags();
        ArticleListComponentDetail detail = new ArticleListComponentDetail(id, title, links, tags, MapsKt.emptyMap(), message);
        return new FeedLead.StandardLead(detail, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Builds an action card from two texts and the first inline action that has a target. No
     * update message is attached; the slot is null.
     */
    public static final FeedLead mapActionCard(ActionCard card, int index, List tags) {
        String id = "" + card.hashCode() + index;
        String primaryText = card.getPrimaryText();
        String secondaryText = card.getSecondaryText();
        Actions actions = card.getActions();
        unnamed.Actions.InlineAction inlineAction = null;
        if (actions != null) {
            List inlineList = actions.getInline();
            if (inlineList != null) {
                Inline inline = (Inline) CollectionsKt.firstOrNull(inlineList);
                if (inline != null) {
                    String action = inline.getAction();
                    if (action != null) {
                        inlineAction = new unnamed.Actions.InlineAction(inline.getTitle(), action, inline.getIcon());
                    }
                }
            }
        }
        ActionCardComponentDetail detail = new ActionCardComponentDetail(id, primaryText, secondaryText, inlineAction,
                tags, MapsKt.emptyMap(), null);
        return new FeedLead.StandardLead(detail, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * The logo becomes an ImageModel only when present. The dark flag is true only when the
     * attributes' decoration equals "style:dark"; missing attributes give false.
     */
    public static final FeedLead mapAiringLiveNow(AiringLiveNow liveNow, Updates updates) {
        Thumbnail logo = liveNow.getLogo();
        Attributes attributes = liveNow.getAttributes();
        return new FeedLead.StandardLead(new LiveNowItem(liveNow.getId(), liveNow.getTitle(),
                logo != null ? ThumbnailMapper.toImageModel(logo) : null,
                Equality.areEqual(attributes != null ? attributes.getDecoration() : null, "style:dark"), CollectionsKt.emptyList(), MapsKt.emptyMap(),
                ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null)), MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Builds a badge lead whose style comes from the first tag that starts with "style:".
     */
    public static final FeedLead mapBadge(Badge badge, int index, Updates updates, List tags) {
        String id = "" + badge.hashCode() + index;
        String title = badge.getTitle();
        Object match;
        Iterator iterator = ((Iterable) badge.getTags()).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
            // startsWith with ignoreCase false is case-sensitive, and the search stops at the
            // first match. So ["style:other","style:live"] gives UNKNOWN, and "style:Live" matches
            // no known style.
            if (StringsKt.startsWith((String) match, "style:", false)) {
                break;
            }
        }
        String style = (String) match;
        AbcBadgeComponentDetail.BadgeStyle badgeStyle = AbcBadgeComponentDetail.BadgeStyle.UNKNOWN;
        // Each integer comparison only narrows the candidate; the equals call beside it decides.
        // Any style tag other than the three exact strings, or no style tag at all, leaves
        // UNKNOWN.
        if (style != null) {
            int hashCode = style.hashCode();
            if (hashCode != -1390556735) {
                if (hashCode != 105696533) {
                    if (hashCode == 889590559 && style.equals("style:breakingNews")) {
                        badgeStyle = AbcBadgeComponentDetail.BadgeStyle.BREAKING_NEWS;
                    }
                } else if (style.equals("style:live")) {
                    badgeStyle = AbcBadgeComponentDetail.BadgeStyle.LIVE;
                }
            } else if (style.equals("style:pinned")) {
                badgeStyle = AbcBadgeComponentDetail.BadgeStyle.PINNED;
            }
        }
        FastcastMessage message = ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null);
        // The lead tags are the badge's own tags, including the style tag, followed by the
        // caller's tags.
        List allTags = CollectionsKt.plus((Collection) badge.getTags(), (Iterable) tags);
        AbcBadgeComponentDetail detail = new AbcBadgeComponentDetail(id, title, badgeStyle, allTags, MapsKt.emptyMap(), message);
        return new FeedLead.StandardLead(detail, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Builds a blog lead. Each top-collection entry becomes a BlogEntry. Then the blog-level live
     * flag, actions, cache key, thumbnail, aspect ratio, state badge, detail texts and metadata
     * tags are added.
     */
    public static final FeedLead mapBlog(Blog blog, Updates updates, List tags) {
        String id = blog.getId();
        String primaryText = blog.getPrimaryText();
        Iterable collection = (Iterable) blog.getTopCollection();
        int size = CollectionUtils.sizeOrDefault(collection, 10);
        ArrayList entries = new ArrayList<>(size);
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            Blog.Entry entry = (Blog.Entry) iterator.next();
            // Each entry uses its first DATE detail tag. Both time strings and the recency flag
            // come from it, and an entry without one gets empty strings and false.
            Iterator tagIterator = ((Iterable) entry.getDetailTags()).iterator();
            Object match;
            while (true) {
                if (!tagIterator.hasNext()) {
                    match = null;
                    break;
                }
                match = tagIterator.next();
                if (DetailTagType.DATE == CardMappingKt.parseTagType(((DetailTag) match).getType())) {
                    break;
                }
            }
            DetailTag dateTag = (DetailTag) match;
            String entryText = entry.getPrimaryText();
            String shortTime;
            if (dateTag != null) {
                // Mask 1 gives the short hour-minute pattern for the plain time, while the next
                // call asks for the variant with a time zone. On days other than today, both use
                // the tag's own dateFormat when it has one.
                shortTime = formatDetailTagOrDefault$default(dateTag, null, 1, null);
            } else {
                shortTime = null;
            }
            String time = shortTime == null ? "" : shortTime;
            String zoneTimeText;
            if (dateTag != null) {
                zoneTimeText = formatDetailTag(dateTag, DatePattern.SHORT_HOUR_MINUTES_AM_PM_TIMEZONE);
            } else {
                zoneTimeText = null;
            }
            String zoneTime = zoneTimeText == null ? "" : zoneTimeText;
            // isUtcDateTag searches the detail tags again, so the recency flag and the times come
            // from the same first DATE tag.
            boolean recent = isUtcDateTag(entry.getDetailTags());
            boolean entryLive = entry.isLive();
            Uri entryUri = null;
            Actions entryActions = entry.getActions();
            if (entryActions != null) {
                Tap entryTap = entryActions.getTap();
                if (entryTap != null) {
                    String entryAction = entryTap.getAction();
                    if (entryAction != null) {
                        entryUri = Uri.parse(entryAction);
                    }
                }
            }
            entries.add(new AbcBlogComponentDetail.BlogEntry(entryText, time, zoneTime, recent, entryLive, entryUri));
        }
        String footer = blog.getFooter();
        com.evtetec.api.unison.raw.Badge badge = blog.getAttributes().getIcon();
        // The blog counts as live only when its attribute icon type equals "badge:live"; a missing
        // icon gives false.
        boolean live = Equality.areEqual("badge:live", badge != null ? badge.getType() : null);
        Actions actions = blog.getActions();
        // The same actions feed three outputs: a full card action from CardActionMapper, a tap
        // URI, and the first inline action with a target.
        Actions2 cardAction = actions != null ? CardActionMapper.toCardAction(actions) : null;
        Actions tapActions = blog.getActions();
        Tap tap;
        String action;
        Uri uri;
        if (tapActions != null && (tap = tapActions.getTap()) != null && (action = tap.getAction()) != null) {
            uri = Uri.parse(action);
        } else {
            uri = null;
        }
        Actions inlineActions = blog.getActions();
        List inlineList;
        Inline inline;
        String inlineTarget;
        unnamed.Actions.InlineAction inlineAction;
        if (inlineActions != null && (inlineList = inlineActions.getInline()) != null
                && (inline = (Inline) CollectionsKt.firstOrNull(inlineList)) != null
                && (inlineTarget = inline.getAction()) != null) {
            String inlineTitle = inline.getTitle();
            String inlineIcon = inline.getIcon();
            inlineAction = new unnamed.Actions.InlineAction(inlineTitle, inlineTarget, inlineIcon);
        } else {
            inlineAction = null;
        }
        Class<BlogSummary> summaryClass = BlogSummary.class;
        String summaryId = blog.getId();
        // The blog summary is referenced by BlogSummary class plus the blog id, the same id the
        // detail itself uses.
        ComponentContent.CacheKeyPair content = new ComponentContent.CacheKeyPair(summaryClass, summaryId);
        Thumbnail thumbnail = blog.getThumbnail();
        ImageModel image = thumbnail != null ? ThumbnailMapper.toImageModel(thumbnail) : null;
        String aspectRatioText = blog.getAttributes().getMediaAspectRatio();
        // A missing ratio is parsed from an empty string rather than skipped.
        AspectRatio aspectRatio = ValueParsers.parseAspectRatio(aspectRatioText == null ? "" : aspectRatioText);
        FastcastMessage message = ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null);
        StateBadge stateBadge = CardMappingKt.toContentStateBadge(blog.getContentStateBadge());
        List detailTags = blog.getDetailTags();
        List detailTexts;
        if (detailTags != null) {
            Iterable detailIterable = (Iterable) detailTags;
            int detailSize = CollectionUtils.sizeOrDefault(detailIterable, 10);
            detailTexts = new ArrayList<>(detailSize);
            for (DetailTag tag : (Iterable<DetailTag>) detailIterable) {
                // Each detail tag is formatted for the BLOG content type, and a null result is
                // kept as "" so the texts stay in step with the tag list.
                String text = CardMappingKt.formatTagText(tag, ContentType2.BLOG);
                if (text == null) {
                    text = "";
                }
                detailTexts.add(text);
            }
        } else {
            detailTexts = null;
        }
        if (detailTexts == null) {
            detailTexts = CollectionsKt.emptyList();
        }
        List metadataTags = blog.getMetadataTags();
        List metaTags;
        if (metadataTags != null) {
            Iterable metadataIterable = (Iterable) metadataTags;
            int metadataSize = CollectionUtils.sizeOrDefault(metadataIterable, 10);
            metaTags = new ArrayList<>(metadataSize);
            for (MetadataTag tag : (Iterable<MetadataTag>) metadataIterable) {
                metaTags.add(toMetadataTag(tag));
            }
        } else {
            metaTags = null;
        }
        // Missing detail or metadata tag lists both end up as empty lists, never null.
        List metaTagList = metaTags == null ? CollectionsKt.emptyList() : metaTags;
        AbcBlogComponentDetail detail = new AbcBlogComponentDetail(id, primaryText, entries, footer, live, cardAction,
                uri, inlineAction, content, tags, image, aspectRatio, MapsKt.emptyMap(), message, stateBadge, detailTexts,
                metaTagList);
        return new FeedLead.StandardLead(detail, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Builds a breaking-news lead. The badge kind, the first inline action, the first DATE tag's
     * text, an optional interest tag and the tap URI are read from the raw news item.
     */
    public static final FeedLead mapBreakingNews(BreakingNews news, Updates updates, List tags) {
        String id = news.getId();
        com.evtetec.api.unison.raw.Badge rawBadge = news.getAttributes().getIcon();
        String badgeType;
        if (rawBadge != null) {
            badgeType = rawBadge.getType();
        } else {
            badgeType = null;
        }
        AbcBreakingNewsComponentDetail.Badge badge;
        // Only the exact strings "badge:weatherAlerts", "badge:weatherAlert" and
        // "badge:developingNews" change the badge. The first two are separate values. A missing
        // icon or any other type stays BREAKING_NEWS.
        if (badgeType != null) {
            int hashCode = badgeType.hashCode();
            if (hashCode != 246071695) {
                if (hashCode != 602626111) {
                    if (hashCode == 1501540372 && badgeType.equals("badge:weatherAlerts")) {
                        badge = AbcBreakingNewsComponentDetail.Badge.WEATHER_ALERTS;
                    } else {
                        badge = AbcBreakingNewsComponentDetail.Badge.BREAKING_NEWS;
                    }
                } else if (badgeType.equals("badge:weatherAlert")) {
                    badge = AbcBreakingNewsComponentDetail.Badge.WEATHER_ALERT;
                } else {
                    badge = AbcBreakingNewsComponentDetail.Badge.BREAKING_NEWS;
                }
            } else if (badgeType.equals("badge:developingNews")) {
                badge = AbcBreakingNewsComponentDetail.Badge.DEVELOPING_NEWS;
            } else {
                badge = AbcBreakingNewsComponentDetail.Badge.BREAKING_NEWS;
            }
        } else {
            badge = AbcBreakingNewsComponentDetail.Badge.BREAKING_NEWS;
        }
        String primaryText = news.getPrimaryText();
        Actions actions = news.getActions();
        List inlineList;
        Inline inline;
        unnamed.Actions.InlineAction inlineAction;
        if (actions != null && (inlineList = actions.getInline()) != null
                && (inline = (Inline) CollectionsKt.firstOrNull(inlineList)) != null) {
            String inlineTarget = inline.getAction();
            inlineAction = inlineTarget != null ? new unnamed.Actions.InlineAction(inline.getTitle(), inlineTarget, inline.getIcon()) : null;
        } else {
            inlineAction = null;
        }
        Iterator iterator = ((Iterable) news.getDetailTags()).iterator();
        Object match;
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
            if (DetailTagType.DATE == CardMappingKt.parseTagType(((DetailTag) match).getType())) {
                break;
            }
        }
        DetailTag dateTag = (DetailTag) match;
        String dateText;
        if (dateTag != null) {
            // Mask 7 lets all three optional arguments of CardMappingKt.formatDetailTag$default
            // take their defaults. A missing DATE tag gives "".
            dateText = CardMappingKt.formatDetailTag$default(dateTag, null, false, null, 7, null);
        } else {
            dateText = null;
        }
        if (dateText == null) {
            dateText = "";
        }
        InterestTagComponentData interestTagData = news.getInterestTag();
        // toInterestTag can still return null when the tag data has no id or title, so the
        // detail's interest tag may be null even when data exists.
        InterestTag interestTag = interestTagData != null ? toInterestTag(interestTagData) : null;
        Actions tapActions = news.getActions();
        Tap tap;
        String action;
        Uri uri;
        if (tapActions != null && (tap = tapActions.getTap()) != null && (action = tap.getAction()) != null) {
            uri = Uri.parse(action);
        } else {
            uri = null;
        }
        FastcastMessage message = ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null);
        AbcBreakingNewsComponentDetail detail;
        detail = new AbcBreakingNewsComponentDetail(id, badge, primaryText, inlineAction, dateText, interestTag, uri, tags,
                MapsKt.emptyMap(), message);
        return new FeedLead.StandardLead(detail, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Builds an inline ambient video lead. The first inline action supplies the URI and CTA, the
     * media ratio supplies a preset, and the component's flags are copied as they are.
     */
    public static final FeedLead mapInlineAmbient(InlineAmbientComponent component, int index, Updates updates) {
        Actions actions = component.getData().getActions();
        List inlineList;
        Inline inline;
        if (actions != null && (inlineList = actions.getInline()) != null) {
            // getOrNull(0) returns null for an empty inline list instead of throwing.
            inline = (Inline) CollectionsKt.getOrNull(inlineList, 0);
        } else {
            inline = null;
        }
        AspectRatio aspectRatio = ValueParsers.parseAspectRatio(component.getData().getMediaRatio());
        AspectRatio.Preset parsedPreset;
        if (aspectRatio instanceof AspectRatio.Preset) {
            parsedPreset = (AspectRatio.Preset) aspectRatio;
        } else {
            parsedPreset = null;
        }
        // A ratio that does not parse to a preset falls back to Standard.
        AspectRatio.Preset preset = parsedPreset == null ? AspectRatio.Preset.Standard.INSTANCE
                : parsedPreset;
        ContentReference reference = component.getData().getContent();
        ComponentContent content = reference != null ? new ComponentContent.CacheKeyPair(Video2.class, reference.getId())
                : ComponentContent.ImageSourceNone.INSTANCE;
        String id = "" + component.hashCode() + index;
        String action;
        Uri uri;
        if (inline != null && (action = inline.getAction()) != null) {
            uri = Uri.parse(action);
        } else {
            uri = null;
        }
        String ctaText;
        // The CTA text is "Watch Video" unless an inline entry exists with both an action and a
        // title; a title without an action still gets the default.
        if (inline == null || inline.getAction() == null || (ctaText = inline.getTitle()) == null) {
            ctaText = "Watch Video";
        }
        boolean edgeToEdge = component.getEdgeToEdge();
        boolean looping = component.getLooping();
        boolean autoplay = component.getAutoplay();
        boolean inlinePlayable = component.getInlinePlayable();
        boolean tapPlayInline = component.getTapPlayInline();
        boolean headless = component.getHeadless();
        FastcastMessage message = ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null);
        InlineAmbientComponentDetail detail = new InlineAmbientComponentDetail(preset, content, id, edgeToEdge, uri,
                ctaText, inlinePlayable, looping, autoplay, tapPlayInline, headless, CollectionsKt.emptyList(), MapsKt.emptyMap(), message);
        return new FeedLead.StandardLead(detail, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Returns null when the data cannot form an InterestTag. Otherwise the lead carries a state
     * map with FollowingKey.DEFAULT set to an unknown async value, the only mapper here that
     * registers state.
     */
    public static final FeedLead mapInterestTag(InterestTagComponentData data, Updates updates, List tags) {
        InterestTag followable = toInterestTag(data);
        if (followable != null) {
            String id = followable.getId();
            ComponentContent.VideoContent content = MetadataUtils.toContentWrapper(followable);
            FastcastMessage message = ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null);
            AbcInterestTagComponentDetail detail = new AbcInterestTagComponentDetail(id, content, tags, MapsKt.emptyMap(), message);
            Map state = mapOf(FollowingKey.DEFAULT);
            return new FeedLead.StandardLead(detail, state, MapsKt.emptyMap());
        }
        return null;
    }

    /**
     * Chooses between the video and image lead forms. Any actions, or video content, always
     * selects video. Without actions, an image URL or photo content selects image, and anything
     * else returns null. For example, no actions, photo content and no image gives an image lead,
     * while actions with photo content give a video lead.
     */
    public static final FeedLead mapLeadImmersive(LeadImmersiveComponent component, int index) {
        if (component.getData().getActions() == null) {
            Content content = component.getData().getContent();
            if (!Equality.areEqual(content != null ? content.getType() : null, "video")) {
                Image image = component.getData().getImage();
                if ((image != null ? image.getUrl() : null) == null) {
                    Content photoContent = component.getData().getContent();
                    if (!Equality.areEqual(photoContent != null ? photoContent.getType() : null, "photo")) {
                        return null;
                    }
                }
                return mapLeadImmersiveImage(component, index);
            }
        }
        return mapLeadImmersiveVideo(component, index);
    }

    /**
     * Builds an immersive photo lead from the media overlay, a preset that defaults to Immersive,
     * and an ImageAsset cache key. The overlay's CTA is null.
     */
    public static final FeedLead mapLeadImmersiveImage(LeadImmersiveComponent component, int index) {
        MediaOverlay titleOverlay = component.getData().getMediaOverlay();
        String overlayTitle = titleOverlay != null ? titleOverlay.getTitle() : null;
        MediaOverlay subtitleOverlay = component.getData().getMediaOverlay();
        String overlaySubtitle = subtitleOverlay != null ? subtitleOverlay.getSubtitle() : null;
        MediaOverlay positionOverlay = component.getData().getMediaOverlay();
        VerticalPosition position = VerticalPosition.Companion.fromString(
                positionOverlay != null ? positionOverlay.getPosition() : null);
        MediaOverlay alignmentOverlay = component.getData().getMediaOverlay();
        CardAlignment alignment = CardAlignment.Companion.parse(
                alignmentOverlay != null ? alignmentOverlay.getTextAlignment() : null);
        // A missing overlay gives empty title and subtitle. Position and alignment are parsed from
        // possibly null strings by their companion factories.
        OverlayModel overlayModel = new OverlayModel(overlayTitle == null ? "" : overlayTitle,
                overlaySubtitle != null ? overlaySubtitle : "", position, alignment, null);
        AspectRatio aspectRatio = ValueParsers.parseAspectRatio(component.getData().getMediaRatio());
        AspectRatio.Preset preset;
        if (aspectRatio instanceof AspectRatio.Preset) {
            preset = (AspectRatio.Preset) aspectRatio;
        } else {
            preset = null;
        }
        if (preset == null) {
            preset = AspectRatio.Preset.Immersive.INSTANCE;
        }
        Content content = component.getData().getContent();
        ComponentContent componentContent = content != null
                ? new ComponentContent.CacheKeyPair(ImageAsset.class, content.getId())
                : ComponentContent.ImageSourceNone.INSTANCE;
        Content idContent = component.getData().getContent();
        String id;
        // The id prefers the content id. Only when the content or its id is missing does it use
        // the data's hash plus the index, for example hash 42 at index 0 gives "420".
        if (idContent == null || (id = idContent.getId()) == null) {
            id = "" + component.getData().hashCode() + index;
        }
        boolean edgeToEdge = component.getEdgeToEdge();
        Image image = component.getData().getImage();
        String imageUrl = image != null ? image.getUrl() : null;
        LeadImmersivePhotoModel model = new LeadImmersivePhotoModel(preset, componentContent, id, edgeToEdge,
                overlayModel, imageUrl);
        return new FeedLead.StandardLead(model, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Builds an immersive video lead. It mirrors the photo path's overlay and preset handling, but
     * adds a CTA, a tap URI, playback flags and a Video2 cache key.
     */
    public static final FeedLead mapLeadImmersiveVideo(LeadImmersiveComponent component, int index) {
        Actions actions = component.getData().getActions();
        List inlineList;
        Inline inline;
        if (actions != null && (inlineList = actions.getInline()) != null) {
            inline = (Inline) CollectionsKt.getOrNull(inlineList, 0);
        } else {
            inline = null;
        }
        MediaOverlay titleOverlay = component.getData().getMediaOverlay();
        String overlayTitle;
        if (titleOverlay != null) {
            overlayTitle = titleOverlay.getTitle();
        } else {
            overlayTitle = null;
        }
        String title = overlayTitle == null ? "" : overlayTitle;
        MediaOverlay subtitleOverlay = component.getData().getMediaOverlay();
        String overlaySubtitle;
        if (subtitleOverlay != null) {
            overlaySubtitle = subtitleOverlay.getSubtitle();
        } else {
            overlaySubtitle = null;
        }
        String subtitle = overlaySubtitle == null ? "" : overlaySubtitle;
        VerticalPosition.Companion positionFactory = VerticalPosition.Companion;
        MediaOverlay positionOverlay = component.getData().getMediaOverlay();
        VerticalPosition position = positionFactory.fromString(positionOverlay != null ? positionOverlay.getPosition() : null);
        CardAlignment.Companion alignmentFactory = CardAlignment.Companion;
        MediaOverlay alignmentOverlay = component.getData().getMediaOverlay();
        CardAlignment alignment = alignmentFactory.parse(
                alignmentOverlay != null ? alignmentOverlay.getTextAlignment() : null);
        String ctaText;
        // A CTA exists only when the first inline entry has an action, and it defaults to "Watch
        // Video" if that entry has no title. Without an action the overlay has no CTA.
        if (inline != null && inline.getAction() != null) {
            String inlineTitle = inline.getTitle();
            ctaText = inlineTitle == null ? "Watch Video" : inlineTitle;
        } else {
            ctaText = null;
        }
        OverlayModel overlayModel = new OverlayModel(title, subtitle, position, alignment, ctaText);
        AspectRatio aspectRatio = ValueParsers.parseAspectRatio(component.getData().getMediaRatio());
        AspectRatio.Preset parsedPreset;
        if (aspectRatio instanceof AspectRatio.Preset) {
            parsedPreset = (AspectRatio.Preset) aspectRatio;
        } else {
            parsedPreset = null;
        }
        AspectRatio.Preset preset = parsedPreset == null ? AspectRatio.Preset.Immersive.INSTANCE
                : parsedPreset;
        Content content = component.getData().getContent();
        ComponentContent componentContent = content != null
                ? new ComponentContent.CacheKeyPair(Video2.class, content.getId())
                : ComponentContent.ImageSourceNone.INSTANCE;
        // Unlike the photo path, the id always comes from the component's hash plus the index and
        // never from the content id.
        String id = "" + component.hashCode() + index;
        String action;
        Uri uri;
        if (inline != null && (action = inline.getAction()) != null) {
            uri = Uri.parse(action);
        } else {
            uri = null;
        }
        boolean looping = component.getLooping();
        boolean edgeToEdge = component.getEdgeToEdge();
        boolean autoplay = component.getAutoplay();
        boolean inlinePlayable = component.getInlinePlayable();
        boolean tapPlayInline = component.getTapPlayInline();
        boolean headless = component.getHeadless();
        Image image = component.getData().getImage();
        String imageUrl = image != null ? image.getUrl() : null;
        VideoComponentData model = new VideoComponentData(overlayModel, preset, componentContent, id, edgeToEdge,
                imageUrl, uri, looping, inlinePlayable, autoplay, tapPlayInline, headless);
        return new FeedLead.StandardLead(model, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Returns null for entries without a title. Otherwise it builds a playlist item with optional
     * thumbnail, duration badge, relative publish time, tap URI, cache key and preset.
     */
    public static final FeedLead mapPlaylistEntry(PlaylistEntry entry, int index, Updates updates) {
        String title = entry.getTitle();
        if (title != null) {
            String id = "" + entry.hashCode() + index;
            Thumbnail thumbnail = entry.getThumbnail();
            ImageModel image = thumbnail != null ? ThumbnailMapper.toImageModel(thumbnail) : null;
            String duration = entry.getDuration();
            DurationBadge durationBadge = duration != null ? new DurationBadge(duration, DurationBadge.IconType.VIDEO) : null;
            String published = entry.getPublished();
            String publishedText;
            // Mask 14 leaves the three optional formatting arguments at their defaults. A missing
            // publish time, or a null result, becomes "".
            if (published == null
                    || (publishedText = DateFormattingKt.formatRelative$default(published, null, null, false, 14, null)) == null) {
                publishedText = "";
            }
            Actions actions = entry.getActions();
            Tap tap;
            String action;
            Uri uri;
            if (actions == null || (tap = actions.getTap()) == null || (action = tap.getAction()) == null
                    || (uri = Uri.parse(action)) == null) {
                uri = Uri.EMPTY;
            }
            Content content = entry.getContent();
            // Content of type "video" is keyed by Video2. Any other type, including null, is keyed
            // by Article2.
            ComponentContent componentContent = content != null
                    ? new ComponentContent.CacheKeyPair(Equality.areEqual(content.getType(), "video") ? Video2.class : Article2.class,
                            content.getId())
                    : ComponentContent.ImageSourceNone.INSTANCE;
            String mediaRatio = entry.getMediaRatio();
            AspectRatio aspectRatio;
            AspectRatio.Preset preset;
            // Here a missing or non-preset ratio leaves the preset null instead of falling back to
            // Standard or Immersive.
            if (mediaRatio != null && (aspectRatio = ValueParsers.parseAspectRatio(mediaRatio)) instanceof AspectRatio.Preset) {
                preset = (AspectRatio.Preset) aspectRatio;
            } else {
                preset = null;
            }
            FastcastMessage message = ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null);
            List tags = entry.getTags();
            PlaylistEntryItem item = new PlaylistEntryItem(id, title, image, durationBadge, publishedText, uri,
                    componentContent, preset, tags, MapsKt.emptyMap(), message);
            return new FeedLead.StandardLead(item, MapsKt.emptyMap(), MapsKt.emptyMap());
        }
        return null;
    }

    /**
     * Builds a podcast lead. The description body supplies the plaintext, links, styled spans and
     * expandable behaviours, each empty when missing. All of it is wrapped as a Podcast2 inside
     * VideoContent.
     */
    public static final FeedLead mapPodcast(Podcast podcast, Updates updates) {
        String id = podcast.getId();
        String podcastId = podcast.getId();
        Body body = podcast.getDescription();
        String plaintext;
        if (body != null) {
            plaintext = body.getPlaintext();
        } else {
            plaintext = null;
        }
        String description = plaintext == null ? "" : plaintext;
        String titleText = podcast.getTitle();
        String title = titleText == null ? "" : titleText;
        Body linkBody = podcast.getDescription();
        List linkList;
        List links;
        if (linkBody != null && (linkList = linkBody.getLinks()) != null) {
            links = ComponentMapper.linkList(linkList);
        } else {
            links = null;
        }
        List linkItems = links == null ? CollectionsKt.emptyList() : links;
        Body formattedBody = podcast.getDescription();
        List formattedList;
        List formatted;
        if (formattedBody != null && (formattedList = formattedBody.getStyling()) != null) {
            formatted = ComponentMapper.formattedSpans(formattedList);
        } else {
            formatted = null;
        }
        List formattedItems = formatted == null ? CollectionsKt.emptyList() : formatted;
        Body behaviorBody = podcast.getDescription();
        List behaviorList;
        List behaviors;
        if (behaviorBody != null && (behaviorList = behaviorBody.getBehaviors()) != null) {
            Iterable iterable = (Iterable) behaviorList;
            behaviors = new ArrayList<>();
            // Only behaviours for which ComponentMapper.expandableBehaviour returns a marker are
            // kept, so the list may be shorter than the source.
            for (BodyBehaviour behaviour : (Iterable<BodyBehaviour>) iterable) {
                Element2.Body2.Marker marker = ComponentMapper.expandableBehaviour(behaviour);
                if (marker != null) {
                    behaviors.add(marker);
                }
            }
        } else {
            behaviors = null;
        }
        List behaviorItems = behaviors == null ? CollectionsKt.emptyList() : behaviors;
        Actions actions = podcast.getActions();
        Tap tap;
        String action;
        Uri uri;
        if (actions != null && (tap = actions.getTap()) != null && (action = tap.getAction()) != null) {
            uri = Uri.parse(action);
        } else {
            uri = null;
        }
        Podcast2 podcastData = new Podcast2(podcastId, title, description, behaviorItems, linkItems, formattedItems, uri);
        ComponentContent.VideoContent content = new ComponentContent.VideoContent(podcastData);
        FastcastMessage message = ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null);
        PodcastEpisodeComponentDetail detail = new PodcastEpisodeComponentDetail(id, content, CollectionsKt.emptyList(), MapUtils2.emptyMap(), message);
        return new FeedLead.StandardLead(detail, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Builds a program-schedule entry. The id falls back to the hash plus the index, the title to
     * "". The date text and label are read from the first DATE and first LABEL detail tags.
     */
    public static final FeedLead mapProgramEntry(ProgramEntry entry, int index, Updates updates) {
        String entryId = entry.getId();
        String id = entryId == null ? "" + entry.hashCode() + index : entryId;
        String titleText = entry.getTitle();
        String title = titleText == null ? "" : titleText;
        Badge badge = entry.getBadge();
        String badgeTitle = badge != null ? badge.getTitle() : null;
        List detailTags = entry.getDetailTags();
        String dateText;
        if (detailTags != null) {
            Iterator iterator = ((Iterable) detailTags).iterator();
            Object match;
            while (true) {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
                if (DetailTagType.DATE == CardMappingKt.parseTagType(((DetailTag) match).getType())) {
                    break;
                }
            }
            DetailTag dateTag = (DetailTag) match;
            if (dateTag != null) {
                dateText = CardMappingKt.formatDetailTag$default(dateTag, null, false, null, 7, null)
                        .toLowerCase(Locale.ROOT);
            } else {
                dateText = null;
            }
        } else {
            dateText = null;
        }
        List labelTags = entry.getDetailTags();
        String labelText;
        if (labelTags != null) {
            Iterator iterator = ((Iterable) labelTags).iterator();
            Object match;
            while (true) {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
                if (DetailTagType.LABEL == CardMappingKt.parseTagType(((DetailTag) match).getType())) {
                    break;
                }
            }
            DetailTag labelTag = (DetailTag) match;
            if (labelTag != null) {
                // The label is the raw title of the first LABEL tag, not formatted.
                labelText = labelTag.getTitle();
            } else {
                labelText = null;
            }
        } else {
            labelText = null;
        }
        // True for every position except the first: index 0 gives false, index 3 gives true.
        boolean notFirst = index != 0;
        FastcastMessage message = ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null);
        AbcProgramEntryComponentDetail detail = new AbcProgramEntryComponentDetail(id, title, badgeTitle, dateText, labelText,
                notFirst, CollectionsKt.emptyList(), MapsKt.emptyMap(), message);
        return new FeedLead.StandardLead(detail, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Builds a video lead. The main video and every related playlist entry are referenced as
     * Video2 cache keys, and the playback flags come from the component.
     */
    public static final FeedLead mapVideo(VideoComponent component, int index, Updates updates) {
        String id = component.getData().getId();
        ComponentContent.CacheKeyPair content = new ComponentContent.CacheKeyPair(Video2.class,
                component.getData().getContent().getId());
        String aspectRatioText = component.getData().getMediaAspectRatio();
        AspectRatio aspectRatio = ValueParsers.parseAspectRatio(aspectRatioText == null ? "" : aspectRatioText);
        Container container = component.getData().getContainer();
        // A playlist id is set only when a container exists and its type is exactly "playlist";
        // other containers still supply containerInfo later.
        String playlistId = container != null && Equality.areEqual(container.getType(), "playlist") ? container.getId()
                : null;
        boolean autoplay = component.isAutoplay();
        boolean inlinePlayable = component.isInlinePlayable();
        boolean tapPlayInline = component.isTapPlayInline();
        Actions actions = component.getData().getActions();
        // Only the tap part of the converted card action is kept, and it is null when the data has
        // no actions.
        unnamed.Actions.TapAction tapAction = actions != null ? CardActionMapper.toCardAction(actions).getTap() : null;
        String videoTitle = component.getData().getOverrideTitle();
        boolean edgeToEdge = component.isEdgeToEdge();
        boolean sticky = component.isSticky();
        List related = component.getData().getPlaylist();
        // A missing playlist becomes an empty list. Each reference becomes a Video2 key, in
        // playlist order.
        Iterable relatedIterable = (Iterable) (related == null ? CollectionsKt.emptyList() : related);
        ArrayList relatedContent = new ArrayList<>(CollectionUtils.sizeOrDefault(relatedIterable, 10));
        Iterator iterator = relatedIterable.iterator();
        while (iterator.hasNext()) {
            Class<Video2> videoClass = Video2.class;
            ContentReference reference = (ContentReference) iterator.next();
            relatedContent.add(new ComponentContent.CacheKeyPair(videoClass, reference.getId()));
        }
        FastcastMessage message = ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null);
        Container containerData = component.getData().getContainer();
        ContainerInfo containerInfo = containerData != null ? TimeConverter.toContainerInfo(containerData) : null;
        AbcVideoComponentDetail detail = new AbcVideoComponentDetail(id, playlistId, content, aspectRatio, CollectionsKt.emptyList(),
                inlinePlayable, autoplay, tapPlayInline, null, containerInfo, null, tapAction, videoTitle, edgeToEdge,
                sticky, index, relatedContent, MapsKt.emptyMap(), message);
        return new FeedLead.StandardLead(detail, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Builds a scheduled-airing lead. The program time's DATE-typed title gives a lowercased time
     * text, the decoration gives a dark flag, and the extras from mapComponent gain the raw date.
     */
    public static final FeedLead mapScheduledAiring(ScheduledAiring airing, Updates updates, Map map) {
        String airingId = airing.getId();
        String title = airing.getTitle();
        DetailTagType tagType = CardMappingKt.parseTagType(airing.getProgramTime().getType());
        String timeText;
        // The conditional expression is non-null exactly when tagType is DATE, so any other tag
        // type gives an empty time text.
        if ((tagType != DetailTagType.DATE ? null : tagType) != null) {
            timeText = CardMappingKt.formatDetailTag$default(airing.getProgramTime(), null, false, null, 7, null)
                    .toLowerCase(Locale.ROOT);
            if (timeText == null) {
                timeText = "";
            }
        } else {
            timeText = "";
        }
        Attributes attributes = airing.getAttributes();
        // The dark flag is true only for the decoration "style:dark"; missing attributes give
        // false.
        boolean dark = Equality.areEqual(attributes != null ? attributes.getDecoration() : null, "style:dark");
        FastcastMessage message = ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null);
        Map extras = MapUtils2.toMutableMap(map);
        String rawDate = airing.getProgramTime().getTitle();
        if (rawDate != null) {
            // The untransformed program-time title is stored under "rawDate" next to any
            // additionalTags entry that mapComponent already put in the map.
            extras.put("rawDate", rawDate);
        }
        ScheduledAiringComponentDetail detail;
        detail = new ScheduledAiringComponentDetail(airingId, title, timeText, dark, CollectionsKt.emptyList(), extras, message);
        return new FeedLead.StandardLead(detail, MapsKt.emptyMap(), MapsKt.emptyMap());
    }
}
