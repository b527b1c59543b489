/*
 * Turns a component-feed response into the app's feed model, a ComponentFeed whose children are
 * FeedLead entries. componentFeedSection walks the response's components with their positions, and
 * componentSequence dispatches each one by its concrete type to a section builder that returns a
 * lead, or null, wrapped in a sequence. Node, flow, list-node and variant components send their
 * children back through childSequenceDefaults, so nested components run through the same
 * dispatcher with adjusted tags, extra data and column width. Types the dispatcher does not know
 * go to a caller-supplied section function. Shared helpers turn links, text styling, dates,
 * embedded card elements and update descriptors into model values, and no state is kept between
 * calls.
 */
package unnamed;

import kotlin.TuplesKt;
import kotlin.sequences.SequencesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import android.net.Uri;

import com.evtetec.api.unison.component.AdSlotComponent;
import com.evtetec.api.unison.component.AdaptiveCardComponent;
import com.evtetec.api.unison.component.AdaptivePodcastComponent;
import com.evtetec.api.unison.component.BadgeComponent;
import com.evtetec.api.unison.component.Body;
import com.evtetec.api.unison.component.BodyComponent;
import com.evtetec.api.unison.component.ButtonComponent;
import com.evtetec.api.unison.component.Byline;
import com.evtetec.api.unison.component.BylineComponent;
import com.evtetec.api.unison.component.CaptionComponent;
import com.evtetec.api.unison.component.CaptionContainer;
import com.evtetec.api.unison.component.CardComponent;
import com.evtetec.api.unison.component.CardListComponent;
import com.evtetec.api.unison.component.CarouselComponent;
import com.evtetec.api.unison.component.ComponentDataCard;
import com.evtetec.api.unison.component.ComponentFeedResponse;
import com.evtetec.api.unison.component.ContentSiftingInfo;
import com.evtetec.api.unison.component.DateComponent;
import com.evtetec.api.unison.component.DateComponentData;
import com.evtetec.api.unison.component.Dek;
import com.evtetec.api.unison.component.DekComponent;
import com.evtetec.api.unison.component.Description;
import com.evtetec.api.unison.component.Empty;
import com.evtetec.api.unison.component.EmptyComponent;
import com.evtetec.api.unison.component.ExpandableBodyBehaviour;
import com.evtetec.api.unison.component.Flow;
import com.evtetec.api.unison.component.FlowComponent;
import com.evtetec.api.unison.component.Heading;
import com.evtetec.api.unison.component.HeadingComponent;
import com.evtetec.api.unison.component.Headshot;
import com.evtetec.api.unison.component.ImageComponent;
import com.evtetec.api.unison.component.ImageData;
import com.evtetec.api.unison.component.InlineWebViewComponent;
import com.evtetec.api.unison.component.InlineWebViewData;
import com.evtetec.api.unison.component.ListNode;
import com.evtetec.api.unison.component.ListNodeComponent;
import com.evtetec.api.unison.component.Node;
import com.evtetec.api.unison.component.NodeBanner;
import com.evtetec.api.unison.component.NodeComponent;
import com.evtetec.api.unison.component.Note;
import com.evtetec.api.unison.component.NoteComponent;
import com.evtetec.api.unison.component.PhotoComponent;
import com.evtetec.api.unison.component.PhotoData;
import com.evtetec.api.unison.component.Placeholder;
import com.evtetec.api.unison.component.PlaceholderComponent;
import com.evtetec.api.unison.component.PullQuote;
import com.evtetec.api.unison.component.PullQuoteComponent;
import com.evtetec.api.unison.component.SegmentedControlComponent;
import com.evtetec.api.unison.component.SelectedFilter;
import com.evtetec.api.unison.component.StackCardComponent;
import com.evtetec.api.unison.component.StackComponent;
import com.evtetec.api.unison.component.Title;
import com.evtetec.api.unison.component.TitleComponent;
import com.evtetec.api.unison.component.Updates;
import com.evtetec.api.unison.component.VariantComponent;
import com.evtetec.api.unison.component.VerticalVideoEndCardComponent;
import com.evtetec.api.unison.entity.layout.EntityLayout;
import com.evtetec.api.unison.raw.Actions;
import com.evtetec.api.unison.raw.Content;
import com.evtetec.api.unison.raw.Count;
import com.evtetec.api.unison.raw.Date;
import com.evtetec.api.unison.raw.Duration;
import com.evtetec.api.unison.raw.FormattedTextSpanStyle;
import com.evtetec.api.unison.raw.Label;
import com.evtetec.api.unison.raw.Link;
import com.evtetec.api.unison.raw.Size;
import com.evtetec.api.unison.raw.Tap;
import com.evtetec.api.unison.raw.Thumbnail;
import com.evtetec.api.unison.raw.VideoPlayback;
import com.evtetec.api.unison.raw.componentfeed.Action;
import com.evtetec.api.unison.raw.componentfeed.Attributes;
import com.evtetec.api.unison.raw.componentfeed.AvailabilityBadge;
import com.evtetec.api.unison.raw.componentfeed.DetailTag;
import com.evtetec.api.unison.raw.componentfeed.GroupCardSection;
import com.evtetec.api.unison.raw.componentfeed.ImageGroup;
import com.evtetec.api.unison.raw.componentfeed.ItemWidth;
import com.evtetec.api.unison.raw.componentfeed.PageInfo;
import com.evtetec.api.unison.raw.practical.AdaptiveCard;
import com.evtetec.api.unison.raw.practical.AdaptivePodcastCard;
import com.evtetec.api.unison.raw.practical.BadgeEmbeddedData;
import com.evtetec.api.unison.raw.practical.ButtonEmbeddedData;
import com.evtetec.api.unison.raw.practical.CountEmbeddedData;
import com.evtetec.api.unison.raw.practical.DateEmbeddedData;
import com.evtetec.api.unison.raw.practical.DurationEmbeddedData;
import com.evtetec.api.unison.raw.practical.EmbeddedFlow;
import com.evtetec.api.unison.raw.practical.FlowEmbeddedData;
import com.evtetec.api.unison.raw.practical.ImageEmbeddedData;
import com.evtetec.api.unison.raw.practical.LabelEmbeddedData;
import com.evtetec.api.unison.raw.practical.VerticalVideoEndCard;
import com.evtetec.api.unison.raw.practical.VideoEmbeddedData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kotlin.Pair;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.sequences.Sequence;
import unnamed.AdaptiveCardModel.Element2;

/**
 * The section builders here return a FeedLead.StandardLead, or null when the input cannot be
 * shown. Apart from the adaptive card, they pass empty maps as its second and third arguments.
 */
