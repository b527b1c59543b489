/*
 * Converts raw component-feed Card objects into FeedLead.CardLead models, picking a builder from
 * the card's type string. mapCardByType sends each card to one of five model builders. Each
 * builder makes the card model with a matching to*Card method, resolves a layout type from the
 * attributes, resolves a content reference, and wraps these together with any associated data.
 * Shared helpers format detail tags (dates, counts, plurals), map badge icons, pick thumbnail URLs
 * and read behavior flags from the moduleStates strings. Group cards recurse through toCardModels,
 * which maps child cards with defaulted arguments. withGroupItems and toGroupSummaryModel later
 * turn a placeholder lead into a full group or an error group. Nothing is kept between calls;
 * results depend only on the arguments, plus the current clock for relative dates.
 */
package unnamed;

import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import android.net.Uri;
import android.text.format.DateUtils;

import com.evtetec.api.unison.component.Updates;
import com.evtetec.api.unison.raw.Actions;
import com.evtetec.api.unison.raw.Content;
import com.evtetec.api.unison.raw.Crop;
import com.evtetec.api.unison.raw.Tap;
import com.evtetec.api.unison.raw.Thumbnail;
import com.evtetec.api.unison.raw.componentfeed.Action;
import com.evtetec.api.unison.raw.componentfeed.Attributes;
import com.evtetec.api.unison.raw.componentfeed.AvailabilityBadge;
import com.evtetec.api.unison.raw.componentfeed.Card;
import com.evtetec.api.unison.raw.componentfeed.ContentStateBadge;
import com.evtetec.api.unison.raw.componentfeed.ContentTypeBadge;
import com.evtetec.api.unison.raw.componentfeed.DetailTag;
import com.evtetec.api.unison.raw.componentfeed.GroupCardSection;
import com.evtetec.api.unison.raw.componentfeed.ImageGroup;
import com.evtetec.api.unison.raw.componentfeed.ItemWidth;
import com.evtetec.api.unison.raw.componentfeed.MetadataTag;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds only static mapping functions. Being abstract, it cannot be instantiated directly.
 */
public abstract class CardMappingKt {