public abstract class ComponentMapper {
    public static final FeedLead captionSection(CaptionContainer captionContainer, int idx, Updates updates) {
        // Ids built this way join the object's hash and the index as text rather than adding them:
        // hash 12345 with idx 7 gives "123457". The same input object therefore keeps the same id
        // only while its hash and position stay the same.
        String componentId = "" + captionContainer.hashCode() + idx;
        String plaintext = captionContainer.getCaption().getPlainText();
        List links = captionContainer.getCaption().getLinks();
        // Links and styling each fall back to an empty list, so the caption component never
        // receives null for either.
        List mappedLinks = links != null ? linkList(links) : null;
        if (mappedLinks == null) {
            mappedLinks = CollectionsKt.emptyList();
        }
        List styles = captionContainer.getCaption().getStyling();
        List mappedStyles = styles != null ? formattedSpans(styles) : null;
        if (mappedStyles == null) {
            mappedStyles = CollectionsKt.emptyList();
        }

        // The mask 3 clears both the id and the tracker factory, so only fastcast-type updates
        // produce a message here and any other update kind yields null.
        FastcastMessage mappedUpdates = mapUpdatesDefaults(updates, null, null, 3, null);
        Element2.CaptionComponent2 component = new Element2.CaptionComponent2(componentId, plaintext, mappedLinks, mappedStyles, CollectionsKt.emptyList(), MapsKt.emptyMap(), mappedUpdates);

        return new FeedLead.StandardLead(component, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Builds a date component. Each missing or unparsable part gets its own fallback, and the
     * caller's tags are passed through unchanged.
     */
    public static final FeedLead dateSection(DateComponentData dateData, int idx, Updates updates, List tags) {
        String id = dateData.getId();

        // A server id wins. Otherwise the id is built from the hash and the index, as in
        // captionSection.
        String actualID = id != null ? id : "" + dateData.hashCode() + idx;
        Content content = dateData.getContent();
        ComponentContent contentClass = content != null ? componentContent(content) : null;

        String dateValue = dateData.getValue();
        // A value that is missing or that parseDateKind cannot read falls back to Publication, so
        // the component always has a kind.
        DateKind dateValueType = dateValue != null ? ValueParsers.parseDateKind(dateValue) : null;
        if (dateValueType == null) {
            dateValueType = DateKind.Publication;
        }

        String semantics = dateData.getSemantics();
        DateSemantics semantic = semantics != null ? ValueParsers.parseDateSemantics(semantics) : null;
        if (semantic == null) {
            semantic = DateSemantics.Absolute;
        }

        // a missing format stays null, an unknown one falls back to the full pattern
        String dateFormat = dateData.getFormat();
        DatePattern format = dateFormat != null ? DateFormattingKt.patternToFormat(dateFormat) : null;
        if (dateFormat != null && format == null) {
            format = DatePattern.FULL_MONTH_DAY_YEAR_HOUR_MINUTES;
        }

        List mappedTags = tags;


        // With no tracker factory, non-fastcast refresh data is dropped; see mapUpdatesDefaults.
        FastcastMessage mappedUpdates = mapUpdatesDefaults(updates, null, null, 3, null);
        // Content that is absent, or whose type contentClass does not map, becomes
        // ImageSourceNone, so the component never holds null content.
        Element2.DateComponent2 component = new Element2.DateComponent2(actualID,
                contentClass == null ? ComponentContent.ImageSourceNone.INSTANCE : contentClass,
                dateValueType,
                semantic,
                format,
                mappedTags,
                MapsKt.emptyMap(),
                mappedUpdates);

        return new FeedLead.StandardLead(component, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Dek text that is null becomes an empty string, and the id is built from the hash and the
     * index.
     */
    public static final FeedLead dekSection(Dek dekData, int idx, Updates updates, List tags) {
        String actualID = "" + dekData.hashCode() + idx;
        String dek = dekData.getPlaintext();
        if (dek == null) {
            dek = "";
        }
        List mappedTags = tags;
        FastcastMessage mappedUpdates = mapUpdatesDefaults(updates, null, null, 3, null);
        Element2.DekComponent2 component = new Element2.DekComponent2(
                actualID,
                dek,
                mappedTags,
                MapsKt.emptyMap(),
                mappedUpdates);

        return new FeedLead.StandardLead(component, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Bit 4 of the mask replaces tags with an empty list. componentSequence passes 4, so dek
     * components reach the model without their own tags.
     */
    public static FeedLead dekSectionDefaults(
            com.evtetec.api.unison.component.Dek dek, int idx, Updates updates,
            List tags, int flags, Object obj) {
        if (!((flags & 4) == 0)) {
            tags = CollectionsKt.emptyList();
        }
        return dekSection(dek, idx, updates, tags);
    }

    /**
     * Builds a flow and maps every child through the dispatcher. The flow's own tag list, which
     * already includes the forced tags, becomes each child's forced tags, while the list passed in
     * as forcedSectionTags becomes each child's tags.
     */
    public static final FeedLead flowSection(
            Flow flow, int idx, PrismItemWidth col,
            Function3 sectionSpitter,
            String stateKey, Updates updates, List tags,
            List forcedSectionTags, Map data) {
        String childrenId = flow.getId();
        String actualID = childrenId != null ? childrenId : "" + flow.hashCode() + idx;
        ArrayList actualChildren = new ArrayList();
        int index = 0;
        // Child indexes restart at 0 inside each flow, and a child may add zero, one or several
        // leads to actualChildren because its sequence is flattened in.
        for (Object child : flow.getComponents()) {
            // Mask 384 sets bits 128 and 256, so children get no tracker factory and no custom
            // placeholder source, while tags, forced tags and data are kept.
            CollectionsKt.addAll(actualChildren, childSequenceDefaults((ComponentInput) child, col, sectionSpitter,
                    stateKey, (index++), forcedSectionTags, tags, data, null, null, 384, null));
        }
        FastcastMessage mappedUpdates = mapUpdatesDefaults(updates, null, null, 3, null);
        Element2.FlowComponent2 component = new Element2.FlowComponent2(
                actualID,
                actualChildren,
                tags,
                MapsKt.emptyMap(),
                mappedUpdates,
                ComponentContent.ImageSourceNone.INSTANCE);
        return new FeedLead.StandardLead(component, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Builds a heading whose level text picks the text style and whose alignment text picks the
     * position. Links become ranges, and links without a URL or start are dropped.
     */
    public static final FeedLead headingSection(
            Heading headingData, int idx,
            Updates updates, List tags) {
        List mappedTags = tags;
        String componentId = "" + headingData.hashCode() + idx;
        String heading = headingData.getPlaintext();
        String versionString = headingData.getLevel();
        // parseTextStyle is called even when the level is null. A null result or an unknown level
        // falls back to Headline.
        TextStyle2 textStyle = ValueParsers.parseTextStyle(versionString);
        if (textStyle == null) {
            textStyle = TextStyle2.Headline;
        }
        List style = headingData.getLinks();
        List links = style != null ? linkList(style) : null;
        if (links == null) {
            links = CollectionsKt.emptyList();
        }

        FastcastMessage updateMessage = mapUpdatesDefaults(updates, null, null, 3, null);
        // Alignments other than center, leading and trailing, and a null alignment, give a null
        // position.
        PopupPosition textAlignment = textAlignment(headingData.getAlignment());
        Element2.Heading2 component = new Element2.Heading2(componentId, heading, textStyle, links, mappedTags, MapsKt.emptyMap(), updateMessage, textAlignment);

        return new FeedLead.StandardLead(component, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Builds an image component from the image model, an optional tap destination and an optional
     * accessibility description.
     */
    public static final FeedLead imageSection(
            ImageData imageInfo, int idx,
            Updates updates, List tags) {
        String actualID = "" + imageInfo.hashCode() + idx;
        ImageModel model = ThumbnailMapper.toImageModel(imageInfo.getImage());
        List mappedTags = tags;
        Actions actions = imageInfo.getActions();
        Tap tap = actions != null ? actions.getTap() : null;
        String tapUrl = tap != null ? tap.getAction() : null;
        // The destination exists only when actions, their tap and its action string are all
        // present. The string is parsed as given, without any check.
        Uri destination = tapUrl != null ? Uri.parse(tapUrl) : null;
        Description description = imageInfo.getDescription();
        String contentDescription = description != null ? description.getPlaintext() : null;

        FastcastMessage mappedUpdates = mapUpdatesDefaults(updates, null, null, 3, null);
        Element2.Image2 component = new Element2.Image2(actualID,
                model, mappedTags, destination, contentDescription, MapsKt.emptyMap(), mappedUpdates);

        return new FeedLead.StandardLead(component, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Returns a photo only when its content maps to a cache key and the raw type string equals the
     * photo type. Any other content yields null, and the dispatcher still wraps that result.
     */
    public static final FeedLead photoSection(
            PhotoData photoData, int idx,
            Updates updates, List tags) {
        Content content = photoData.getContent();
        // componentContent reads the content's type, so a photo must carry content before it
        // reaches this call.
        ComponentContent componentContent = componentContent(content);
        if (componentContent instanceof ComponentContent.CacheKeyPair
                && ObjectEquality.areEqual(photoData.getContent().getType(), ContentType2.PHOTO.getType())) {
            List mappedTags = tags;
            String cacheKey = photoData.getId();
            String actualId = cacheKey != null ? cacheKey : "" + photoData.hashCode() + idx;
            String ratio = photoData.getMediaRatio();
            // An unparsable or null media ratio falls back to FallbackRatio rather than dropping
            // the photo.
            AspectRatio actualRatio = ValueParsers.parseAspectRatio(ratio);
            if (actualRatio == null) {
                actualRatio = AspectRatio.FallbackRatio.INSTANCE;
            }

            FastcastMessage updateMessage = mapUpdatesDefaults(updates, null, null, 3, null);
            Element2.Photo2 component = new Element2.Photo2(actualId, componentContent, actualRatio, mappedTags, MapsKt.emptyMap(), updateMessage);
            return new FeedLead.StandardLead(component, MapsKt.emptyMap(), MapsKt.emptyMap());
        } else {
            return null;
        }
    }

    /**
     * Maps a list node to a stacked container with a list marker and an optional title, putting
     * the children through the dispatcher the same way flowSection does.
     */
    public static final FeedLead listNodeSection(
            ListNode value, int idx, PrismItemWidth col,
            Function3 sectionSpitter,
            String stateKey, Updates updates, List tags,
            List forcedSectionTags, Map data) {
        String childrenId = value.getId();
        String actualID = childrenId != null ? childrenId : "" + value.hashCode() + idx;
        ArrayList actualChildren = new ArrayList();
        int index = 0;
        for (Object child : value.getComponents()) {
            CollectionsKt.addAll(actualChildren, childSequenceDefaults((ComponentInput) child, col, sectionSpitter,
                    stateKey, (index++), forcedSectionTags, tags, data, null, null, 384, null));
        }

        // The topic-list style tag adds a compact gutter decoration. Other tag lists pass through
        // as they are.
        List mappedTags = withTopicDecoration(tags);
        String representation = value.getTitle();
        FastcastMessage updateMessage = mapUpdatesDefaults(updates, null, null, 3, null);
        // The style text is lower-cased before matching, and unknown or missing styles give
        // ListStyle.NONE.
        Element2.StackedContainer.ListStyle listStyle = listMarker(value.getStyle());

        Element2.StackedContainer component = new Element2.StackedContainer(
                actualID,
                listStyle,
                actualChildren,
                representation,
                CollectionsKt.emptyList(),
                mappedTags,
                MapsKt.emptyMap(),
                updateMessage);

        return new FeedLead.StandardLead(component, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Builds a cluster container for a node. The node's layout and column width apply to its
     * children, who also receive extra data describing the group, and duplicate children are
     * removed before mapping.
     */
    public static final FeedLead nodeSection(
            Node node, int idx,
            PrismItemWidth col,
            Function3 sectionSpitter,
            String stateKey,
            Updates updates,
            List tags,
            Function2 trackerFactory,
            Map data) {
        Attributes nodeAttributes = node.getAttributes();
        // Layout and orientation come from the attributes when present. With no attributes, both
        // null values go to layoutConfig, which still returns a config used below.
        LayoutConfig layoutConfig = TimeConverter.layoutConfig(nodeAttributes != null ? nodeAttributes.getLayout() : null, nodeAttributes != null ? nodeAttributes.getOrientation() : null);

        Map componentDataAttributes = nodeAttributes != null ? nodeAttributes.getAssociatedData() : null;
        // The recommendation id is read from the "node" entry of the associated data. The cast
        // expects that entry to be a map whose "recommendationId" entry is a string.
        Map dateInfo = componentDataAttributes != null ? (Map) componentDataAttributes.get("node") : null;
        String recommendationId = dateInfo != null ? (String) dateInfo.get("recommendationId") : null;
        Map updatedData = MapsKt.createMapBuilder();
        updatedData.putAll(data);
        // Children see the group type, direction and child count in their data. For example, a
        // node with 4 components stores "4" under ParentChildCount, counted before duplicates are
        // removed.
        updatedData.put("GroupType", layoutConfig.getGroupType().name());
        updatedData.put("GroupOrientation", layoutConfig.getDirection().name());
        updatedData.put("ParentChildCount", String.valueOf(node.getComponents().size()));
        if (recommendationId != null) {
            updatedData.put("recommendationId", recommendationId);
        }

        // The builder is sealed here so that nodeData is a finished map before the child lambdas
        // capture it.
        Map nodeData = MapsKt.build(updatedData);

        String actualIDString = node.getId();
        String actualID = actualIDString != null ? actualIDString : "" + node.hashCode() + idx;
        List nodeTags = tags;

        // children are de-duplicated by card id; dividers by position, anything else by hash
        HashSet seenKeys = new HashSet();
        ArrayList actualChildren = new ArrayList();
        for (Object entry : CollectionsKt.withIndex(node.getComponents())) {
            IndexedValue indexed = (IndexedValue) entry;
            int childIndex = indexed.component1();
            ComponentInput child = (ComponentInput) indexed.component2();
            Object childData = child.getData();
            ComponentDataCard card = childData instanceof ComponentDataCard ? (ComponentDataCard) childData : null;
            Object key;
            // A card counts as having a key only when it has a non-null id. Two cards with id "a"
            // keep only the first, while two dividers at positions 2 and 5 get keys 2 and 5 and
            // both stay.
            if (card == null || (key = card.getCard().getId()) == null) {
                if (!ObjectEquality.areEqual(child.getType(), "divider")) {
                    childIndex = child.hashCode();
                }
                key = childIndex;
            }
            // seenKeys mixes string card ids with integer positions and hashes. The first child
            // that claims a key wins, so the input order decides which duplicate survives.
            if (seenKeys.add(key)) {
                actualChildren.add(entry);
            }
        }
        // flatMapIndexedSequence numbers the children after duplicates are removed. If the second
        // of three children was dropped, the third is mapped with idx 1, and that value also
        // becomes its Index entry.
        List childSequences = SequencesKt.toList(SequencesKt.flatMapIndexedSequence(SequencesKt.map(CollectionsKt.asSequence(actualChildren), it -> ComponentMapper.componentOf((IndexedValue) it))
                , (idx1, child) -> ComponentMapper.nodeChildSequence(col, sectionSpitter, stateKey, layoutConfig, nodeTags, nodeData, trackerFactory, idx1, (ComponentInput) child)));

        // The header banner carries the node's tags. A missing node id becomes an empty banner
        // title.
        NodeBanner headerBanner = node.getHeader();
        GroupCardSection2 topContent;
        {
            if (headerBanner != null) {
                String nodeId = node.getId();
                topContent = nodeBannerModel(
                        headerBanner, nodeId != null ? nodeId : "",
                        nodeTags
                );
            } else {
                topContent = null;
            }
        }
        NodeBanner footerBanner = node.getFooter();
        GroupCardSection2 bottomContent = null;
        if (footerBanner != null) {
            String nodeId = node.getId();
            // Mask 2 gives the footer an empty tag list, so unlike the header it carries none of
            // the node's tags.
            bottomContent =
                    nodeBannerModelDefaults(footerBanner, nodeId != null ? nodeId : "", null, 2,
                            null);
        }
        Attributes nodeAttributes1 = node.getAttributes();
        ItemWidth itemWidth;
        PrismItemWidth columnSize;
        // The node's own item width overrides the inherited column width only when attributes,
        // width and its conversion are all non-null. Otherwise the parent's col is used.
        if (nodeAttributes1 == null || (itemWidth = nodeAttributes1.getItemWidth()) == null || (columnSize = columnWidth(itemWidth)) == null) {
            columnSize = col;
        }
        PrismContentConfiguration paging = new PrismContentConfiguration(layoutConfig, (columnSize));

        String nodeId = node.getId();
        // Unlike most sections, the node passes its id and the tracker factory, so non-fastcast
        // updates can still become a message through the factory.
        FastcastMessage eventTracker = mapUpdates(updates, nodeId, trackerFactory);

        // The interest-module style marks the container with interest metadata. Every other tag
        // set gives ImageSourceNone.
        ComponentContent styles = moduleType(tags);

        Element2.ClusterContainer component = new Element2.ClusterContainer(actualID, childSequences, topContent, bottomContent, paging, null, tags, nodeData, eventTracker, styles);
        return new FeedLead.StandardLead(component, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Maps a note. Missing title and text become empty strings, and links or styling without
     * usable fields are left out.
     */
    public static final FeedLead noteSection(
            Note noteData, int idx,
            Updates updates, List tags) {
        String actualID = "" + noteData.hashCode() + idx;
        String noteTitle = noteData.getTitle();
        if (noteTitle == null) {
            noteTitle = "";
        }
        String noteText = noteData.getPlaintext();
        if (noteText == null) {
            noteText = "";
        }
        List mappedTags = tags;
        List links = noteData.getLinks();
        List mappedLinks = links != null ? linkList(links) : null;
        if (mappedLinks == null) {
            mappedLinks = CollectionsKt.emptyList();
        }
        List styles = noteData.getStyling();
        List mappedStyles = styles != null ? formattedSpans(styles) : null;
        if (mappedStyles == null) {
            mappedStyles = CollectionsKt.emptyList();
        }

        FastcastMessage mappedUpdates = mapUpdatesDefaults(updates, null, null, 3, null);
        Element2.Note2 component = new Element2.Note2(actualID,
                noteTitle, noteText, mappedLinks, mappedStyles,
                mappedTags, MapsKt.emptyMap(), mappedUpdates);

        return new FeedLead.StandardLead(component, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Bit 4 empties the tags. The dispatcher passes 4, so notes lose their component tags.
     */
    public static FeedLead noteSectionDefaults(Note note, int i, Updates updates, List list, int i2, Object obj) {
        if ((i2 & 4) != 0) {
            list = CollectionsKt.emptyList();
        }
        return noteSection(note, i, updates, list);
    }

    /**
     * Builds a placeholder whose source comes from a URL or from the caller's customSource. It
     * returns null when neither yields a source, before any other work is done.
     */
    public static final FeedLead placeholderSection(
            Placeholder placeholderData, int idx, Updates updates, List tags,
            Function2 trackerFactory,
            Function1 customSource) {
        Element2.Placeholder2.Source source = toPlaceholderSource(
                placeholderData.getSource(), customSource
        );
        if (source != null) {
            String actualId = "" + placeholderData.hashCode() + idx;
            GroupCardSection placeholderHeader = placeholderData.getHeader();
            GroupCardSection2 header = placeholderHeader != null ? CardMappingKt.toGroupSection(placeholderHeader) : null;
            Attributes nodeAttributes = placeholderData.getAttributes();
            LayoutConfig layoutConfig = TimeConverter.layoutConfig(nodeAttributes != null ? nodeAttributes.getLayout() : null, nodeAttributes != null ? nodeAttributes.getOrientation() : null);
            PrismItemWidth itemWidth = null;
            ItemWidth width;
            // The item width here has no fallback to a parent column, so a placeholder without one
            // gets a null width.
            if (nodeAttributes != null && (width = nodeAttributes.getItemWidth()) != null) {
                itemWidth = columnWidth(width);
            }
            PrismContentConfiguration segmentType = new PrismContentConfiguration(layoutConfig, itemWidth);
            // Style tags derived from the tags are appended to them. For example,
            // ["theme:dark","x"] becomes ["theme:dark","x","theme:dark"].
            List styles = CollectionsKt.plus(tags, styleTagsDefaults(null, tags, 1, null));
            // When updates are null the tracker factory is not consulted at all. Otherwise the
            // placeholder's own id goes to the factory for non-fastcast updates.
            FastcastMessage eventTracker = updates != null ? mapUpdates(updates, actualId, trackerFactory) : null;

            Element2.Placeholder2 component = new Element2.Placeholder2(actualId,
                    header, source, segmentType, styles, MapsKt.emptyMap(), eventTracker);

            return new FeedLead.StandardLead(component, MapsKt.emptyMap(), MapsKt.emptyMap());
        } else {
            return null;
        }
    }

    /**
     * Maps an adaptive podcast card. Its elements become embedded models keyed by name, with the
     * card's aspect ratio passed down so that video elements without their own ratio use it.
     */
    public static final FeedLead adaptivePodcastSection(
            AdaptivePodcastCard podcastData, int idx,
            Updates updates, List tags,
            Map data) {
        String actualID = "" + podcastData.hashCode() + idx;
        Map components = podcastData.getElements();
        // getAttributes() is dereferenced without a check, so podcast data must carry attributes.
        String contextContent = podcastData.getAttributes().getAspectRatio();
        List styles = tags;
        Map mappedData = data;

        Map eventModels = mapEmbeddedModels(components, contextContent);
        Content content = podcastData.getContent();
        unnamed.Attributes size = TimeConverter.cardSize(podcastData.getAttributes());
        FastcastMessage mappedUpdates = mapUpdatesDefaults(updates, null, null, 3, null);
        ComponentContent source = content != null ? componentContent(content) : null;
        if (source == null) {
            source = ComponentContent.ImageSourceNone.INSTANCE;
        }
        // Only actions with a non-blank target survive; see toCardActions.
        List actions = podcastData.getActions();
        List mappedActions = actions != null ? toCardActions(actions) : null;
        if (mappedActions == null) {
            mappedActions = CollectionsKt.emptyList();
        }

        Element2.AdaptivePodcastCard2 component = new Element2.AdaptivePodcastCard2(actualID, eventModels, size, source, mappedActions, styles, mappedData, mappedUpdates);

        return new FeedLead.StandardLead(component, MapsKt.emptyMap(), MapsKt.emptyMap());
    }


    /**
     * Maps a pull quote. Attribution, title and headshot URL fall back to empty strings, while the
     * quote text itself may stay null.
     */
    public static final FeedLead pullQuoteSection(
            PullQuote pullQuoteData, int idx, Updates updates, List tags) {
        String id = pullQuoteData.getId();
        String actualID = id != null ? id : "" + pullQuoteData.hashCode() + idx;

        String pullQuote = pullQuoteData.getPlaintext();
        String attribution = pullQuoteData.getAttribution();
        if (attribution == null) {
            attribution = "";
        }
        String title = pullQuoteData.getTitle();
        if (title == null) {
            title = "";
        }
        Headshot headshotData = pullQuoteData.getHeadshot();
        String headshotData2 = headshotData != null ? headshotData.getUrl() : null;
        String headshot = headshotData2 != null ? headshotData2 : "";
        List mappedTags = tags;

        FastcastMessage mappedUpdates = mapUpdatesDefaults(updates, null, null, 3, null);
        Element2.PullQuote2 component = new Element2.PullQuote2(actualID,
                pullQuote, attribution, title, mappedTags,
                headshot, MapsKt.emptyMap(), mappedUpdates);

        return new FeedLead.StandardLead(component, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Bit 4 empties the tags. The dispatcher passes 4, so pull quotes lose their component tags.
     */
    public static FeedLead pullQuoteSectionDefaults(PullQuote pullQuote, int i, Updates updates, List list, int i2, Object obj) {
        if ((i2 & 4) != 0) {
            list = CollectionsKt.emptyList();
        }
        return pullQuoteSection(pullQuote, i, updates, list);
    }

    /**
     * A title takes no tags and passes null as the component's third argument, so the result
     * depends only on the text and the refresh data.
     */
    public static final FeedLead titleSection(Title titleData, int idx, Updates updates) {
        String actualID = "" + titleData.hashCode() + idx;
        String title = titleData.getTitle();
        FastcastMessage mappedUpdates = mapUpdatesDefaults(updates, null, null, 3, null);
        Element2.Title2 component = new Element2.Title2
                (actualID, title, null, CollectionsKt.emptyList(), MapsKt.emptyMap(), mappedUpdates);

        return new FeedLead.StandardLead(component, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Same shape as the adaptive podcast card, except that attributes may be missing, in which
     * case no aspect ratio reaches the embedded models.
     */
    public static final FeedLead verticalVideoSection(
            VerticalVideoEndCard verticalVideoEndCardData,
            int idx,
            Updates updates,
            List tags,
            Map data) {
        String actualID = "" + verticalVideoEndCardData.hashCode() + idx;
        Map eventModelData = verticalVideoEndCardData.getElements();
        Attributes data2 = verticalVideoEndCardData.getAttributes();
        String contextTag = data2 != null ? data2.getAspectRatio() : null;
        List styles = tags;
        Map mappedData = data;
        Map eventModels = mapEmbeddedModels(eventModelData, contextTag);
        Content content = verticalVideoEndCardData.getContent();
        unnamed.Attributes size = TimeConverter.cardSize(verticalVideoEndCardData.getAttributes());
        FastcastMessage mappedUpdates = mapUpdatesDefaults(updates, null, null, 3, null);
        ComponentContent source = content != null ? componentContent(content) : null;
        if (source == null) {
            source = ComponentContent.ImageSourceNone.INSTANCE;
        }
        List actions = verticalVideoEndCardData.getActions();
        List mappedActions = actions != null ? toCardActions(actions) : null;
        if (mappedActions == null) {
            mappedActions = CollectionsKt.emptyList();
        }

        Element2.VerticalVideoEndCard2 component = new Element2.VerticalVideoEndCard2(
                actualID, eventModels, size, source, mappedActions, styles, mappedData, mappedUpdates);

        return new FeedLead.StandardLead(component, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Empty sections carry the title and tags but pass null for updates, so they never receive
     * live refresh.
     */
    public static final FeedLead emptySection(Empty emptyData, int idx, List tags) {
        String actualID = "" + emptyData.hashCode() + idx;
        List mappedTags = tags;
        Element2.EmptyComponent2 component = new Element2.EmptyComponent2(
                actualID,
                emptyData.getTitle(),
                mappedTags, MapsKt.emptyMap(), null);

        return new FeedLead.StandardLead(component, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Bit 2 empties the tags. The dispatcher passes 2, so empty components carry no tags.
     */
    public static FeedLead emptySectionDefaults(Empty empty, int i, List list, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            list = CollectionsKt.emptyList();
        }
        return emptySection(empty, i, list);
    }

    /**
     * Entry point for a whole response. Each top-level component is flattened through
     * sectionSequence, and pagination, selected filters and the selected sort are copied into the
     * ComponentFeed.
     */
    public static final ComponentFeed componentFeedSection(
            ComponentFeedResponse jsonData,
            EntityLayout.Section sectionData,
            Function3 sectionSpitter,
            String stateKey,
            Function2 trackerFactory,
            Function1 customSource,
            List forcedSectionTags) {
        String sectionTitle = sectionData != null ? sectionData.getTitle() : null;
        Attributes layoutData = sectionData != null ? sectionData.getDefaultAttributes() : null;
        ItemWidth width = layoutData != null ? layoutData.getItemWidth() : null;
        // The section's default item width becomes the column width for every top-level component.
        // Without a section it stays null.
        PrismItemWidth col = width != null ? columnWidth(width) : null;
        // idx is the component's position in the response, and it feeds every id built from the
        // hash and the index further down.
        List children = SequencesKt.toList(SequencesKt.flatMapIndexedSequence(
                CollectionsKt.asSequence(jsonData.getComponents()),
                (idx, child) -> {
                    return sectionSequence(forcedSectionTags, col, sectionSpitter, stateKey, trackerFactory, customSource, idx, (ComponentInput) child);
                }));


        PageInfo pageInfoData = jsonData.getPageInfo();
        FlaggedValue pageInfo = pageInfoData != null ? pageInfoModel(pageInfoData) : null;

        ContentSiftingInfo siftingInfoData = jsonData.getContentSiftingInfo();
        List selectedFilters = null;
        if (siftingInfoData != null) {
            Iterable filterItems = siftingInfoData.getSelectedFilters();
            // The capacity hint comes from collectionSizeOrDefault: the size of a collection, or
            // 10 for another iterable.
            selectedFilters = new ArrayList(CollectionUtils.collectionSizeOrDefault(filterItems, 10));
            for (Object item : filterItems) {
                SelectedFilter it = (SelectedFilter) item;
                selectedFilters.add(new MappedEntry(it.getQuery(), it.getValue()));
            }
        }
        // Missing sifting info yields an empty filter list rather than null, while the sort stays
        // null.
        List filters = selectedFilters == null ? CollectionsKt.emptyList() : selectedFilters;
        ContentSiftingInfo siftingInfoData2 = jsonData.getContentSiftingInfo();
        String siftingType = siftingInfoData2 != null ? siftingInfoData2.getSelectedSort() : null;

        return new ComponentFeed(null, children, pageInfo, sectionTitle,
                filters,
                siftingType,
                CollectionsKt.emptyList(), new ActionBarItem());
    }

    /**
     * Bits 1, 8, 16 and 32 null the section, tracker factory, custom source and forced tags
     * respectively. The section function and state key have no default.
     */
    public static ComponentFeed componentFeedSectionDefaults
            (ComponentFeedResponse componentFeedResponse, EntityLayout.Section section,
             Function3 function3, String str,
             Function2 function2, Function1 function1, List list,
             int i, Object obj) {
        if ((i & 1) != 0) {
            section = null;
        }
        if ((i & 8) != 0) {
            function2 = null;
        }
        if ((i & 16) != 0) {
            function1 = null;
        }
        if ((i & 32) != 0) {
            list = null;
        }
        return componentFeedSection(componentFeedResponse, section, function3, str, function2,
                function1, list);
    }

    /**
     * Fastcast updates map to their topic, and FastcastUpdate carries topic, hints and refresh URL. Any
     * other non-null update goes to the tracker factory with the id, and yields null when there is
     * no factory.
     */
    public static final FastcastMessage mapUpdates(
            Updates updates, String idString,
            Function2 trackerFactory) {
        if (updates instanceof Updates.Fastcast) {
            return new FastcastMessage.Fastcast(((Updates.Fastcast) updates).getData().getTopicId());
        }
        if (updates instanceof Updates.FastcastUpdate) {
            return new FastcastMessage.FastcastUpdate(((Updates.FastcastUpdate) updates).getData().getTopicId(),
                    ((Updates.FastcastUpdate) updates).getData().getHints(), ((Updates.FastcastUpdate) updates).getData().getRefreshUrl());
        }
        if (updates == null) {
            return null;
        }
        if (trackerFactory != null) {
            return (FastcastMessage) trackerFactory.invoke(updates, idString);
        }
        return null;
    }

    /**
     * The mask sets the id and the factory to null per bit, and every caller here passes 3, which
     * clears both. mapUpdates then returns only Fastcast or FastcastUpdate messages, and null for
     * every other update.
     */
    public static FastcastMessage mapUpdatesDefaults(Updates updates, String str,
                                                     Function2 function2, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        if ((i & 2) != 0) {
            function2 = null;
        }
        return mapUpdates(updates, str, function2);
    }

    /**
     * Builds an inline web view only when both a size and some content can be derived; otherwise
     * it returns null.
     */
    public static final FeedLead inlineWebViewSection(
            InlineWebViewData inlineWebViewData,
            int idx,
            String stateKey,
            Updates updates,
            List tags) {
        Element2.WebView2.WebContent webContent = webViewActionFor(inlineWebViewData, stateKey);
        Element2.WebView2.WebContent webContent2 = webContent;

        if (webContent2 != null) {
            String webViewDataId = inlineWebViewData.getId();
            // A server id is preferred. The fallback joins the hash and the index as text.
            String actualID = webViewDataId != null ? webViewDataId : "" + inlineWebViewData.hashCode() + idx;
            List mappedTags = tags;

            FastcastMessage mappedUpdates = mapUpdatesDefaults(updates, null, null, 3, null);
            Element2.WebView2 component = new Element2.WebView2(actualID, webContent2, mappedTags, MapsKt.emptyMap(), mappedUpdates);

            return new FeedLead.StandardLead(component, MapsKt.emptyMap(), MapsKt.emptyMap());
        } else {
            return null;
        }
    }

    /**
     * Pairs the model class chosen by the content type with the content id. Unmapped types return
     * null, and callers then substitute ImageSourceNone or skip the component.
     */
    public static final ComponentContent componentContent(Content content) {
        Class contentType = contentClass(content);
        if (contentType != null) {
            return new ComponentContent.CacheKeyPair(contentType, content.getId());
        }
        return null;
    }

    public static Actions2 actionToModel(Action action) {
        return actionModel(action);
    }

    /**
     * URL sources are resolved here. Every other source kind is handed to sourceOverwriter and
     * cast to its result type, and null comes back when there is no overwriter.
     */
    public static final Element2.Placeholder2.Source toPlaceholderSource(
            Placeholder.Source source,
            Function1 sourceOverwriter) {
        if (source instanceof Placeholder.Source.Url) {
            // placeholderUrl itself returns null for a URL source that has no URL, and that null
            // makes placeholderSection return null.
            return placeholderUrl((Placeholder.Source.Url) source);
        }
        if (sourceOverwriter != null) {
            return (Element2.Placeholder2.Source) sourceOverwriter.invoke(source);
        }
        return null;
    }

    /**
     * Unwraps the component from the indexed pair kept after node de-duplication, dropping the
     * original index.
     */
    public static ComponentInput componentOf(IndexedValue it) {
        return (ComponentInput) it.getValue();
    }

    /**
     * Inline HTML takes precedence over a URL. The URL, or the state key when the URL is null, is
     * then passed with the HTML, and with neither HTML nor URL there is no content.
     */
    public static final Element2.WebView2.WebContent webViewActionOf(
            InlineWebViewData inlineWebViewData,
            Element2.WebView2.SizeConfiguration sizeConfiguration,
            String stateKey) {
        String encrypt = inlineWebViewData.getHtml();
        String key = inlineWebViewData.getUrl();
        if (encrypt != null) {
            return new Element2.WebView2.WebContent.Html(encrypt, key == null ? stateKey : key,
                    sizeConfiguration);
        }
        if (key != null) {
            return new Element2.WebView2.WebContent.Url(key, sizeConfiguration);
        }
        return null;
    }

    /**
     * Maps one node child. The node's layout and tags turn into the child's forced style tags, and
     * its position is added to the data under "Index".
     */
    public static Sequence nodeChildSequence(
            PrismItemWidth col,
            Function3 sectionSpitter,
            String stateKey,
            LayoutConfig layoutConfig,
            List tags,
            Map data,
            Function2 trackerFactory,
            int idx,
            ComponentInput child) {
        // Mask 272 sets bits 16 and 256: the child's own tag list becomes empty and there is no
        // custom source, while the tracker factory is kept. Index 3 adds ("Index", "3") to the
        // data.
        return childSequenceDefaults(child, col, sectionSpitter, stateKey, idx,
                null, styleTags(layoutConfig, tags), MapUtils2.plus(data,
                        TuplesKt.to("Index", String.valueOf(idx))), trackerFactory, null, 272, null
        );
    }

    /**
     * Formats a raw date as absolute text in UTC. A format that patternToFormat does not know
     * falls back to the short month-day-year pattern, and the kind is always Iso.
     */
    public static final PublishDate dateTextModel(Date date) {
        DatePattern pattern = DateFormattingKt.patternToFormat(date.getFormat());
        if (pattern == null) {
            pattern = DatePattern.SHORT_MONTH_DAY_YEAR;
        }
        String str = DateFormattingKt.formatAbsolute(DatePattern.UTC, pattern, date.getValue(), true);
        String semanticsValue = date.getSemantics();
        DateSemantics semantic = semanticsValue != null ? ValueParsers.parseDateSemantics(semanticsValue) : null;

        if (semantic == null) {
            semantic = DateSemantics.Absolute;
        }
        return new PublishDate(str, DateKind.Iso, semantic);
    }

    /**
     * Maps one top-level component. The section's forced tags become its tags, and a null list
     * turns into an empty one.
     */
    public static Sequence sectionSequence(
            List tags, PrismItemWidth col,
            Function3 sectionSpitter,
            String stateKey,
            Function2 trackerFactory,
            Function1 customSource, int idx,
            ComponentInput figureData) {
        List seed = tags;
        List tag = seed == null ? CollectionsKt.emptyList() : seed;
        // Mask 96 sets bits 32 and 64, so the component starts with no forced tags and an empty
        // data map, while the tracker factory and custom source are kept.
        return childSequenceDefaults(figureData, col, sectionSpitter, stateKey, idx,
                tag, null, null, trackerFactory, customSource, 96, null);
    }

    /**
     * Unlike dateTextModel, the raw value is kept and the format may stay null when it is not
     * recognised. Only the semantics get a fallback, Absolute.
     */
    public static final DateModel dateModel(Date date) {
        String value = date.getValue();
        String semantics = date.getSemantics();
        DateSemantics semantic = semantics != null ? ValueParsers.parseDateSemantics(semantics) : null;

        if (semantic == null) {
            semantic = DateSemantics.Absolute;
        }
        DatePattern format = DateFormattingKt.patternToFormat(date.getFormat());
        return new DateModel(value, semantic, format);
    }

    /**
     * Used by the variant branch of the dispatcher. Mask 464 empties the child's tags and data and
     * clears the tracker factory and source, so only the passed tags survive, as forced tags.
     */
    public static Sequence childSequence(
            PrismItemWidth col,
            Function3 sectionSpitter,
            String stateKey, int idx,
            List tags, ComponentInput child) {
        return childSequenceDefaults(child, col, sectionSpitter, stateKey, idx,
                null, tags, null, null, null, 464, null);
    }

    /**
     * Every duration badge gets the video icon, whatever the content.
     */
    public static final DurationBadge durationModel(Duration duration) {
        return new DurationBadge(duration.getValue(), DurationBadge.IconType.VIDEO);
    }

    /**
     * A segment action counts as valid only when its title has a non-whitespace character. For
     * example, "  " fails.
     */
    public static boolean isActionValid(Action action) {
        String title = action.getTitle();
        if (title != null && !StringUtils.isBlank(title)) {
            return true;
        }
        return false;
    }

    /**
     * Picks the model builder by the element's runtime type. Unknown element types return null,
     * and both mapEmbeddedModels and embeddedFlowModel drop those.
     */
    public static final EmbeddedModel toEmbeddedModel(EmbeddedData embeddedData, String stateKey) {
        if (embeddedData instanceof BadgeEmbeddedData) {
            return BadgeModelMapper.toBadgeModel(((BadgeEmbeddedData) embeddedData).getData());
        }
        if (embeddedData instanceof DateEmbeddedData) {
            return dateModel(((DateEmbeddedData) embeddedData).getData());
        }
        if (embeddedData instanceof ButtonEmbeddedData) {
            return ButtonMapper.toButtonModel(((ButtonEmbeddedData) embeddedData).getData());
        }
        if (embeddedData instanceof CountEmbeddedData) {
            return countModel(((CountEmbeddedData) embeddedData).getData());
        }
        if (embeddedData instanceof DurationEmbeddedData) {
            return durationModel(((DurationEmbeddedData) embeddedData).getData());
        }
        if (embeddedData instanceof LabelEmbeddedData) {
            return labelModel(((LabelEmbeddedData) embeddedData).getData());
        }
        if (embeddedData instanceof ImageEmbeddedData) {
            return ThumbnailMapper.toImageModel(((ImageEmbeddedData) embeddedData).getData().getImage());
        }
        if (embeddedData instanceof VideoEmbeddedData) {
            // stateKey reaches videoPlayback, where it stands in as the aspect ratio when the
            // video has none of its own.
            return videoPlayback(((VideoEmbeddedData) embeddedData).getData(), stateKey);
        }
        if (embeddedData instanceof FlowEmbeddedData) {
            // The nested flow is built with a null key, so videos inside a flow use their own
            // media ratio or the Standard preset, never the card's ratio.
            return embeddedFlowModelDefaults(((FlowEmbeddedData) embeddedData).getData(), null, 1, null);
        }
        return null;
    }

    /**
     * Adds the compact gutter decoration to topic lists. For example, ["style:topicList"] becomes
     * ["style:topicList","decoration:compactGutterSpacing"].
     */
    public static final List withTopicDecoration(List tags) {
        List taggedList = tags;
        if (tags.contains("style:topicList")) {
            return CollectionsKt.plus((Collection) taggedList, "decoration:compactGutterSpacing");
        }
        return taggedList;
    }

    /**
     * Turns named card elements into models. Elements that map to nothing are left out, so the
     * result can have fewer keys than the input.
     */
    public static final Map mapEmbeddedModels(Map map, String stateKey) {
        List p = new ArrayList();
        for (Object item : map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            String key = (String) entry.getKey();
            EmbeddedModel componentModel = toEmbeddedModel((EmbeddedData) entry.getValue(), stateKey);
            Pair pair = componentModel != null ? TuplesKt.to(key, componentModel) : null;
            if (pair != null) {
                p.add(pair);
            }
        }
        List other = p;
        return MapUtils2.toMap(other);
    }

    /**
     * Works out the style tags a child inherits from its container. Nesting adds "NestedInNode", a
     * fixed set of theme and style tags is copied in input order, and three parent tags add
     * derived tags.
     */
    public static final List styleTags(LayoutConfig layoutConfig, List tags) {
        List tags2 = tags;
        List result = CollectionsKt.createListBuilder();
        // The horizontal custom check compares with a freshly built config, so it relies on
        // LayoutConfig.Custom comparing by value in areEqual.
        if ((layoutConfig instanceof LayoutConfig.Nested) || ObjectEquality.areEqual(layoutConfig, new LayoutConfig.Custom(LayoutConfig.LayoutDirection2.HORIZONTAL))) {
            result.add("NestedInNode");
        }
        Collection inheritedTags = new ArrayList();
        for (Object element : tags2) {
            String it = (String) element;
            // Tags outside this set are not inherited. For example, ["style:takeover","foo"] under
            // a nested layout gives ["NestedInNode","style:takeover","decoration:noBackground"].
            if (SetUtilsKt.asSet(new String[]{"theme:dark", "takeover", "theme:lightblue", "theme:oscars", "style:takeover", "style:relatedStories", "style:stackedHero", "style:headlineList", "style:leadCard", "style:interestModule", "module:impression", "style:showsModule", "style:disclaimer", "style:carousel", "style:carousel:live", "style:livePlayerEPG"}).contains(it)) {
                inheritedTags.add(element);
            }
        }
        result.addAll(inheritedTags);
        if (tags2.contains("style:takeover")) {
            result.add("decoration:noBackground");
        }
        if (tags2.contains("theme:lightblue")) {
            result.add("theme:lightblue:child");
        }
        // The vertical-video carousel tag is not itself inherited, but it still makes the child
        // snap.
        if (tags2.contains("style:carousel:vertical-video")) {
            result.add("decoration:snapping");
        }
        return CollectionsKt.build(result);
    }

    /**
     * Maps a flow's items in order, skipping those whose model is null.
     */
    public static final FlowModel embeddedFlowModel(EmbeddedFlow embeddedFlow, String stateKey) {
        ArrayList models = new ArrayList();
        for (Object item : embeddedFlow.getComponents()) {
            EmbeddedModel model = toEmbeddedModel((EmbeddedData) item, stateKey);
            if (model != null) {
                models.add(model);
            }
        }
        return new FlowModel(models);
    }

    /**
     * Bit 1 nulls the layout, so no "NestedInNode" tag is added and only the tag-based rules
     * apply.
     */
    public static List styleTagsDefaults(LayoutConfig layoutConfig, List list, int i, Object obj) {
        if ((i & 1) != 0) {
            layoutConfig = null;
        }
        return styleTags(layoutConfig, list);
    }

    /**
     * Bit 1 clears the key; toEmbeddedModel always passes 1.
     */
    public static FlowModel embeddedFlowModelDefaults
            (EmbeddedFlow embeddedFlow, String str, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        return embeddedFlowModel(embeddedFlow, str);
    }

    /**
     * Chooses the model class from the parsed content type. Media playback and video share one
     * class, and unlisted types return null.
     */
    public static final Class contentClass(Content content) {
        ContentType2 contentType = ContentTypeParser.parse(content.getType());
        switch (contentType) {
            case ARTICLE:
                return Article2.class;
            case GALLERY:
                return GalleryModel.class;
            case PHOTO:
                return ImageAsset.class;
            case SEARCH_RESULT:
                return SearchResultModel.class;
            case SEARCH_SUGGESTION:
                return SearchSuggestion.class;
            case MEDIA_PLAYBACK:
            case VIDEO:
                return Video2.class;
            case INTEREST_TAG:
                return InterestTag.class;
            case BLOG:
                return BlogSummary.class;
            case BLOG_ENTRY:
                return BlogEntryModel.class;
            case COLLECTION:
                return CollectionModel.class;
            case INTERACTIVE:
                return InteractiveModel.class;
            default:
                return null;
        }
    }

    /**
     * Builds a banner section from primary and secondary text, optional tap actions, an optional
     * logo, an icon badge and the logo placement, with cardTitle as its last field.
     */
    public static final GroupCardSection2 nodeBannerModel(
            NodeBanner componentData,
            String cardTitle,
            List tags) {
        String heading = componentData.getPrimaryText();
        String subTitle = componentData.getSecondaryText();
        Actions actions = componentData.getActions();
        Actions2 actionDetails = actions != null ? CardActionMapper.toCardAction(actions) : null;

        ImageGroup imageGroup = componentData.getImages();
        Thumbnail thumbnail = imageGroup != null ? imageGroup.getLogo() : null;
        ImageModel thumbnail2 = thumbnail != null ? ThumbnailMapper.toImageModel(thumbnail) : null;

        AvailabilityBadge availabilityBadge = componentData.getIcon();
        AvailabilityBadge2 badge = availabilityBadge != null ? availabilityBadgeModel(availabilityBadge) : null;

        LogoAlignment flag = ValueParsers.parseLogoAlignment(componentData.getImagePlacement());

        List mappedTags = tags;

        return new GroupCardSection2(actionDetails, heading, subTitle,
                null, thumbnail2, badge, flag, mappedTags, cardTitle);
    }

    /**
     * Only the interest-module style marks the container; every other tag list gives
     * ImageSourceNone.
     */
    public static final ComponentContent moduleType(List tags) {
        if (tags.contains("style:interestModule")) {
            ModuleMetadata moduleData = ModuleMetadata.Interest.INSTANCE;
            return new ComponentContent.VideoContent(moduleData);
        }
        return ComponentContent.ImageSourceNone.INSTANCE;
    }

    /**
     * Bit 2 empties the tags, which nodeSection uses for footers.
     */
    public static GroupCardSection2 nodeBannerModelDefaults
            (NodeBanner nodeBanner, String str, List list, int i, Object obj) {
        if ((i & 2) != 0) {
            list = CollectionsKt.emptyList();
        }
        return nodeBannerModel(nodeBanner, str, list);
    }

    /**
     * Based-on-interest is checked first, so a list that has both tags gets only that state.
     */
    public static final Map moduleMap(List tags) {
        if (tags.contains("module:basedOnInterest")) {
            return mapOfEntries(BasedOnInterestState.INSTANCE);
        }
        if (tags.contains("style:interestModule")) {
            return mapOfEntries(InterestModuleState.INSTANCE);
        }
        return MapUtils2.emptyMap();
    }

    /**
     * The badge is always a local-resource icon named by the raw icon text, with a null third
     * field.
     */
    public static final AvailabilityBadge2 availabilityBadgeModel(AvailabilityBadge availabilityBadge) {
        return new AvailabilityBadge2(BadgeType.LOCAL_RESOURCE, availabilityBadge.getIcon(), null);
    }

    /**
     * Widths are counted in columns, and a missing value falls back to 12. For example, a value of
     * 6 gives 6 columns.
     */
    public static final PrismItemWidth columnWidth(ItemWidth itemWidth) {
        if (itemWidth != null) {
            Float f = itemWidth.getValue();
            return new PrismItemWidth(f != null ? f.floatValue() : 12.0f, PrismItemWidth.SpacingUnit.COLUMNS);
        }
        return null;
    }

    public static final LabelModel labelModel(Label label) {
        return new LabelModel(label.getText());
    }

    /**
     * Each state maps to an unknown async value. The linked map keeps the argument order, and a
     * repeated state keeps a single entry.
     */
    public static final Map mapOfEntries(ValueState... pairs) {
        Map linkedHashMap = new LinkedHashMap();
        for (ValueState pair : pairs) {
            linkedHashMap.put(pair, ValueState.AsyncValue.Companion.unknown());
        }
        return linkedHashMap;
    }

    /**
     * A link needs both a URL and a start. Without either it returns null and linkList drops it.
     */
    public static final LinkRange linkModel(Link link) {
        Uri uri = link.getUrl();
        if (uri != null) {
            Number startIndex = link.getStart();
            if (startIndex != null) {
                int start = startIndex.intValue();
                Integer length = link.getLength();
                // The argument order is length, then start. A missing length becomes 0, so start 5
                // with no length gives a zero-length range at 5.
                return new LinkRange(length != null ? length.intValue() : 0, start, uri);
            }
        }
        return null;
    }

    /**
     * Keeps only spans that have a start, a length and a style. A span missing any of them is
     * skipped, not given defaults.
     */
    public static final List formattedSpans(List list) {
        List spans = new ArrayList();
        for (Object item : list) {
            FormattedTextSpanStyle it = (FormattedTextSpanStyle) item;
            TextSpanStyle3 fontStyle = null;
            Integer startIndex = it.getStart();
            Integer length = it.getLength();
            FormattingStyle type = it.getStyle();
            if (type != null) {
                fontStyle = fontStyle(type);
            }
            if (startIndex != null && length != null && fontStyle != null) {
                spans.add(new StylingInfo(fontStyle, startIndex.intValue(), length.intValue()));
            }
        }
        return spans;
    }

    /**
     * Maps each link and skips those that linkModel rejects, keeping the input order.
     */
    public static final List linkList(List list) {
        List links = new ArrayList();
        for (Object item : list) {
            Link it = (Link) item;
            LinkRange range = linkModel(it);
            if (range != null) {
                links.add(range);
            }
        }
        return links;
    }

    /**
     * Maps alignment text to a position, matching case-insensitively. Unknown or null input gives
     * null.
     */
    public static final PopupPosition textAlignment(String str) {
        String lowerCase;
        if (str != null) {
            lowerCase = str.toLowerCase(Locale.ROOT);
        } else {
            lowerCase = null;
        }
        if (lowerCase != null) {
            // The switch on the hash only narrows the candidates; each case still confirms with
            // equals. Lower-casing with Locale.ROOT keeps "CENTER" matching on any device locale.
            switch (lowerCase.hashCode()) {
                case -1364013995:
                    if (lowerCase.equals("center")) {
                        return PopupPosition.CENTER;
                    }
                    break;
                case 50359046:
                    if (lowerCase.equals("leading")) {
                        return PopupPosition.LEFT;
                    }
                    break;
                case 1276059676:
                    if (lowerCase.equals("trailing")) {
                        return PopupPosition.RIGHT;
                    }
                    break;
            }
        }
        return null;
    }

    /**
     * Copies the pagination fields one to one; the argument order follows the FlaggedValue
     * constructor, not the getter order.
     */
    public static final FlaggedValue pageInfoModel(PageInfo pageInfo) {
        return new FlaggedValue(
                pageInfo.getEndCursor(),
                pageInfo.getHasNextPage(),
                pageInfo.getHasPreviousPage(),
                pageInfo.getStartCursor(),
                pageInfo.getTotalCount(),
                pageInfo.getTotalPages()
        );
    }

    /**
     * Turns a segment action into a tap action from its target and title, and keeps type,
     * invocation and icon beside it. The inline list is always empty.
     */
    public static final Actions2 actionModel(Action jsonData) {
        String accessory = jsonData.getType();
        String resourceName = jsonData.getInvocation();
        String tintEnabled = jsonData.getIcon();
        String disabledColorScheme = jsonData.getTitle();
        unnamed.Actions.TapAction action = new unnamed.Actions.TapAction(jsonData.getAction(), disabledColorScheme);
        List inline = CollectionsKt.emptyList();
        return new Actions2(action, inline, accessory, resourceName, tintEnabled, null);
    }

    /**
     * A card's actions: each raw action that names a target opens it under its title; actions
     * without a target are left out.
     */
    public static final List toCardActions(List actions) {
        List result = new ArrayList();
        for (Object element : actions) {
            Action action = (Action) element;
            String target = action.getAction();
            // A blank target counts as missing, so the action is left out before Uri.parse sees
            // it.
            if (target != null && !StringUtils.isBlank(target)) {
                result.add(new ComponentAction.Action(action.getTitle(), Uri.parse(target)));
            }
        }
        return result;
    }

    public static final CountModel countModel(Count count) {
        return new CountModel(count.getQuantity(), count.getDescription());
    }

    /**
     * Builds an ad slot when a tag names a provider. Without one it returns null, so no ad lead is
     * made.
     */
    public static final FeedLead adSection(AdSlotComponent adSlotComponent, Updates updates) {
        List tags2 = adSlotComponent.getTags();
        // the provider is taken from the first "adProvider:<name>" tag with a non-blank name
        String adProvider = null;
        for (Object element : tags2) {
            String it = (String) element;
            String adProviderPrefix = "adProvider:";
            if (it.startsWith(adProviderPrefix)) {
                // Because startsWith has already matched, indexOf finds the prefix at 0. For
                // example, "adProvider:foo" gives "foo", while "adProvider:  " is skipped and the
                // loop goes on.
                String substring = it.substring(it.indexOf(adProviderPrefix) + adProviderPrefix.length());
                if (!StringUtils.isBlank(substring)) {
                    adProvider = substring;
                    break;
                }
            }
        }
        if (adProvider == null) {
            return null;
        }
        // The id is random, so mapping the same ad slot twice gives two different ids.
        String id = UUID.randomUUID().toString();
        String adUnit = adSlotComponent.getData().getPathSuffix();
        Map adTargetData = adSlotComponent.getData().getParameters();
        List tags3 = adSlotComponent.getTags();
        String adLabel = adSlotComponent.getData().getAdStyle();
        if (adLabel == null) {
            adLabel = "";
        }

        Element2.AdSlotCard component = new Element2.AdSlotCard(id,
                adProvider, adUnit, adTargetData, adLabel, tags3, MapsKt.emptyMap(), mapUpdatesDefaults(updates, null, null, 3, null));

        return new FeedLead.StandardLead(component, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * The data's id becomes the component id, and only segment actions with a non-blank title are
     * mapped.
     */
    public static final FeedLead segmentedControlSection(SegmentedControlComponent segmentedControlComponent, Updates updates) {
        String alignment = segmentedControlComponent.getData().getId();

        List actions = segmentedControlComponent.getData().getSegments();
        // The filter and map run lazily and are materialised by toList, keeping the segment order.
        List actionsModel = SequencesKt.toList(SequencesKt.map(SequencesKt.filter(
                CollectionsKt.asSequence(actions), (it) -> ComponentMapper.isActionValid((Action) it)), (it) -> ComponentMapper.actionToModel((Action) it)));
        Element2.SegmentedControl component = new Element2.SegmentedControl(alignment, CollectionsKt.emptyList(), actionsModel, MapsKt.emptyMap(), mapUpdatesDefaults(updates, null, null, 3, null));

        return new FeedLead.StandardLead(component, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Only expandable behaviours produce a marker, carrying their collapsed line count. Other
     * behaviours give null and are dropped by bodySection.
     */
    public static final Element2.Body2.Marker expandableBehaviour(BodyBehaviour behaviour) {
        if (behaviour instanceof ExpandableBodyBehaviour) {
            return new DescriptionState(true, ((ExpandableBodyBehaviour) behaviour).getCollapsedLineCount());
        }
        return null;
    }

    /**
     * Explicit width and height win. Otherwise a ratio string is used, and a ratio that cannot be
     * parsed becomes FallbackRatio rather than null.
     */
    public static final Element2.WebView2.SizeConfiguration webViewSize(InlineWebViewData inlineWebViewData) {
        Size size = inlineWebViewData.getSize();
        Integer width = size != null ? size.getWidth() : null;
        Size size2 = inlineWebViewData.getSize();
        Integer height = size2 != null ? size2.getHeight() : null;
        String ratio = inlineWebViewData.getRatio();
        if (width != null && height != null) {
            return new Element2.WebView2.SizeConfiguration.Size2(new Dimensions(width, height));
        }
        // Only one of width or height counts as no size, and the code then falls through to the
        // ratio.
        if (ratio != null) {
            AspectRatio it = ValueParsers.parseAspectRatio(ratio);
            return new Element2.WebView2.SizeConfiguration.Ratio(it != null ? it : AspectRatio.FallbackRatio.INSTANCE);
        }
        // With no usable size, webViewActionFor returns null and no web view is built.
        return null;
    }

    public static final Element2.WebView2.WebContent webViewActionFor(InlineWebViewData inlineWebViewData, String stateKey) {
        Element2.WebView2.SizeConfiguration size = webViewSize(inlineWebViewData);
        if (size != null) {
            return webViewActionOf(inlineWebViewData, size, stateKey);
        }
        return null;
    }

    /**
     * Same matching rules as textAlignment, but unknown or null styles give NONE instead of null.
     */
    public static final Element2.StackedContainer.ListStyle listMarker(String str) {
        String lowerCase;
        if (str != null) {
            lowerCase = str.toLowerCase(Locale.ROOT);
        } else {
            lowerCase = null;
        }
        if (lowerCase != null) {
            switch (lowerCase.hashCode()) {
                case -1377934078:
                    if (lowerCase.equals("bullet")) {
                        return Element2.StackedContainer.ListStyle.BULLET;
                    }
                    break;
                case -1034364087:
                    if (lowerCase.equals("number")) {
                        return Element2.StackedContainer.ListStyle.NUMBER;
                    }
                    break;
                case 3226745:
                    if (lowerCase.equals("icon")) {
                        return Element2.StackedContainer.ListStyle.ICON;
                    }
                    break;
            }
        }
        return Element2.StackedContainer.ListStyle.NONE;
    }

    /**
     * Central dispatcher: the first instanceof check that matches decides the builder, so the
     * order matters only where types overlap. Each branch returns a sequence, usually of one lead;
     * card lists and variants may return several.
     */
    public static final Sequence componentSequence(
            ComponentInput componentInput, PrismItemWidth col,
            Function3 sectionSpitter,
            String stateKey, int idx,
            List tags, List forcedSectionTags,
            Map data,
            Function2 trackerFactory,
            Function1 sourceFactory) {
        // Tag states from the forced tags and from the component's own tags are merged on top of
        // the inherited data. Several builders receive this merged map, but cards receive the
        // plain data.
        Map dataWithState = MapUtils2.plusAll(MapUtils2.plusAll(data, TagStateMaps.mapForcedTags(forcedSectionTags)), TagStateMaps.mapTags(tags));

        if (componentInput instanceof TitleComponent) {
            TitleComponent component = (TitleComponent) componentInput;
            return SequenceUtils2.asSingleSequence(titleSection(component.getData(), idx, component.getRefresh()));
        }
        if (componentInput instanceof BodyComponent) {
            BodyComponent component = (BodyComponent) componentInput;
            return SequenceUtils2.asSingleSequence(bodySection(component.getData(), idx, component.getRefresh(), component.getTags(), dataWithState));
        }
        if (componentInput instanceof CardComponent) {
            CardComponent component = (CardComponent) componentInput;
            // Cards get their own tags plus the forced tags, and they receive data without the tag
            // states.
            return SequenceUtils2.asSingleSequence(CardMappingKt.mapCardByType(component.getData().getCard(), idx,
                    CollectionsKt.plus(component.getTags(), forcedSectionTags), data, component.getRefresh()));
        }
        if (componentInput instanceof AdaptiveCardComponent) {
            AdaptiveCardComponent component = (AdaptiveCardComponent) componentInput;
            return SequenceUtils2.asSingleSequence(adaptiveCardSection(component.getData(), idx, component.getRefresh(), component.getTags(), dataWithState));
        }
        if (componentInput instanceof VerticalVideoEndCardComponent) {
            VerticalVideoEndCardComponent component = (VerticalVideoEndCardComponent) componentInput;
            return SequenceUtils2.asSingleSequence(verticalVideoSection(component.getData(), idx, component.getRefresh(), component.getTags(), dataWithState));
        }
        if (componentInput instanceof CardListComponent) {
            // Cards in a list are mapped at index 0 with no tags, data or updates, and cards that
            // map to null are dropped.
            return SequencesKt.filterNotNull(SequencesKt.map(CollectionsKt.asSequence(((CardListComponent) componentInput).getData().getCards()), CardDataFunction.INSTANCE));
        }
        Sequence sectionModelSequence = null;
        if (componentInput instanceof EmptyComponent) {
            return SequenceUtils2.asSingleSequence(emptySectionDefaults(((EmptyComponent) componentInput).getData(), idx, null, 2, null));
        }
        if (componentInput instanceof NodeComponent) {
            NodeComponent component = (NodeComponent) componentInput;
            return SequenceUtils2.asSingleSequence(nodeSection(component.getData(), idx, col, sectionSpitter, stateKey, component.getRefresh(),
                    CollectionsKt.plus(component.getTags(), forcedSectionTags), trackerFactory, dataWithState));
        }
        if (componentInput instanceof FlowComponent) {
            FlowComponent component = (FlowComponent) componentInput;
            return SequenceUtils2.asSingleSequence(flowSection(component.getData(), idx, col, sectionSpitter, stateKey,
                    component.getRefresh(), CollectionsKt.plus(component.getTags(), forcedSectionTags), tags, dataWithState));
        }
        if (componentInput instanceof ListNodeComponent) {
            ListNodeComponent component = (ListNodeComponent) componentInput;
            return SequenceUtils2.asSingleSequence(listNodeSection(component.getData(), idx, col, sectionSpitter, stateKey,
                    component.getRefresh(), CollectionsKt.plus(component.getTags(), forcedSectionTags), tags, dataWithState));
        }
        if (componentInput instanceof InlineWebViewComponent) {
            InlineWebViewComponent component = (InlineWebViewComponent) componentInput;
            return SequenceUtils2.asSingleSequence(inlineWebViewSection(component.getData(), idx, stateKey, component.getRefresh(), component.getTags()));
        }
        if (componentInput instanceof ImageComponent) {
            ImageComponent component = (ImageComponent) componentInput;
            return SequenceUtils2.asSingleSequence(imageSection(component.getData(), idx, component.getRefresh(), component.getTags()));
        }
        if (componentInput instanceof PhotoComponent) {
            PhotoComponent component = (PhotoComponent) componentInput;
            return SequenceUtils2.asSingleSequence(photoSection(component.getData(), idx, component.getRefresh(), component.getTags()));
        }
        if (componentInput instanceof DekComponent) {
            DekComponent component = (DekComponent) componentInput;
            return SequenceUtils2.asSingleSequence(dekSectionDefaults(component.getData(), idx, component.getRefresh(),
                    null, 4, null));
        }
        if (componentInput instanceof NoteComponent) {
            NoteComponent component = (NoteComponent) componentInput;
            return SequenceUtils2.asSingleSequence(noteSectionDefaults(component.getData(), idx, component.getRefresh(),
                    null, 4, null));
        }
        if (componentInput instanceof PullQuoteComponent) {
            PullQuoteComponent component = (PullQuoteComponent) componentInput;
            return SequenceUtils2.asSingleSequence(pullQuoteSectionDefaults(component.getData(), idx, component.getRefresh(),
                    null, 4, null));
        }
        if (componentInput instanceof DateComponent) {
            DateComponent component = (DateComponent) componentInput;
            return SequenceUtils2.asSingleSequence(dateSection(component.getData(), idx, component.getRefresh(), component.getTags()));
        }
        if (componentInput instanceof BylineComponent) {
            BylineComponent component = (BylineComponent) componentInput;
            return SequenceUtils2.asSingleSequence(bylineSectionDefaults(component.getData(),
                    component.getRefresh(), null, 2, null));
        }
        if (componentInput instanceof VariantComponent) {
            VariantComponent component = (VariantComponent) componentInput;
            // Each variant child goes back through childSequence at this component's index, with
            // the forced tags passed on.
            return VariantMapper.mapVariant(component.getData(), component.getRefresh(),
                    (it) -> ComponentMapper.childSequence(col, sectionSpitter, stateKey, idx, forcedSectionTags, it));
        }
        if (componentInput instanceof AdSlotComponent) {
            AdSlotComponent component = (AdSlotComponent) componentInput;
            return SequenceUtils2.asSingleSequence(adSection(component, component.getRefresh()));
        }
        if (componentInput instanceof HeadingComponent) {
            HeadingComponent component = (HeadingComponent) componentInput;
            return SequenceUtils2.asSingleSequence(headingSection(component.getData(), idx, component.getRefresh(),
                    CollectionsKt.plus(component.getTags(), forcedSectionTags)));
        }
        if (componentInput instanceof SegmentedControlComponent) {
            SegmentedControlComponent component = (SegmentedControlComponent) componentInput;
            return SequenceUtils2.asSingleSequence(segmentedControlSection(component, component.getRefresh()));
        }
        if (componentInput instanceof StackCardComponent) {
            StackCardComponent component = (StackCardComponent) componentInput;
            return SequenceUtils2.asSingleSequence(StackCardMapper.createCard(component.getData(),
                    idx, col, sectionSpitter, stateKey, component.getRefresh()));
        }
        if (componentInput instanceof StackComponent) {
            StackComponent component = (StackComponent) componentInput;
            return SequenceUtils2.asSingleSequence(StackMapper.stackSection(component.getData(), idx, col, sectionSpitter, stateKey, component.getRefresh(),
                    tags, forcedSectionTags, dataWithState));
        }
        if (componentInput instanceof CarouselComponent) {
            CarouselComponent component = (CarouselComponent) componentInput;
            return SequenceUtils2.asSingleSequence(CarouselComponentFactory.buildCarouselComponent(component.getData(), sectionSpitter, stateKey, component.getRefresh(),
                    component.getTags()));
        }
        if (componentInput instanceof BadgeComponent) {
            BadgeComponent component = (BadgeComponent) componentInput;
            return SequenceUtils2.asSingleSequence(BadgeMapper.badgeSection(component.getData(), idx, component.getRefresh()));
        }
        if (componentInput instanceof CaptionComponent) {
            CaptionComponent component = (CaptionComponent) componentInput;
            return SequenceUtils2.asSingleSequence(captionSection(component.getData(), idx, component.getRefresh()));
        }
        if (componentInput instanceof PlaceholderComponent) {
            PlaceholderComponent component = (PlaceholderComponent) componentInput;
            // The component's tags are extended with style tags derived from them before
            // placeholderSection extends them again.
            return SequenceUtils2.asSingleSequence(placeholderSection(component.getData(), idx, component.getRefresh(),
                    CollectionsKt.plus(component.getTags(), styleTagsDefaults(null, component.getTags(), 1, null)),
                    trackerFactory, sourceFactory));
        }
        if (componentInput instanceof ButtonComponent) {
            ButtonComponent component = (ButtonComponent) componentInput;
            return SequenceUtils2.asSingleSequence(ButtonMapper.buttonSection(component.getData(), idx, component.getRefresh()));
        }
        if (componentInput instanceof AdaptivePodcastComponent) {
            AdaptivePodcastComponent component = (AdaptivePodcastComponent) componentInput;
            return SequenceUtils2.asSingleSequence(adaptivePodcastSection(component.getData(), idx, component.getRefresh(),
                    component.getTags(), dataWithState));
        }
        // Types not handled above go to the caller's section function with the index and the
        // forced tags. Without one, the component yields an empty sequence.
        if (sectionSpitter != null) {
            sectionModelSequence = SequenceUtils2.asSingleSequence(sectionSpitter.invoke(componentInput, idx, forcedSectionTags));
        }
        if (sectionModelSequence == null) {
            return SequencesKt.emptySequence();
        }
        return sectionModelSequence;
    }

    /**
     * Maps a formatting style to a span. Case styles become case spans, and the others become
     * typeface spans.
     */
    public static final TextSpanStyle3 fontStyle(FormattingStyle formattingStyle) {
        switch (formattingStyle) {
            case Uppercase:
                return new TextSpanStyle3.CaseSpan(CaseMode.UPPERCASE);
            case SmallCaps:
                // Small caps is rendered as a lower-case case span.
                return new TextSpanStyle3.CaseSpan(CaseMode.LOWERCASE);
            case Underline:
                return new TextSpanStyle3.TypefaceSpan(FontStyle.UNDERLINE);
            case Bold:
                return new TextSpanStyle3.TypefaceSpan(FontStyle.BOLD);
            case Italic:
                return new TextSpanStyle3.TypefaceSpan(FontStyle.ITALIC);
            case Strikethrough:
                return new TextSpanStyle3.TypefaceSpan(FontStyle.STRIKE_THROUGH);
            default:
                // Any value outside the six listed goes to throwUnreachable.
                Unreachable.throwUnreachable();
                return null;
        }
    }

    /**
     * Bits of the mask pick defaults for the trailing parameters: 16 empties the tags, 32 the
     * forced tags, 64 the data, 128 nulls the tracker factory and 256 the custom source.
     */
    public static Sequence childSequenceDefaults(
            ComponentInput componentInput, PrismItemWidth columnWidth, Function3 function3, String str,
            int i, List list, List list2, Map map,
            Function2 function2, Function1 function1,
            int i2, Object obj) {
        return componentSequence(componentInput, columnWidth, function3, str, i, (i2 & 16) != 0 ? CollectionsKt.emptyList() : list, (i2 & 32) != 0 ? CollectionsKt.emptyList() : list2,
                (i2 & 64) != 0 ? MapUtils2.emptyMap() : map, (i2 & 128) != 0 ? null : function2, (i2 & 256) != 0 ? null : function1);
    }

    /**
     * Returns null when the URL is missing, which toPlaceholderSource passes back unchanged.
     */
    public static final Element2.Placeholder2.Source.UrlSource placeholderUrl(Placeholder.Source.Url url) {
        String value = url.getUrl();
        if (value != null) {
            return new Element2.Placeholder2.Source.UrlSource(value);
        }
        return null;
    }

    /**
     * Maps an adaptive card. Besides the usual fields, it seeds one unknown state value when the
     * card is tagged for the live player and its content is a video with a non-blank id.
     */
    public static final FeedLead adaptiveCardSection(
            AdaptiveCard adaptiveCardData,
            int idx,
            Updates updates,
            List tags,
            Map data) {
        String actualID = "" + adaptiveCardData.hashCode() + idx;
        Map eventModelData = adaptiveCardData.getElements();
        // getAttributes() is dereferenced without a check, so adaptive cards must carry
        // attributes.
        String data2 = adaptiveCardData.getAttributes().getAspectRatio();
        String contextTag = data2 != null ? data2 : null;
        List styles = tags;
        Map eventModels = mapEmbeddedModels(eventModelData, contextTag);

        Content content = adaptiveCardData.getContent();
        unnamed.Attributes size = TimeConverter.cardSize(adaptiveCardData.getAttributes());
        FastcastMessage mappedUpdates = mapUpdatesDefaults(updates, null, null, 3, null);
        ComponentContent source = content != null ? componentContent(content) : null;
        if (source == null) {
            source = ComponentContent.ImageSourceNone.INSTANCE;
        }
        List actions = adaptiveCardData.getActions();
        List mappedActions = actions != null ? toCardActions(actions) : null;
        if (mappedActions == null) {
            mappedActions = CollectionsKt.emptyList();
        }

        // extra tags only count when every entry is a string
        Object obj = data.get("additionalTags");
        // A value that is not a list, or a list with any non-string entry, counts as no extra
        // tags. For example, ["a", 1] is discarded whole.
        List cMTags = obj instanceof List ? (List) obj : null;
        if (cMTags != null) {
            boolean didPassNonStringValue = false;
            for (Object element : cMTags) {
                if (!(element instanceof String)) {
                    didPassNonStringValue = true;
                    break;
                }
            }
            if (didPassNonStringValue) {
                cMTags = CollectionsKt.emptyList();
            }
        } else {
            cMTags = CollectionsKt.emptyList();
        }
        // The style search covers the component tags followed by the extra tags, so the player tag
        // may come from either list.
        Sequence cmsTags = SequencesKt.flattenSequenceOfIterable((Sequence) SequencesKt.sequenceOf(new List[]{tags, cMTags}));
        boolean withPlayer = SequencesKt.contains(cmsTags, "style:livePlayerEPG");
        ComponentContent componentContent2 = source;
        boolean withStream = false;
        // Only video content with a non-blank id enables the stream. Other content classes, or a
        // blank id, leave it off.
        if (componentContent2 instanceof ComponentContent.CacheKeyPair &&
                ObjectEquality.areEqual(((ComponentContent.CacheKeyPair) componentContent2).getContentClass(), Video2.class) &&
                !StringUtils.isBlank(((ComponentContent.CacheKeyPair) componentContent2).getId())) {
            withStream = true;
        }
        // For example, tags ["style:livePlayerEPG"] with video content "v1" seed
        // SharedInstanceFactory as unknown. Missing either condition gives an empty map.
        Map initialValues = (withPlayer && withStream) ? MapsKt.mapOf(TuplesKt.to(SharedInstanceFactory.INSTANCE, ValueState.AsyncValue.Companion.unknown())) : MapUtils2.emptyMap();
        Element2.AdaptiveCard2 component = new Element2.AdaptiveCard2(actualID, eventModels,
                size, source, mappedActions, styles, data, mappedUpdates);

        return new FeedLead.StandardLead(component, initialValues, MapsKt.emptyMap());
    }

    /**
     * Builds a playback model. The content falls back to ImageSourceNone, and the aspect ratio
     * falls back to the Standard preset.
     */
    public static final VideoPlaybackModel videoPlayback(VideoPlayback videoPlaybackData, String stateKey) {
        Content content = videoPlaybackData.getContent();
        ComponentContent source = componentContent(content);
        if (source == null) {
            source = ComponentContent.ImageSourceNone.INSTANCE;
        }
        // The video's own media ratio replaces the passed key. For example, with media ratio null
        // and key "16:9" from the card, the card's ratio is parsed.
        String mediaId = videoPlaybackData.getMediaRatio();
        if (mediaId != null) {
            stateKey = mediaId;
        }
        String badgeId = videoPlaybackData.getId();
        // A key that is null or cannot be parsed gives Standard.
        AspectRatio ratio = stateKey != null ? ValueParsers.parseAspectRatio(stateKey) : null;
        AspectRatio aspectRatio = ratio != null ? ratio : AspectRatio.Preset.Standard.INSTANCE;
        return new VideoPlaybackModel(source, badgeId, aspectRatio);
    }

    /**
     * Maps body text with its expandable markers, links and styling. Tags and data are passed
     * through unchanged, and here the data is the dispatcher's merged map.
     */
    public static final FeedLead bodySection(
            Body bodyData, int idx,
            Updates updates, List tags, Map data) {
        String actualID = "" + bodyData.hashCode() + idx;
        String copy = bodyData.getPlaintext();
        List expandableBody = bodyData.getBehaviors();
        // Null behaviours stay null until the fallback below, so a missing list and a list with no
        // expandable entries both give an empty marker list.
        List expandableBodyBehaviour = null;
        if (expandableBody != null) {
            expandableBodyBehaviour = new ArrayList();
            for (Object item : expandableBody) {
                Element2.Body2.Marker marker = expandableBehaviour((BodyBehaviour) item);
                if (marker != null) {
                    expandableBodyBehaviour.add(marker);
                }
            }
        }
        if (expandableBodyBehaviour == null) {
            expandableBodyBehaviour = CollectionsKt.emptyList();
        }

        List links = bodyData.getLinks();
        List formattedLinks = links != null ? linkList(links) : null;
        if (formattedLinks == null) {
            formattedLinks = CollectionsKt.emptyList();
        }

        List styles = bodyData.getStyling();
        List formattedStyles = styles != null ? formattedSpans(styles) : null;
        if (formattedStyles == null) {
            formattedStyles = CollectionsKt.emptyList();
        }

        FastcastMessage mappedUpdates = mapUpdatesDefaults(updates, null, null, 3, null);
        Element2.Body2 component = new Element2.Body2(actualID,
                copy, expandableBodyBehaviour, formattedLinks, formattedStyles,
                tags, data, mappedUpdates);

        return new FeedLead.StandardLead(component, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Maps a byline from its content, parsed contributor names, full text and detail tags. It
     * returns null when nothing displayable remains.
     */
    public static final FeedLead bylineSection(
            Byline bylineData, Updates updates, List tags) {
        Content content = bylineData.getContent();
        ComponentContent content2 = content != null ? componentContent(content) : null;
        if (content2 == null) {
            content2 = ComponentContent.ImageSourceNone.INSTANCE;
        }

        List names = bylineData.getContributions();
        List nameList = null;
        if (names != null) {
            nameList = new ArrayList();
            for (Object name : names) {
                // Names that parseBylineItem rejects are skipped, so the list can be shorter than
                // the input.
                UserContribution item = ValueParsers.parseBylineItem((String) name);
                if (item != null) {
                    nameList.add(item);
                }
            }
        }
        if (nameList == null) {
            nameList = CollectionsKt.emptyList();
        }

        String completeByline = bylineData.getPlaintext();
        if (completeByline == null) {
            completeByline = "";
        }

        List detailTags = bylineData.getDetailTags();
        List detailTagModels = null;
        if (detailTags != null) {
            detailTagModels = new ArrayList(CollectionUtils.collectionSizeOrDefault(detailTags, 10));
            for (Object item : detailTags) {
                DetailTag tag = (DetailTag) item;
                detailTagModels.add(new DetailTag2(tag.getFormat(), tag.getQuantity(), tag.getTitle(), tag.getType(), tag.getDateFormat()));
            }
        }
        if (detailTagModels == null) {
            detailTagModels = CollectionsKt.emptyList();
        }

        // A byline is shown when it has known content and at least one parsed name, or non-blank
        // text. For example, null content with names ["x"] and text "" gives null.
        if ((!(content2 instanceof ComponentContent.ImageSourceNone) && !((Collection) nameList).isEmpty()) || !StringUtils.isBlank(completeByline)) {
            FastcastMessage mappedUpdates = mapUpdatesDefaults(updates, null, null, 3, null);
            // The id comes straight from the byline data, not from the hash and the index, so it
            // may be null.
            Element2.Byline2 component = new Element2.Byline2(bylineData.getId(), content2,
                    nameList, completeByline, detailTagModels, tags,
                    MapsKt.emptyMap(), mappedUpdates);

            return new FeedLead.StandardLead(component, MapsKt.emptyMap(), MapsKt.emptyMap());
        } else {
            return null;
        }
    }

    /**
     * Bit 2 empties the tags. The dispatcher passes 2, so bylines carry no tags.
     */
    public static FeedLead bylineSectionDefaults
            (Byline byline, Updates updates, List list, int i, Object obj) {
        if ((i & 2) != 0) {
            list = CollectionsKt.emptyList();
        }
        return bylineSection(byline, updates, list);
    }

}