    /**
     * Returns null when the type is null or matches none of the five cases, so callers must handle
     * a null lead. The group, condensed and placeholder builders never receive parentCardCount.
     * Only condensed, regular and enhanced receive componentAction.
     */
    public static final FeedLead.CardLead mapCardByType(Card $this$mapCardByType, int parentCardCount, List<String> moduleStates, Map<String, ?> componentAction, Updates updates) {
        String type = $this$mapCardByType.getType();
        if (type != null) {
            // String switch cases match exactly and are case-sensitive, so "Regular" or "regular "
            // falls to default and yields null.
            switch (type) {
                case "groupPlaceholder":
                    return toGroupPlaceholderModel($this$mapCardByType, moduleStates, updates);
                case "condensed":
                    return toCondensedModel($this$mapCardByType, moduleStates, componentAction, updates);
                case "group":
                    return toGroupModel($this$mapCardByType, moduleStates, updates);
                case "regular":
                    return toRegularModel($this$mapCardByType, parentCardCount, moduleStates, componentAction, updates);
                case "enhanced":
                    return toEnhancedModel($this$mapCardByType, parentCardCount, moduleStates, componentAction, updates);
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Replaces each argument whose bit is set in the mask i2: 1 sets parentCardCount, 2 sets
     * moduleStates, 4 sets componentAction and 8 sets updates. For example, mask 7 replaces the
     * first three and keeps the passed updates.
     */
    public static FeedLead.CardLead mapCardByType$default(Card card, int i, List list, Map map, Updates updates, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            // With Integer.MIN_VALUE, the takeover test parentCardCount <= 2 in the card builders
            // always holds. It still only matters if moduleStates contains "style:takeover".
            i = Integer.MIN_VALUE;
        }
        if ((i2 & 2) != 0) {
            list = CollectionsKt.emptyList();
        }
        if ((i2 & 4) != 0) {
            map = MapUtils.emptyMap();
        }
        if ((i2 & 8) != 0) {
            updates = null;
        }
        return mapCardByType(card, i, list, map, updates);
    }

    /**
     * Mask 7 yields parentCardCount Integer.MIN_VALUE, an empty moduleStates list and an empty
     * componentAction map. updates is null because null is passed and bit 8 is unset. With no
     * module states, none of the behavior flags or the takeover lead state can come from states,
     * only from the card's attributes.
     */
    public static final FeedLead.CardLead toDefaultModel(Card $this$toDefaultModel) {
        return mapCardByType$default($this$toDefaultModel, 0, null, null, null, 7, null);
    }

    /**
     * Steps run in a set order. The content reference is resolved first, then the layout type, and
     * the immersive style is derived only from that layout. A null content reference becomes
     * ImageSourceNone, and missing attributes or associated data become an empty map.
     */
    public static final FeedLead.CardLead toRegularModel(Card $this$toRegularModel, int parentCardCount, List<String> moduleStates, Map<String, ?> componentAction, Updates updates) {
        ComponentContent componentContent;
        Map map;
        Card card = $this$toRegularModel;
        ComponentContent componentContent2 = findContentReference(card, moduleStates);
        ModuleType layoutType = toLayoutType(card.getAttributes());
        // toImmersiveStyle returns null for any layout other than IMMERSIVE. toRegularCard then
        // falls back to toDisplayStyle, which uses a fixed 2:1 secondary ratio instead of the
        // immersive preset.
        AdaptiveCardModel.GroupItem regularCard = toRegularCard(card, parentCardCount, toImmersiveStyle(card, layoutType), moduleStates, componentAction, updates);
        if (componentContent2 == null) {
            componentContent = ComponentContent.ImageSourceNone.INSTANCE;
        } else {
            componentContent = componentContent2;
        }
        Attributes attributes = card.getAttributes();
        if (attributes == null) {
            map = null;
        } else {
            map = attributes.getAssociatedData();
        }
        if (map == null) {
            map = MapUtils.emptyMap();
        }
        // The fourth argument is an empty map in every lead this class builds. Only the fifth
        // argument carries the card's associated data.
        return new FeedLead.CardLead(regularCard, layoutType, componentContent, MapsKt.emptyMap(), map);
    }

    /**
     * Same flow as toRegularModel but builds the enhanced card, so the two should change together.
     */
    public static final FeedLead.CardLead toEnhancedModel(Card $this$toEnhancedModel, int parentCardCount, List<String> moduleStates, Map<String, ?> componentAction, Updates updates) {
        ComponentContent componentContent;
        Map map;
        Card card = $this$toEnhancedModel;
        ComponentContent componentContent2 = findContentReference(card, moduleStates);
        ModuleType layoutType = toLayoutType(card.getAttributes());
        // toEnhancedCard takes moduleStates before the style argument, the reverse of
        // toRegularCard, so the argument order must not be copied across.
        AdaptiveCardModel.GroupItem enhancedCard = toEnhancedCard(card, parentCardCount, moduleStates, toImmersiveStyle(card, layoutType), componentAction, updates);
        if (componentContent2 == null) {
            componentContent = ComponentContent.ImageSourceNone.INSTANCE;
        } else {
            componentContent = componentContent2;
        }
        Attributes attributes = card.getAttributes();
        if (attributes == null) {
            map = null;
        } else {
            map = attributes.getAssociatedData();
        }
        if (map == null) {
            map = MapUtils.emptyMap();
        }
        return new FeedLead.CardLead(enhancedCard, layoutType, componentContent, MapsKt.emptyMap(), map);
    }

    /**
     * Unlike the regular and enhanced builders, this always calls ComponentMapper.componentContent
     * on the card's content. The playable/autoplay check in findContentReference is skipped, and
     * no immersive style is computed.
     */
    public static final FeedLead.CardLead toCondensedModel(Card $this$toCondensedModel, List<String> moduleStates, Map<String, ?> componentAction, Updates updates) {
        ComponentContent componentContent;
        Map map;
        Card card = $this$toCondensedModel;
        AdaptiveCardModel.GroupItem condensedCard = toCondensedCard(card, moduleStates, componentAction, updates);
        ModuleType layoutType = toLayoutType(card.getAttributes());
        Content content = card.getContent();
        if (content == null) {
            componentContent = null;
        } else {
            componentContent = ComponentMapper.componentContent(content);
        }
        if (componentContent == null) {
            componentContent = ComponentContent.ImageSourceNone.INSTANCE;
        }
        Attributes attributes = card.getAttributes();
        if (attributes == null) {
            map = null;
        } else {
            map = attributes.getAssociatedData();
        }
        if (map == null) {
            map = MapUtils.emptyMap();
        }
        return new FeedLead.CardLead(condensedCard, layoutType, componentContent, MapsKt.emptyMap(), map);
    }

    /**
     * Builds the regular card model. The display style is the given aspectRatio when non-null,
     * else toDisplayStyle. When the attributes ask for duration on the thumbnail, the first
     * DURATION detail tag feeds durationBadge and is left out of the detail tag text.
     */
    public static final AdaptiveCardModel.GroupItem.RegularCard toRegularCard(Card $this$toRegularCard, int parentCardCount, DisplayStyle aspectRatio, List<String> moduleStates, Map<String, ?> componentAction, Updates updates) {
        PrismItemWidth width = ComponentMapper.columnWidth($this$toRegularCard.getAttributes() == null ? null : $this$toRegularCard.getAttributes().getItemWidth());
        DisplayStyle style = aspectRatio == null ? toDisplayStyle($this$toRegularCard) : aspectRatio;
        Content content = $this$toRegularCard.getContent();
        ContentType2 contentType = ContentTypeParser.parse(content == null ? null : content.getType());
        AvailabilityBadge badge = $this$toRegularCard.getAvailabilityBadge();
        AvailabilityBadge2 availabilityBadge = badge == null ? null : BadgeMapper.toBadgeModel(badge);
        // Missing attributes count as false, so no duration tag is pulled out.
        boolean showDuration = $this$toRegularCard.getAttributes() != null && $this$toRegularCard.getAttributes().getShowDurationInThumbnail();
        // With the duration shown on the thumbnail, its tag is pulled out of the detail tags.
        DetailTag durationTag = null;
        List<DetailTag> allDetailTags;
        // Only the first tag whose type parses to DURATION is chosen. A null detail tag list
        // leaves durationTag null and skips the search.
        if (showDuration && (allDetailTags = $this$toRegularCard.getDetailTags()) != null) {
            for (DetailTag tag : allDetailTags) {
                if (parseTagType(tag.getType()) == DetailTagType.DURATION) {
                    durationTag = tag;
                    break;
                }
            }
        }
        List<DetailTag> detailTagsForFilter;
        if (showDuration) {
            List<DetailTag> detailTags = $this$toRegularCard.getDetailTags();
            if (detailTags != null) {
                detailTagsForFilter = new ArrayList<>();
                // The filter drops every tag that ObjectEquality.areEqual reports equal to the
                // chosen tag, so removal works by equality, not position. A new list is built each
                // time, so the card's own list is never changed.
                for (DetailTag tag : detailTags) {
                    if (!ObjectEquality.areEqual(tag, durationTag)) {
                        detailTagsForFilter.add(tag);
                    }
                }
            } else {
                detailTagsForFilter = null;
            }
        } else {
            detailTagsForFilter = $this$toRegularCard.getDetailTags();
        }
        List<MetadataTag> metadata = $this$toRegularCard.getMetadataTags();
        List<NamedTag> metadataList = null;
        if (metadata != null) {
            // collectionSizeOrDefault uses the collection's size as the initial capacity, or 10 if
            // the argument were not a Collection.
            metadataList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(metadata, 10));
            for (MetadataTag tag : metadata) {
                metadataList.add(toMetadataTag(tag));
            }
        }
        List<NamedTag> metadataList2 = metadataList == null ? CollectionsKt.emptyList() : metadataList;
        // Appends "style:takeover:lead" only when the states contain "style:takeover" and
        // parentCardCount <= 2. For example, count 1 gives [..., "style:takeover",
        // "style:takeover:lead"], while count 3 leaves the list as it was. plus returns a new
        // list, and the flag checks further down still read the unextended moduleStates.
        List moduleStates2 = (moduleStates.contains("style:takeover") && parentCardCount <= 2) ? CollectionsKt.plus((Collection) moduleStates, "style:takeover:lead") : moduleStates;
        String id = $this$toRegularCard.getId();
        String str = $this$toRegularCard.getPrimaryText();
        String title = str == null ? "" : str;
        List<String> detailTagsText = null;
        if (detailTagsForFilter != null) {
            detailTagsText = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(detailTagsForFilter, 10));
            for (DetailTag tag : detailTagsForFilter) {
                // formatTagText returns null for tags such as a label without a title. Those
                // become "", so the text list keeps one entry per remaining tag.
                String text = formatTagText(tag, contentType);
                if (text == null) {
                    text = "";
                }
                detailTagsText.add(text);
            }
        }
        List<String> detailTagsText2 = detailTagsText == null ? CollectionsKt.emptyList() : detailTagsText;
        Actions actions = $this$toRegularCard.getActions();
        Tap tap;
        // The tap action URL becomes "" when actions, tap or action is missing. Uri.parse
        // therefore always gets a non-null string and returns an empty Uri rather than null.
        String url = (actions == null || (tap = actions.getTap()) == null) ? null : tap.getAction();
        if (url == null) {
            url = "";
        }
        Uri destination = Uri.parse(url);
        ContentTypeBadge contentTypeBadge = $this$toRegularCard.getContentTypeBadge();
        // No attributes are passed here, so the inlinePlayable attribute cannot turn the media
        // badge into VIDEO for regular cards. Only the icon string decides it.
        MediaBadge mediaBadge = toBadgeModel$default(contentTypeBadge == null ? null : contentTypeBadge.getIcon(), null, 2, null);
        StateBadge stateBadge = toContentStateBadge($this$toRegularCard.getContentStateBadge());
        String mediaAspectRatio = $this$toRegularCard.getAttributes() == null ? null : $this$toRegularCard.getAttributes().getMediaAspectRatio();
        // The card style uses mediaAspectRatio, a different attribute from the aspectRatio that
        // toDisplayStyle and toImmersiveStyle read.
        CardStyle cardStyle = new CardStyle(ValueParsers.parseAspectRatio(mediaAspectRatio == null ? "" : mediaAspectRatio), width);
        Thumbnail thumbnail = $this$toRegularCard.getThumbnail();
        ImageModel image = thumbnail == null ? null : ThumbnailMapper.toImageModel(thumbnail);
        String logoUrl = pickThumbnailUrl($this$toRegularCard.getLogo());
        String logo = logoUrl == null ? "" : logoUrl;
        Actions cardActions = $this$toRegularCard.getActions();
        Actions2 action = cardActions == null ? null : CardActionMapper.toCardAction(cardActions);
        // Without an availability badge, the compared value is null and requiresSubscription is
        // false.
        boolean requiresSubscription = (availabilityBadge != null ? availabilityBadge.getType() : null) == BadgeType.SUBSCRIPTION_REQUIRING;
        boolean premium = $this$toRegularCard.getAttributes() != null && $this$toRegularCard.getAttributes().getPremium();
        boolean inlineInteractive = $this$toRegularCard.getAttributes() != null && $this$toRegularCard.getAttributes().getInlineInteractive();
        boolean overflow = $this$toRegularCard.getAttributes() != null && $this$toRegularCard.getAttributes().getOverflow();
        boolean continueReading = $this$toRegularCard.getAttributes() != null && $this$toRegularCard.getAttributes().getContinueReading();
        boolean following = $this$toRegularCard.getAttributes() != null && $this$toRegularCard.getAttributes().getFollowing();
        // inlinePlayable and autoplay are true if either the attribute or the module state says
        // so. The other flags come from the attributes only and are false when the attributes are
        // missing.
        boolean inlinePlayable = ($this$toRegularCard.getAttributes() != null && $this$toRegularCard.getAttributes().getInlinePlayable()) || isInlinePlayable(moduleStates);
        boolean tapPlayInline = $this$toRegularCard.getAttributes() != null && $this$toRegularCard.getAttributes().getTapPlayInline();
        boolean autoplay = ($this$toRegularCard.getAttributes() != null && $this$toRegularCard.getAttributes().getAutoplay()) || isAutoplay(moduleStates);
        String durationTitle = durationTag == null ? null : durationTag.getTitle();
        ContentTypeBadge iconBadge = $this$toRegularCard.getContentTypeBadge();
        // The duration badge is null unless a duration tag was extracted and it has a title. Its
        // icon is VERTS only for the "badge:verts" content type icon, else VIDEO.
        DurationBadge durationBadge = buildBadge(durationTitle, iconBadge == null ? null : iconBadge.getIcon());
        // The mask 3 fills in the two null arguments as defaults, so only updates is supplied.
        FastcastMessage cardUpdates = ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null);
        boolean sticky = isSticky(moduleStates);
        Content typeContent = $this$toRegularCard.getContent();
        // The gallery badge depends on the mapped metadata list, so it must be computed after
        // metadataList2.
        GalleryBadge galleryBadge = findPhotoCount(typeContent == null ? null : typeContent.getType(), metadataList2);
        // Arguments are positional. The third argument is always "" and the eleventh and twelfth
        // always false. The model receives moduleStates2, which may carry the takeover lead state.
        return new AdaptiveCardModel.GroupItem.RegularCard(id, title, "", contentType, detailTagsText2, destination, mediaBadge, cardStyle, image, metadataList2, false, false, logo, availabilityBadge, action, requiresSubscription, style, premium, inlineInteractive, overflow, continueReading, following, inlinePlayable, autoplay, tapPlayInline, sticky, durationBadge, galleryBadge, stateBadge, moduleStates2, (Map) componentAction, cardUpdates);
    }

    /**
     * Bits of i2 select defaults: 1 sets parentCardCount to Integer.MIN_VALUE, 2 sets the style to
     * null, 4 sets an empty moduleStates list, 8 sets an empty componentAction map and 16 sets
     * updates to null.
     */
    public static AdaptiveCardModel.GroupItem.RegularCard toRegularCard$default(Card card, int i, DisplayStyle aspectRatio, List list, Map map, Updates updates, int i2, Object obj) {
        List list2;
        Map map2;
        if ((i2 & 1) != 0) {
            i = Integer.MIN_VALUE;
        }
        if ((i2 & 2) != 0) {
            aspectRatio = null;
        }
        if ((i2 & 4) != 0) {
            list = CollectionsKt.emptyList();
            list2 = list;
        } else {
            list2 = list;
        }
        if ((i2 & 8) != 0) {
            map = MapUtils.emptyMap();
            map2 = map;
        } else {
            map2 = map;
        }
        if ((i2 & 16) != 0) {
            updates = null;
        }
        return toRegularCard(card, i, aspectRatio, list2, map2, updates);
    }

    /**
     * Mirrors toRegularCard with these differences. Every detail tag is kept, with no duration
     * extraction. The card's attributes go into the media badge. Secondary text and the content id
     * are added. The sticky state is not read.
     */
    public static final AdaptiveCardModel.GroupItem.Enhanced toEnhancedCard(Card $this$toEnhancedCard, int parentCardCount, List<String> moduleStates, DisplayStyle aspectRatio, Map<String, ?> componentAction, Updates updates) {
        PrismItemWidth width = ComponentMapper.columnWidth($this$toEnhancedCard.getAttributes() == null ? null : $this$toEnhancedCard.getAttributes().getItemWidth());
        DisplayStyle style = aspectRatio == null ? toDisplayStyle($this$toEnhancedCard) : aspectRatio;
        Content content = $this$toEnhancedCard.getContent();
        ContentType2 contentType = ContentTypeParser.parse(content == null ? null : content.getType());
        AvailabilityBadge badge = $this$toEnhancedCard.getAvailabilityBadge();
        AvailabilityBadge2 availabilityBadge = badge == null ? null : BadgeMapper.toBadgeModel(badge);
        List<MetadataTag> metadata = $this$toEnhancedCard.getMetadataTags();
        List<NamedTag> metadataList = null;
        if (metadata != null) {
            metadataList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(metadata, 10));
            for (MetadataTag tag : metadata) {
                metadataList.add(toMetadataTag(tag));
            }
        }
        List<NamedTag> metadataList2 = metadataList == null ? CollectionsKt.emptyList() : metadataList;
        List moduleStates2 = (moduleStates.contains("style:takeover") && parentCardCount <= 2) ? CollectionsKt.plus((Collection) moduleStates, "style:takeover:lead") : moduleStates;
        String id = $this$toEnhancedCard.getId();
        String str = $this$toEnhancedCard.getPrimaryText();
        String primaryText = str == null ? "" : str;
        List<DetailTag> detailTags = $this$toEnhancedCard.getDetailTags();
        List<String> detailTagsText = null;
        if (detailTags != null) {
            detailTagsText = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(detailTags, 10));
            for (DetailTag tag : detailTags) {
                String text = formatTagText(tag, contentType);
                if (text == null) {
                    text = "";
                }
                detailTagsText.add(text);
            }
        }
        List<String> detailTagsText2 = detailTagsText == null ? CollectionsKt.emptyList() : detailTagsText;
        Actions actions = $this$toEnhancedCard.getActions();
        Tap tap;
        String url = (actions == null || (tap = actions.getTap()) == null) ? null : tap.getAction();
        if (url == null) {
            url = "";
        }
        Uri destination = Uri.parse(url);
        ContentTypeBadge contentTypeBadge = $this$toEnhancedCard.getContentTypeBadge();
        // Passing the attributes means an inlinePlayable card gets a VIDEO badge unless its icon
        // is image, photo or photoGallery, which are checked first.
        MediaBadge mediaBadge = toBadgeModel(contentTypeBadge == null ? null : contentTypeBadge.getIcon(), $this$toEnhancedCard.getAttributes());
        StateBadge stateBadge = toContentStateBadge($this$toEnhancedCard.getContentStateBadge());
        String mediaAspectRatio = $this$toEnhancedCard.getAttributes() == null ? null : $this$toEnhancedCard.getAttributes().getMediaAspectRatio();
        CardStyle cardStyle = new CardStyle(ValueParsers.parseAspectRatio(mediaAspectRatio == null ? "" : mediaAspectRatio), width);
        Thumbnail thumbnail = $this$toEnhancedCard.getThumbnail();
        ImageModel image = thumbnail == null ? null : ThumbnailMapper.toImageModel(thumbnail);
        String logoUrl = pickThumbnailUrl($this$toEnhancedCard.getLogo());
        String logo = logoUrl == null ? "" : logoUrl;
        Actions cardActions = $this$toEnhancedCard.getActions();
        Actions2 action = cardActions == null ? null : CardActionMapper.toCardAction(cardActions);
        boolean requiresSubscription = (availabilityBadge != null ? availabilityBadge.getType() : null) == BadgeType.SUBSCRIPTION_REQUIRING;
        boolean premium = $this$toEnhancedCard.getAttributes() != null && $this$toEnhancedCard.getAttributes().getPremium();
        boolean inlineInteractive = $this$toEnhancedCard.getAttributes() != null && $this$toEnhancedCard.getAttributes().getInlineInteractive();
        boolean inlinePlayable = ($this$toEnhancedCard.getAttributes() != null && $this$toEnhancedCard.getAttributes().getInlinePlayable()) || isInlinePlayable(moduleStates);
        boolean autoplay = ($this$toEnhancedCard.getAttributes() != null && $this$toEnhancedCard.getAttributes().getAutoplay()) || isAutoplay(moduleStates);
        boolean tapPlayInline = $this$toEnhancedCard.getAttributes() != null && $this$toEnhancedCard.getAttributes().getTapPlayInline();
        boolean overflow = $this$toEnhancedCard.getAttributes() != null && $this$toEnhancedCard.getAttributes().getOverflow();
        boolean continueReading = $this$toEnhancedCard.getAttributes() != null && $this$toEnhancedCard.getAttributes().getContinueReading();
        boolean following = $this$toEnhancedCard.getAttributes() != null && $this$toEnhancedCard.getAttributes().getFollowing();
        String secondary = $this$toEnhancedCard.getSecondaryText();
        String secondaryText = secondary == null ? "" : secondary;
        Content idContent = $this$toEnhancedCard.getContent();
        // contentId stays null when the card has no content. Unlike the text fields, it is not
        // replaced by "".
        String contentId = idContent == null ? null : idContent.getId();
        FastcastMessage cardUpdates = ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null);
        Content typeContent = $this$toEnhancedCard.getContent();
        GalleryBadge galleryBadge = findPhotoCount(typeContent == null ? null : typeContent.getType(), metadataList2);
        // Positional arguments include a fixed false after tapPlayInline and a null after
        // contentId. moduleStates2 carries the takeover lead state under the same rule as regular
        // cards.
        return new AdaptiveCardModel.GroupItem.Enhanced(id, primaryText, "", contentType, detailTagsText2, destination, mediaBadge, cardStyle, image, metadataList2, false, false, logo, availabilityBadge, action, requiresSubscription, style, premium, inlineInteractive, inlinePlayable, tapPlayInline, false, autoplay, overflow, continueReading, following, secondaryText, contentId, null, galleryBadge, stateBadge, moduleStates2, (Map) componentAction, cardUpdates);
    }

    /**
     * Builds the smallest card variant, with no thumbnail, logo, availability, state, duration or
     * gallery badges and no metadata. moduleStates passes through unchanged, so a condensed card
     * never gets the takeover lead state.
     */
    public static final AdaptiveCardModel.GroupItem.Condensed toCondensedCard(Card $this$toCondensedCard, List<String> moduleStates, Map<String, ?> componentAction, Updates updates) {
        PrismItemWidth width = ComponentMapper.columnWidth($this$toCondensedCard.getAttributes() == null ? null : $this$toCondensedCard.getAttributes().getItemWidth());
        Content content = $this$toCondensedCard.getContent();
        ContentType2 contentType = ContentTypeParser.parse(content == null ? null : content.getType());
        String id = $this$toCondensedCard.getId();
        String str = $this$toCondensedCard.getPrimaryText();
        String title = str == null ? "" : str;
        List<DetailTag> detailTags = $this$toCondensedCard.getDetailTags();
        List<String> detailTagsText = null;
        if (detailTags != null) {
            detailTagsText = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(detailTags, 10));
            for (DetailTag tag : detailTags) {
                String text = formatTagText(tag, contentType);
                if (text == null) {
                    text = "";
                }
                detailTagsText.add(text);
            }
        }
        List<String> detailTagsText2 = detailTagsText == null ? CollectionsKt.emptyList() : detailTagsText;
        Actions actions = $this$toCondensedCard.getActions();
        Tap tap;
        String url = (actions == null || (tap = actions.getTap()) == null) ? null : tap.getAction();
        if (url == null) {
            url = "";
        }
        Uri destination = Uri.parse(url);
        ContentTypeBadge contentTypeBadge = $this$toCondensedCard.getContentTypeBadge();
        MediaBadge mediaBadge = toBadgeModel$default(contentTypeBadge == null ? null : contentTypeBadge.getIcon(), null, 2, null);
        String mediaAspectRatio = $this$toCondensedCard.getAttributes() == null ? null : $this$toCondensedCard.getAttributes().getMediaAspectRatio();
        CardStyle cardStyle = new CardStyle(ValueParsers.parseAspectRatio(mediaAspectRatio == null ? "" : mediaAspectRatio), width);
        FastcastMessage cardUpdates = ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null);
        return new AdaptiveCardModel.GroupItem.Condensed(id, title, "", contentType, detailTagsText2, destination, mediaBadge, cardStyle, moduleStates, (Map) componentAction, cardUpdates);
    }

    /**
     * componentAction is not a parameter here, so the placeholder always gets an empty action map.
     * The header falls back to the card's own fields through toCardHeader when no explicit header
     * section exists.
     */
    public static final AdaptiveCardModel.GroupItem.GroupPlaceholder toGroupCard(Card $this$toGroupCard, List<String> moduleStates, Updates updates) {
        String id = $this$toGroupCard.getId();
        PrismContentConfiguration styleOf = TimeConverter.prismConfigOf($this$toGroupCard.getAttributes());
        GroupCardSection2 cardHeader = toCardHeader($this$toGroupCard);
        GroupCardSection footer = $this$toGroupCard.getFooter();
        GroupCardSection2 groupSection = footer == null ? null : toGroupSection(footer);
        String url = $this$toGroupCard.getUrl();
        // The placeholder's states are the incoming module states followed by those from
        // the style tags for the same states. A missing URL becomes "".
        return new AdaptiveCardModel.GroupItem.GroupPlaceholder(id, styleOf, cardHeader, groupSection, url == null ? "" : url, CollectionsKt.plus((Collection) moduleStates, (Iterable) ComponentMapper.styleTagsDefaults(null, moduleStates, 1, null)), MapsKt.emptyMap(), ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null));
    }

    /**
     * Keeps the placeholder's id, header, footer and config, and maps the raw cards through
     * toCardModels, which drops untitled children. The placeholder's module states and updates are
     * not carried over: the group gets an empty list and null updates.
     */
    public static final AdaptiveCardModel.GroupItem.Group toGroupCardWithItems(AdaptiveCardModel.GroupItem.GroupPlaceholder $this$toGroupCardWithItems, List cards) {
        return new AdaptiveCardModel.GroupItem.Group($this$toGroupCardWithItems.getId(), toCardModels(cards), $this$toGroupCardWithItems.getHeader(), $this$toGroupCardWithItems.getFooter(), $this$toGroupCardWithItems.getPrismConfig(), CollectionsKt.emptyList(), MapsKt.emptyMap(), null);
    }

    /**
     * Works only on leads whose detail() is a GroupPlaceholder, as built by
     * toGroupPlaceholderModel; any other detail throws ClassCastException at the cast. Format and
     * content are kept, while both maps are reset to empty.
     */
    public static final FeedLead.CardLead withGroupItems(FeedLead.CardLead $this$withGroupItems, List cards) {
        return new FeedLead.CardLead(toGroupCardWithItems((AdaptiveCardModel.GroupItem.GroupPlaceholder) $this$withGroupItems.detail(), cards), $this$withGroupItems.getFormat(), $this$withGroupItems.getContent(), MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Builds a full group directly from a card with nested cards. Width is set only when the
     * attributes carry an item width; otherwise null goes into the config without calling
     * columnWidth. The layout config comes from the layout and orientation strings.
     */
    public static final AdaptiveCardModel.GroupItem.Group toGroupCardItem(Card $this$toGroupCardItem, List<String> moduleStates, Updates updates) {
        ItemWidth itemWidth;
        Attributes attributes = $this$toGroupCardItem.getAttributes();
        PrismItemWidth width = null;
        if (attributes != null && (itemWidth = attributes.getItemWidth()) != null) {
            width = ComponentMapper.columnWidth(itemWidth);
        }
        String id = $this$toGroupCardItem.getId();
        // Each child goes through toDefaultModel, so children get no module states, actions or
        // updates from this group.
        List cardModels = toCardModels($this$toGroupCardItem.getCards());
        GroupCardSection2 cardHeader = toCardHeader($this$toGroupCardItem);
        GroupCardSection footer = $this$toGroupCardItem.getFooter();
        GroupCardSection2 groupSection = footer == null ? null : toGroupSection(footer);
        Attributes attributes2 = $this$toGroupCardItem.getAttributes();
        String layout = attributes2 == null ? null : attributes2.getLayout();
        Attributes attributes3 = $this$toGroupCardItem.getAttributes();
        String orientation = attributes3 == null ? null : attributes3.getOrientation();
        return new AdaptiveCardModel.GroupItem.Group(id, cardModels, cardHeader, groupSection, new PrismContentConfiguration(TimeConverter.layoutConfig(layout, orientation), width), moduleStates, MapsKt.emptyMap(), ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null));
    }

    /**
     * Bit 1 of i defaults moduleStates to an empty list, and bit 2 sets updates to null.
     */
    public static AdaptiveCardModel.GroupItem.Group toGroupCardItem$default(Card card, List list, Updates updates, int i, Object obj) {
        if ((i & 1) != 0) {
            list = CollectionsKt.emptyList();
        }
        if ((i & 2) != 0) {
            updates = null;
        }
        return toGroupCardItem(card, list, updates);
    }

    /**
     * Unlike the regular and enhanced leads, group leads never carry the card's associated data;
     * both maps are empty.
     */
    public static final FeedLead.CardLead toGroupModel(Card $this$toGroupModel, List<String> moduleStates, Updates updates) {
        ComponentContent componentContent;
        Card card = $this$toGroupModel;
        AdaptiveCardModel.GroupItem.Group groupCardItem = toGroupCardItem(card, moduleStates, updates);
        ModuleType layoutType = toLayoutType(card.getAttributes());
        Content content = card.getContent();
        if (content == null) {
            componentContent = null;
        } else {
            componentContent = ComponentMapper.componentContent(content);
        }
        if (componentContent == null) {
            componentContent = ComponentContent.ImageSourceNone.INSTANCE;
        }
        return new FeedLead.CardLead(groupCardItem, layoutType, componentContent, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Produces the lead that withGroupItems and toGroupSummaryModel later cast, so its detail must
     * stay a GroupPlaceholder.
     */
    public static final FeedLead.CardLead toGroupPlaceholderModel(Card $this$toGroupPlaceholderModel, List<String> moduleStates, Updates updates) {
        ComponentContent componentContent;
        Card card = $this$toGroupPlaceholderModel;
        AdaptiveCardModel.GroupItem.GroupPlaceholder groupCard = toGroupCard(card, moduleStates, updates);
        ModuleType layoutType = toLayoutType(card.getAttributes());
        Content content = card.getContent();
        if (content == null) {
            componentContent = null;
        } else {
            componentContent = ComponentMapper.componentContent(content);
        }
        if (componentContent == null) {
            componentContent = ComponentContent.ImageSourceNone.INSTANCE;
        }
        return new FeedLead.CardLead(groupCard, layoutType, componentContent, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Uses the same cast as withGroupItems and so expects a placeholder lead. Format and content
     * are kept, and both maps are reset to empty.
     */
    public static final FeedLead.CardLead toGroupSummaryModel(FeedLead.CardLead $this$toGroupSummaryModel) {
        return new FeedLead.CardLead(toGroupCardSummary((AdaptiveCardModel.GroupItem.GroupPlaceholder) $this$toGroupSummaryModel.detail()), $this$toGroupSummaryModel.getFormat(), $this$toGroupSummaryModel.getContent(), MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * The error group keeps the placeholder's id, config, header and footer, and gets an empty
     * state list, an empty action map and null updates.
     */
    public static final AdaptiveCardModel.GroupItem.GroupPlaceholder.ErrorGroup toGroupCardSummary(AdaptiveCardModel.GroupItem.GroupPlaceholder $this$toGroupCardSummary) {
        return new AdaptiveCardModel.GroupItem.GroupPlaceholder.ErrorGroup($this$toGroupCardSummary.getId(), $this$toGroupCardSummary.getPrismConfig(), $this$toGroupCardSummary.getHeader(), $this$toGroupCardSummary.getFooter(), CollectionsKt.emptyList(), MapsKt.emptyMap(), null);
    }

    /**
     * An explicit header section always wins. Otherwise a section is built from the card's own
     * action, texts, thumbnail and logo, with no availability badge. Unlike pickThumbnailUrl, the
     * logo is mapped as a whole image here.
     */
    public static final GroupCardSection2 toCardHeader(Card $this$toCardHeader) {
        GroupCardSection it = $this$toCardHeader.getHeader();
        GroupCardSection2 groupSection = it == null ? null : toGroupSection(it);
        if (groupSection != null) {
            return groupSection;
        }
        Actions actions = $this$toCardHeader.getActions();
        Actions2 action = actions == null ? null : CardActionMapper.toCardAction(actions);
        String primaryText = $this$toCardHeader.getPrimaryText();
        String secondaryText = $this$toCardHeader.getSecondaryText();
        Thumbnail thumbnail = $this$toCardHeader.getThumbnail();
        ImageModel image = thumbnail == null ? null : ThumbnailMapper.toImageModel(thumbnail);
        Thumbnail logo = $this$toCardHeader.getLogo();
        ImageModel logoImage = logo == null ? null : ThumbnailMapper.toImageModel(logo);
        LogoAlignment alignment = ValueParsers.parseLogoAlignment($this$toCardHeader.getImagePlacement());
        return new GroupCardSection2(action, primaryText, secondaryText, image, logoImage, null, alignment, null, "");
    }

    /**
     * Maps a header or footer section. The badge image comes from images.logo, not from a
     * top-level logo.
     */
    public static final GroupCardSection2 toGroupSection(GroupCardSection $this$toGroupSection) {
        GroupCardSection it = $this$toGroupSection;
        Actions actions = it.getActions();
        Actions2 action = actions == null ? null : CardActionMapper.toCardAction(actions);
        String primaryText = $this$toGroupSection.getPrimaryText();
        AvailabilityBadge2 noBadge = null;
        String secondaryText = $this$toGroupSection.getSecondaryText();
        Thumbnail thumbnail = it.getThumbnail();
        ImageModel image = thumbnail == null ? null : ThumbnailMapper.toImageModel(thumbnail);
        ImageGroup images = it.getImages();
        Thumbnail logo = images == null ? null : images.getLogo();
        ImageModel badgeImage = logo == null ? null : ThumbnailMapper.toImageModel(logo);
        AvailabilityBadge icon = it.getIcon();
        // noBadge is always null, so sections without an icon get no availability badge.
        AvailabilityBadge2 availabilityBadge = icon != null ? ComponentMapper.availabilityBadgeModel(icon) : noBadge;
        LogoAlignment alignment = ValueParsers.parseLogoAlignment(it.getImagePlacement());
        return new GroupCardSection2(action, primaryText, secondaryText, image, badgeImage, availabilityBadge, alignment, null, "");
    }

    public static MediaBadge toBadgeModel$default(String str, Attributes attributes, int i, Object obj) {
        if ((i & 2) != 0) {
            attributes = null;
        }
        return toBadgeModel(str, attributes);
    }

    /**
     * Checks run in a fixed order: image, photo and photoGallery come before the video test, and
     * the video test comes before verts. Example: icon "badge:verts" with inlinePlayable
     * attributes yields VIDEO, not VERTS, and a null icon without attributes yields NONE. The
     * location is always CENTER.
     */
    public static final MediaBadge toBadgeModel(String icon, Attributes attributes) {
        return new MediaBadge(ObjectEquality.areEqual(icon, "badge:image") ? MediaBadge.MediaType2.IMAGE : ObjectEquality.areEqual(icon, "badge:photo") ? MediaBadge.MediaType2.PHOTO : ObjectEquality.areEqual(icon, "badge:photoGallery") ? MediaBadge.MediaType2.PHOTO_GALLERY : (ObjectEquality.areEqual(icon, "badge:video") || (attributes != null && attributes.getInlinePlayable())) ? MediaBadge.MediaType2.VIDEO : ObjectEquality.areEqual(icon, "badge:verts") ? MediaBadge.MediaType2.VERTS : MediaBadge.MediaType2.NONE, MediaBadge.MediaLocation.CENTER, "");
    }

    /**
     * Returns null without a title, so cards lacking a duration tag get no badge. Any icon other
     * than "badge:verts", null included, gives VIDEO.
     */
    public static final DurationBadge buildBadge(String title, String icon) {
        if (title == null) {
            return null;
        }
        return new DurationBadge(title, ObjectEquality.areEqual(icon, "badge:verts") ? DurationBadge.IconType.VERTS : DurationBadge.IconType.VIDEO);
    }

    /**
     * Takes the first metadata tag whose category equals the COUNT category. A badge is returned
     * only when that tag exists, the content type string equals the gallery type, and the tag has
     * a title. Example: a gallery with a count tag titled "12" gives GalleryBadge("12"), while an
     * article with the same tag gives null.
     */
    public static final GalleryBadge findPhotoCount(String contentType, List<NamedTag> metadataTags) {
        Object next;
        if (metadataTags == null) {
            return null;
        }
        Iterator it = metadataTags.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (ObjectEquality.areEqual(((NamedTag) next).getCategory(), MetadataTagCategory.COUNT.getCategory())) {
                break;
            }
        }
        NamedTag it2 = (NamedTag) next;
        if (it2 != null && ObjectEquality.areEqual(contentType, ContentType2.GALLERY.getType())) {
            String title = it2.getTitle();
            if (title == null) {
                return null;
            }
            return new GalleryBadge(title);
        }
        return null;
    }

    /**
     * A null title returns the fallback with no blog prefix. Otherwise the prefix is added to
     * whatever formatTagDate returns, the fallback included. For example, a blog tag whose date
     * cannot be parsed, with fallback "", yields "Updated ".
     */
    public static final String formatDetailTag(DetailTag $this$formatDetailTag, String fallback, boolean absolute, ContentType2 contentType) {
        String title = $this$formatDetailTag.getTitle();
        if (title == null) {
            return fallback;
        }
        String it = formatTagDate($this$formatDetailTag, title, fallback, absolute);
        return contentType == ContentType2.BLOG ? "Updated " + it : it;
    }

    /**
     * Bits of i: 1 sets the fallback to "", 2 sets absolute to true and 4 sets contentType to
     * OTHER. formatTagText passes mask 3, so its false for absolute is replaced by true and only
     * contentType goes through as given.
     */
    public static String formatDetailTag$default(DetailTag detailTag, String str, boolean z, ContentType2 contentType2, int i, Object obj) {
        if ((i & 1) != 0) {
            str = "";
        }
        if ((i & 2) != 0) {
            z = true;
        }
        if ((i & 4) != 0) {
            contentType2 = ContentType2.OTHER;
        }
        return formatDetailTag(detailTag, str, z, contentType2);
    }

    /**
     * Any format other than the relative one goes to the absolute formatter, using the tag's date
     * pattern. A relative result of null, or a ParseException from either path, returns the
     * fallback. Other exception types are not caught.
     */
    public static final String formatTagDate(DetailTag $this$formatTagDate, String date, String fallback, boolean absolute) {
        try {
            if (!ObjectEquality.areEqual(DateFormatType.RELATIVE.getFormat(), $this$formatTagDate.getFormat())) {
                return DateFormattingKt.formatAbsolute(DatePattern.UTC, dateFormatFor($this$formatTagDate), date, absolute);
            }
            String it = formatRelativeDate(date);
            if (it != null) {
                return it;
            }
        } catch (ParseException e) {
            // unparseable dates fall back
        }
        return fallback;
    }

    /**
     * The input is parsed with the UTC pattern. Elapsed times map as follows: under 60000 ms (one
     * minute) gives "Just Now", under one hour uses minute resolution, under 86400000 ms (one day)
     * uses hour resolution, under two days gives "1 day ago", and older dates give month and day
     * in the default locale. A date in the future has a negative difference and so also gives
     * "Just Now".
     */
    public static final String formatRelativeDate(String date) throws ParseException {
        Date it = DateFormattingKt.createFormat(DatePattern.UTC).parse(date);
        if (it == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        long then = it.getTime();
        long diff = now - then;
        if (diff < 60000L) {
            return "Just Now";
        }
        if (diff < 3600000L) {
            // DateUtils renders the span against now, rounded to the given resolution, for example
            // a few minutes ago in English.
            return DateUtils.getRelativeTimeSpanString(then, now, 60000L).toString();
        }
        if (diff < 86400000L) {
            return DateUtils.getRelativeTimeSpanString(then, now, 3600000L).toString();
        }
        if (diff < 172800000L) {
            return "1 day ago";
        }
        return new SimpleDateFormat("MMM d", Locale.getDefault()).format(it);
    }

    /**
     * Only the FORMATTED format reads the tag's own pattern. Any other format, or a pattern
     * patternToFormat cannot map, falls back to SHORT_MONTH_DAY_YEAR.
     */
    public static final DatePattern dateFormatFor(DetailTag $this$dateFormatFor) {
        if (ObjectEquality.areEqual(DateFormatType.FORMATTED.getFormat(), $this$dateFormatFor.getFormat())) {
            DatePattern format = DateFormattingKt.patternToFormat($this$dateFormatFor.getDateFormat());
            return format == null ? DatePattern.SHORT_MONTH_DAY_YEAR : format;
        }
        return DatePattern.SHORT_MONTH_DAY_YEAR;
    }

    /**
     * Chooses text by parsed tag type. Photo and count tags use the quantity: for example, PHOTO
     * with quantity 3 gives "3 Photos", while quantity null or 0 gives "". Title-based types
     * return the title, which may be null, and any other type returns "".
     */
    public static final String formatTagText(DetailTag $this$formatTagText, ContentType2 contentType) {
        DetailTagType tagType = parseTagType($this$formatTagText.getType());
        switch (tagType) {
            case PHOTO:
                return pluralize($this$formatTagText.getQuantity(), "Photo", "Photos");
            case PUBLICATION:
            case VIDEO:
            case LABEL:
            case DURATION:
                return $this$formatTagText.getTitle();
            case DATE:
                // Mask 3 sets the fallback to "" and absolute to true, while contentType is passed
                // through so blog dates get their prefix.
                return formatDetailTag$default($this$formatTagText, null, false, contentType, 3, null);
            case COUNT:
                return formatCountText($this$formatTagText.getQuantity(), contentType);
            default:
                return "";
        }
    }

    /**
     * A null type is treated as OTHER without calling fromType.
     */
    public static final DetailTagType parseTagType(String type) {
        return type == null ? DetailTagType.OTHER : DetailTagType.Companion.fromType(type);
    }

    /**
     * Only photo, gallery and article content produce count text. Any other content type gives ""
     * whatever the quantity.
     */
    public static final String formatCountText(Integer quantity, ContentType2 contentType) {
        switch (contentType) {
            case PHOTO:
            case GALLERY:
                return pluralize(quantity, "Photo", "Photos");
            case ARTICLE:
                return pluralize(quantity, "Article", "Articles");
            default:
                return "";
        }
    }

    /**
     * Null or 0 gives "". Values up to 1, negatives included, take the singular: 1 gives "1 Photo"
     * and 2 gives "2 Photos".
     */
    public static final String pluralize(Integer $this$pluralize, String singular, String plural) {
        if ($this$pluralize != null && $this$pluralize.intValue() != 0) {
            if ($this$pluralize.intValue() <= 1) {
                return $this$pluralize + " " + singular;
            }
            return $this$pluralize + " " + plural;
        }
        return "";
    }

    /**
     * Runs lazily: cards whose primary text is null or blank are dropped, then each remaining card
     * is mapped through toDefaultModel. Null results for unknown card types stay in the list,
     * since map is used rather than mapNotNull. A null input list gives an empty list.
     */
    public static final List toCardModels(List<Card> $this$toCardModels) {
        List collect;
        if ($this$toCardModels != null) {
            collect = SequencesKt.toList(SequencesKt.map(SequencesKt.filter(CollectionsKt.asSequence($this$toCardModels), item -> hasTitle(item)), item -> toDefaultModel(item)));
        } else {
            collect = null;
        }
        return collect == null ? CollectionsKt.emptyList() : collect;
    }

    /**
     * Blank means empty or whitespace only, so a title of "   " counts as no title.
     */
    public static final boolean hasTitle(Card $this$hasTitle) {
        String it = $this$hasTitle.getPrimaryText();
        return !(it == null || StringUtils.isBlank(it));
    }

    /**
     * Missing attributes, a missing layout, or a layout string fromValue cannot match all resolve
     * to IMMERSIVE.
     */
    public static final ModuleType toLayoutType(Attributes $this$toLayoutType) {
        String it = $this$toLayoutType == null ? null : $this$toLayoutType.getLayout();
        if (it != null) {
            ModuleType fromValue = ModuleType.Companion.fromValue(it);
            if (fromValue != null) {
                return fromValue;
            }
        }
        return ModuleType.IMMERSIVE;
    }

    /**
     * The mapped content is only used as a null check. The result is a cache key pair of the
     * AbstractBaseItem class and the content id.
     */
    public static final ComponentContent toContentReference(Content $this$toContentReference) {
        if (ComponentMapper.componentContent($this$toContentReference) != null) {
            return new ComponentContent.CacheKeyPair(AbstractBaseItem.class, $this$toContentReference.getId());
        }
        return null;
    }

    /**
     * Playable or autoplay cards, whether flagged by attribute or by module state, get a cache key
     * reference. All other cards get the mapped content itself. Either way, a card without content
     * yields null.
     */
    public static final ComponentContent findContentReference(Card $this$findContentReference, List<String> moduleStates) {
        if (($this$findContentReference.getAttributes() != null && $this$findContentReference.getAttributes().getInlinePlayable()) || (($this$findContentReference.getAttributes() != null && $this$findContentReference.getAttributes().getAutoplay()) || isAutoplayOrInlinePlayable(moduleStates))) {
            Content content2 = $this$findContentReference.getContent();
            if (content2 == null) {
                return null;
            }
            return toContentReference(content2);
        }
        Content content3 = $this$findContentReference.getContent();
        if (content3 == null) {
            return null;
        }
        return ComponentMapper.componentContent(content3);
    }

    /**
     * Module states are matched as exact strings, so only an exact "behavior:inline-playable"
     * entry counts.
     */
    public static final boolean isInlinePlayable(List<String> $this$isInlinePlayable) {
        return $this$isInlinePlayable.contains("behavior:inline-playable");
    }

    public static final boolean isAutoplay(List<String> $this$isAutoplay) {
        return $this$isAutoplay.contains("behavior:autoplay");
    }

    public static final boolean isAutoplayOrInlinePlayable(List<String> $this$isAutoplayOrInlinePlayable) {
        return isAutoplay($this$isAutoplayOrInlinePlayable) || isInlinePlayable($this$isAutoplayOrInlinePlayable);
    }

    public static final boolean isSticky(List<String> $this$isSticky) {
        return $this$isSticky.contains("behavior:sticky");
    }

    /**
     * A TagAction is always created; both of its fields are null when the tag has no action.
     */
    public static final NamedTag toMetadataTag(MetadataTag $this$toMetadataTag) {
        String str;
        String str2;
        Action action = $this$toMetadataTag.getAction();
        if (action == null) {
            str = null;
        } else {
            str = action.getAction();
        }
        Action action2 = $this$toMetadataTag.getAction();
        if (action2 == null) {
            str2 = null;
        } else {
            str2 = action2.getIcon();
        }
        TagAction action3 = new TagAction(str, str2);
        return new NamedTag(action3, $this$toMetadataTag.getCategory(), $this$toMetadataTag.getTitle());
    }

    // Prefers the URL of the crop the thumbnail names, else the thumbnail's own URL.
    public static final String pickThumbnailUrl(Thumbnail thumbnail) {
        // The crop search runs only when both ratio and crops are set. The first crop whose name
        // equals the ratio wins, and a matching crop without a URL falls back to the thumbnail
        // URL. Example: ratio "16x9" with crops named "1x1" and "16x9" returns the second crop's
        // URL.
        if ((thumbnail != null ? thumbnail.getRatio() : null) != null && thumbnail.getCrops() != null) {
            List<Crop> crops = thumbnail.getCrops();
            if (crops != null) {
                Crop match = null;
                for (Crop crop : crops) {
                    if (ObjectEquality.areEqual(crop.getName(), thumbnail.getRatio())) {
                        match = crop;
                        break;
                    }
                }
                if (match != null) {
                    String url = match.getUrl();
                    if (url != null) {
                        return url;
                    }
                }
            }
            return thumbnail.getUrl();
        }
        if (thumbnail != null) {
            return thumbnail.getUrl();
        }
        return null;
    }

    /**
     * An unknown or missing aspect ratio becomes UNKNOWN. The second value of the style is always
     * a 2:1 ratio.
     */
    public static final DisplayStyle toDisplayStyle(Card $this$toDisplayStyle) {
        String ratio = $this$toDisplayStyle.getAttributes() == null ? null : $this$toDisplayStyle.getAttributes().getAspectRatio();
        AspectRatio it = ValueParsers.parseAspectRatio(ratio == null ? "" : ratio);
        AspectRatio preferredStyle = it == null ? AspectRatio.Unknown.UNKNOWN : it;
        return new DisplayStyle(preferredStyle, AspectRatio.Ratio.of(2, 1));
    }

    /**
     * Returns null for any non-immersive layout, which makes the card builders fall back to
     * toDisplayStyle. Otherwise the parsed ratio, or UNKNOWN, is paired with the immersive preset.
     */
    public static final DisplayStyle toImmersiveStyle(Card $this$toImmersiveStyle, ModuleType layoutType) {
        AspectRatio aspectRatio;
        if (layoutType != ModuleType.IMMERSIVE) {
            return null;
        }
        String ratio = $this$toImmersiveStyle.getAttributes() == null ? null : $this$toImmersiveStyle.getAttributes().getAspectRatio();
        AspectRatio it = ValueParsers.parseAspectRatio(ratio == null ? "" : ratio);
        if (it == null) {
            aspectRatio = AspectRatio.Unknown.UNKNOWN;
        } else {
            aspectRatio = it;
        }
        return new DisplayStyle(aspectRatio, AspectRatio.Preset.Immersive.INSTANCE);
    }

    /**
     * A null badge gives an empty title and NONE. Icons are matched exactly, and any unlisted icon
     * also maps to NONE.
     */
    public static final StateBadge toContentStateBadge(ContentStateBadge $this$toContentStateBadge) {
        InlineStatus status;
        String str = $this$toContentStateBadge == null ? null : $this$toContentStateBadge.getTitle();
        if (str == null) {
            str = "";
        }
        String icon = $this$toContentStateBadge == null ? null : $this$toContentStateBadge.getIcon();
        if (icon == null) {
            status = InlineStatus.NONE;
        } else {
            switch (icon) {
                case "badge:liveOnInlineCard":
                    status = InlineStatus.LIVE_ON_INLINE_CARD;
                    break;
                case "badge:exclusive":
                    status = InlineStatus.EXCLUSIVE_NEWS;
                    break;
                case "badge:developing":
                    status = InlineStatus.DEVELOPING_NEWS;
                    break;
                case "badge:liveUpdates":
                    status = InlineStatus.LIVE_UPDATES;
                    break;
                case "badge:breakingNews":
                    status = InlineStatus.BREAKING_NEWS;
                    break;
                case "badge:liveOnThumbnail":
                    status = InlineStatus.LIVE_ON_THUMBNAIL;
                    break;
                case "badge:live":
                    status = InlineStatus.LIVE;
                    break;
                default:
                    status = InlineStatus.NONE;
                    break;
            }
        }
        return new StateBadge(str, status);
    }
}
