/*
 * Converts a raw article, made of metadata, lead entities and a list of content components, into
 * an ArticleModel whose body is a flat list of ArticleBlock values. toArticle maps each lead
 * entity through toLeadContent and toLeadBlock, appends the body built by toComponentSequence, and
 * then inserts a byline divider. toComponentSequence sends each component through mapComponent,
 * which picks a converter by runtime type. Node and Note components call back into
 * toComponentSequence, so tags build up from parent to child. Most converters return null for
 * missing or blank text, and those components produce no block.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.evtetec.api.unison.raw.Article;
import com.evtetec.api.unison.raw.ArticleComponent;
import com.evtetec.api.unison.raw.ContentData;
import com.evtetec.api.unison.raw.Contributor;
import com.evtetec.api.unison.raw.Image;
import com.evtetec.api.unison.raw.Lead;
import com.evtetec.api.unison.raw.Metadata;
import com.evtetec.api.unison.raw.Thumbnail;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.sequences.Sequence;

public abstract class ArticleMapper {
    /**
     * When bit 2 of mask is set the tags become an empty list, and when bit 4 is set the base URL
     * becomes an empty string; otherwise the given values pass through. bodySequence uses mask 2,
     * while toNode and toNote use mask 4, so nested components always see an empty base URL.
     */
    public static Sequence toComponentSequence$default(List components, Metadata metadata, List tags, String baseUrl, int mask, Object marker) {
        return toComponentSequence(components, metadata, (mask & 2) != 0 ? CollectionsKt.emptyList() : tags, (mask & 4) != 0 ? "" : baseUrl);
    }

    /**
     * Inline HTML takes precedence over a URL. With html present the result is an Html source
     * whose base is the view's own base URL, or the given one when the view has none. With only a
     * view base URL it becomes a Url source, and with neither there is no source.
     */
    public static final ArticleBlock.WebView.Source toWebViewSource(ArticleComponent.WebView view, String baseUrl) {
        String html = view.getHtml();
        String viewBaseUrl = view.getBaseUrl();
        if (html != null) {
            return new ArticleBlock.WebView.Source.Html(html, viewBaseUrl != null ? viewBaseUrl : baseUrl);
        }
        if (viewBaseUrl != null) {
            return new ArticleBlock.WebView.Source.Url(viewBaseUrl);
        }
        return null;
    }

    public static final ArticleBlock.LeadPhoto toLeadPhoto(ArticleBlock.Photo photo) {
        return new ArticleBlock.LeadPhoto(photo.getContent(), null, 2, null);
    }

    public static final ArticleBlock.LeadVideo toLeadVideo(ArticleBlock.Video video) {
        return new ArticleBlock.LeadVideo(video.getContent(), video.getAspectRatio(), null, 4, null);
    }

    // Aspect ratio and, when both width and height are given, the frame size of a web view.
    public static final Pair webViewDimensions(ArticleComponent.WebView view) {
        String aspectRatioValue = view.getAspectRatio();
        // A missing aspect ratio is parsed as an empty string rather than skipped.
        AspectRatio aspectRatio = RawValueParsers.parseAspectRatio(aspectRatioValue == null ? "" : aspectRatioValue);
        FrameSize size = null;
        // Size is built only when both width and height are present. Each is read with
        // Integer.parseInt, so "640" and "360" give FrameSize(640, 360), while a non-numeric value
        // throws NumberFormatException out of the whole mapping.
        if (view.getWidth() != null && view.getHeight() != null) {
            String width = view.getWidth();
            Integer widthValue = width != null ? Integer.valueOf(Integer.parseInt(width)) : null;
            String height = view.getHeight();
            Integer heightValue = null;
            if (height != null) {
                heightValue = Integer.parseInt(height);
            }
            size = new FrameSize(widthValue, heightValue);
        }
        return PairFactory.of(aspectRatio, size);
    }

    /**
     * Dispatches on the component's runtime type and returns zero or more blocks. Group, Unknown
     * and any other type yield an empty sequence, so only Node and Note components are expanded
     * into children.
     */
    public static Sequence mapComponent(List tags, Metadata metadata, String baseUrl, ArticleComponent component) {
        if (component instanceof ArticleComponent.Byline) {
            ArticleBlock.Byline byline = toByline((ArticleComponent.Byline) component, tags);
            // A byline with usable text is emitted as it is. Otherwise the component is replaced
            // by one byline per contributor name taken from the metadata.
            if (byline != null) {
                return SequenceSources.ofNullable(byline);
            }
            return SequenceSources.ofCollection((Collection) (metadata != null ? contributorBylines(metadata) : null));
        }
        if (component instanceof ArticleComponent.Image) {
            return SequenceSources.ofNullable(toImage((ArticleComponent.Image) component, tags));
        }
        if (component instanceof ArticleComponent.Content) {
            return SequenceSources.ofNullable(toContent((ArticleComponent.Content) component, tags));
        }
        if (component instanceof ArticleComponent.Contributors) {
            return SequenceSources.ofNullable(toContributors((ArticleComponent.Contributors) component, tags));
        }
        if (component instanceof ArticleComponent.Dek) {
            return SequenceSources.ofNullable(toDek((ArticleComponent.Dek) component, tags));
        }
        if (component instanceof ArticleComponent.Title) {
            return SequenceSources.ofNullable(toTitle((ArticleComponent.Title) component, tags));
        }
        if (component instanceof ArticleComponent.PullQuote) {
            return SequenceSources.ofNullable(toPullQuote((ArticleComponent.PullQuote) component, tags));
        }
        if (component instanceof ArticleComponent.Note) {
            return SequenceSources.ofNullable(toNote((ArticleComponent.Note) component, metadata, tags));
        }
        if (component instanceof ArticleComponent.Heading) {
            return SequenceSources.ofNullable(toHeading((ArticleComponent.Heading) component, tags));
        }
        if (component instanceof ArticleComponent.Date) {
            return SequenceSources.ofNullable(toDate((ArticleComponent.Date) component, metadata, tags));
        }
        if (component instanceof ArticleComponent.Body) {
            return SequenceSources.ofNullable(toBody((ArticleComponent.Body) component, tags));
        }
        if (component instanceof ArticleComponent.WebView) {
            return SequenceSources.ofNullable(toWebView((ArticleComponent.WebView) component, tags, baseUrl));
        }
        if (component instanceof ArticleComponent.Node) {
            return SequenceSources.ofNullable(toNode((ArticleComponent.Node) component, metadata, tags));
        }
        if (component instanceof ArticleComponent.Group) {
            return SequenceFactory.empty();
        }
        if (component instanceof ArticleComponent.Unknown) {
            return SequenceFactory.empty();
        }
        return SequenceFactory.empty();
    }

    /**
     * Promotes lead media: a Photo becomes a LeadPhoto and a Video becomes a LeadVideo that keeps
     * its aspect ratio. Galleries, audio and other blocks pass through unchanged.
     */
    public static ArticleBlock toLeadBlock(ArticleBlock block) {
        if (block instanceof ArticleBlock.Photo) {
            return toLeadPhoto((ArticleBlock.Photo) block);
        }
        return block instanceof ArticleBlock.Video ? toLeadVideo((ArticleBlock.Video) block) : block;
    }

    /**
     * Builds a byline for one name group produced by contributorBylines. An empty name yields
     * null, which contributorBylines drops with filterNotNull.
     */
    public static ArticleBlock.Byline contributorGroupToByline(Map.Entry entry) {
        String name = (String) entry.getKey();
        List contributors = (List) entry.getValue();
        ArticleBlock.Byline byline = null;
        String description = null;
        if (name.length() > 0) {
            Contributor first = (Contributor) ListOps.firstOrNull(contributors);
            Iterable iterable = (Iterable) contributors;
            // One role is added per contributor in group order, and a role that does not parse
            // becomes OTHER, so a group of two contributors always yields two roles.
            ArrayList roles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Contributor contributor : (Iterable<Contributor>) iterable) {
                ContributorRole role = RawValueParsers.parseContributorRole(contributor.getRole());
                if (role == null) {
                    role = ContributorRole.OTHER;
                }
                roles.add(role);
            }
            // The description comes from the first contributor of the group only, and is an empty
            // string when that contributor has none.
            if (first != null) {
                description = first.getDescription();
            }
            String descriptionText = description == null ? "" : description;
            byline = new ArticleBlock.Byline(name, roles, descriptionText, null, null, null, 56, null);
        }
        return byline;
    }

    /**
     * Wraps lead content data in a Content component with no parent tags, so lead entities go
     * through the same id and type checks as body content.
     */
    public static ArticleBlock toLeadContent(ContentData data) {
        return toContent(new ArticleComponent.Content(data, null, null, null, 14, null), CollectionsKt.emptyList());
    }

    public static final Sequence bodySequence(Article article, String baseUrl) {
        // Mask 2 starts the body with no inherited tags while keeping the given base URL.
        return toComponentSequence$default(article.getContent().getComponents(), article.getMetadata(), null, baseUrl, 2, null);
    }

    // Inserts a divider right after the last byline, carrying that byline's tags.
    public static final List insertDividerAfterLastByline(List blocks) {
        // Walks backward from the end of the list; right after previous() returns a Byline,
        // nextIndex() equals that byline's position.
        ListIterator iterator = blocks.listIterator(blocks.size());
        int index;
        while (true) {
            if (!iterator.hasPrevious()) {
                index = -1;
                break;
            }
            if ((ArticleBlock) iterator.previous() instanceof ArticleBlock.Byline) {
                index = iterator.nextIndex();
                break;
            }
        }
        // Example: for [Title, Byline, Byline, Body] the last byline is at 2, so the divider goes
        // in at 3, giving [Title, Byline, Byline, BylineDivider, Body]. With no byline the list is
        // returned untouched. The list is changed in place, so it must be mutable.
        if (index > -1) {
            blocks.add(index + 1, new ArticleBlock.BylineDivider(((ArticleBlock) blocks.get(index)).getTags()));
        }
        return blocks;
    }

    public static final Sequence leadSequence(Article article) {
        Lead lead = article.getContent().getLead();
        // Each lead entity is converted, entities that give no block are dropped, and the rest are
        // promoted by toLeadBlock.
        return SequenceOps.map(SequenceOps.filterNotNull(SequenceOps.map(SequenceSources.ofCollection((Collection) (lead != null ? lead.getEntities() : null)),
                item -> toLeadContent((ContentData) item))), item -> toLeadBlock((ArticleBlock) item));
    }

    /**
     * A null or unparseable value falls back to AspectRatio.Unspecified, so the result is never
     * null.
     */
    public static final AspectRatio toAspectRatio(String value) {
        if (value != null) {
            AspectRatio aspectRatio = RawValueParsers.parseAspectRatio(value);
            if (aspectRatio != null) {
                return aspectRatio;
            }
        }
        return AspectRatio.Unspecified.INSTANCE;
    }

    public static final ArticleModel toArticle(Article article, String baseUrl) {
        ArticleMetadata metadata = MetadataMapper.toArticleMetadata(article.getMetadata());
        String id = article.getId();
        String title = article.getTitle();
        // A missing title or subtitle becomes an empty string, and the thumbnail model is null
        // when the article has no thumbnail.
        String titleText = title == null ? "" : title;
        String subtitle = article.getSubtitle();
        String subtitleText = subtitle == null ? "" : subtitle;
        Thumbnail thumbnail = article.getThumbnail();
        ThumbnailModel thumbnailModel = thumbnail != null ? ThumbnailMapper.toModel(thumbnail) : null;
        // Lead blocks come first and body blocks follow. The divider search runs over the combined
        // list, so it finds the last byline across both. A null base URL is passed on as an empty
        // string.
        List blocks = insertDividerAfterLastByline(SequenceOps.toMutableList(SequenceOps.plus(leadSequence(article), bodySequence(article, baseUrl == null ? "" : baseUrl))));
        return new ArticleModel(id, titleText, subtitleText, metadata, thumbnailModel, blocks);
    }

    public static ArticleModel toArticle$default(Article article, String baseUrl, int mask, Object marker) {
        // Bit 1 of mask replaces the base URL with null, which toArticle then turns into an empty
        // string.
        return toArticle(article, (mask & 1) != 0 ? null : baseUrl);
    }

    public static final ArticleBlock.Body toBody(ArticleComponent.Body body, List parentTags) {
        String text = body.getText();
        ArticleBlock.Body block = null;
        // Null or blank text yields no block. Tags are the parent tags followed by the component's
        // own, or none when those are null. The formatting list holds style spans before link
        // spans.
        if (text != null) {
            if (StringUtils.isBlank(text)) {
                text = null;
            }
            if (text != null) {
                List tags;
                block = new ArticleBlock.Body(text, ListOps.plus((Collection) parentTags, (Iterable) ((tags = body.getTags()) == null ? CollectionsKt.emptyList() : tags)),
                        SequenceOps.toList(SequenceOps.plus(TextFormatting.fromStyles(body.getStyles()), TextFormatting.fromLinks(body.getLinks()))));
            }
        }
        return block;
    }

    /**
     * Builds a byline from free text: the name and description are null, the role list holds only
     * OTHER, and formatting comes from styles alone, not links. Blank or null text returns null,
     * which lets mapComponent fall back to contributor bylines.
     */
    public static final ArticleBlock.Byline toByline(ArticleComponent.Byline byline, List parentTags) {
        String text = byline.getText();
        if (text != null) {
            if (StringUtils.isBlank(text)) {
                text = null;
            }
            if (text != null) {
                List tags;
                return new ArticleBlock.Byline(null, SingletonLists.of(ContributorRole.OTHER), null, text, SequenceOps.toList(TextFormatting.fromStyles(byline.getStyles())),
                        ListOps.plus((Collection) parentTags, (Iterable) ((tags = byline.getTags()) == null ? CollectionsKt.emptyList() : tags)), 5, null);
            }
        }
        return null;
    }

    public static final ArticleBlock.Contributors toContributors(ArticleComponent.Contributors contributors, List parentTags) {
        String text = contributors.getText();
        ArticleBlock.Contributors block = null;
        // Null or blank text yields no block. Tags combine the parent tags with the component's
        // own.
        if (text != null) {
            if (StringUtils.isBlank(text)) {
                text = null;
            }
            if (text != null) {
                List tags;
                block = new ArticleBlock.Contributors(text,
                        ListOps.plus((Collection) parentTags, (Iterable) ((tags = contributors.getTags()) == null ? CollectionsKt.emptyList() : tags)));
            }
        }
        return block;
    }

    public static final ArticleBlock.Date toDate(ArticleComponent.Date date, Metadata metadata, List parentTags) {
        String typeValue = date.getDateType();
        DateType type;
        // A missing or unparseable date type defaults to Publication.
        if (typeValue == null || (type = RawValueParsers.parseDateType(typeValue)) == null) {
            type = DateType.Publication;
        }
        ArticleBlock.Date block = null;
        String dateValue;
        // The modified date is used only for modified-type components; otherwise the publication date.
        resolve: {
            // Example: a Modified component with a non-blank modified date uses that date. A
            // Publication component, or a Modified one whose modified date is missing or blank,
            // falls through to the published date, while the type stays as parsed.
            if (metadata != null) {
                dateValue = metadata.getModifiedDate();
                if (dateValue != null) {
                    if (type != DateType.Modified || StringUtils.isBlank(dateValue)) {
                        dateValue = null;
                    }
                    if (dateValue != null) {
                        break resolve;
                    }
                }
            }
            // Missing metadata, or a missing or blank published date, leaves dateValue null.
            if (metadata == null || (dateValue = metadata.getPublishedDate()) == null || StringUtils.isBlank(dateValue)) {
                dateValue = null;
            }
        }
        // Without a usable date no block is produced. The format defaults to Absolute when it is
        // missing or unparseable.
        if (dateValue != null && !StringUtils.isBlank(dateValue)) {
            String formatValue = date.getFormat();
            DateFormat format;
            if (formatValue == null || (format = RawValueParsers.parseDateFormat(formatValue)) == null) {
                format = DateFormat.Absolute;
            }
            List tags;
            block = new ArticleBlock.Date(new DateInfo(dateValue, type, format),
                    ListOps.plus((Collection) parentTags, (Iterable) ((tags = date.getTags()) == null ? CollectionsKt.emptyList() : tags)));
        }
        return block;
    }

    public static final ArticleBlock.Heading toHeading(ArticleComponent.Heading heading, List parentTags) {
        String text = heading.getText();
        if (text != null) {
            if (StringUtils.isBlank(text)) {
                text = null;
            }
            if (text != null) {
                String styleValue = heading.getLevel();
                HeadingStyle style;
                // A missing or unparseable level gives the Headline style.
                if (styleValue == null || (style = RawValueParsers.parseHeadingStyle(styleValue)) == null) {
                    style = HeadingStyle.Headline;
                }
                List tags;
                return new ArticleBlock.Heading(text, style, SequenceOps.toList(SequenceOps.plus(TextFormatting.fromStyles(heading.getStyles()), TextFormatting.fromLinks(heading.getLinks()))),
                        ListOps.plus((Collection) parentTags, (Iterable) ((tags = heading.getTags()) == null ? CollectionsKt.emptyList() : tags)));
            }
        }
        return null;
    }

    /**
     * Titles always use the Main style and carry no formatting, unlike headings, which take style
     * and link spans.
     */
    public static final ArticleBlock.Heading toTitle(ArticleComponent.Title title, List parentTags) {
        String text = title.getText();
        ArticleBlock.Heading block = null;
        if (text != null) {
            if (StringUtils.isBlank(text)) {
                text = null;
            }
            if (text != null) {
                List tags;
                block = new ArticleBlock.Heading(text, HeadingStyle.Main, CollectionsKt.emptyList(),
                        ListOps.plus((Collection) parentTags, (Iterable) ((tags = title.getTags()) == null ? CollectionsKt.emptyList() : tags)));
            }
        }
        return block;
    }

    public static final ArticleBlock.Image toImage(ArticleComponent.Image image, List parentTags) {
        Image rawImage = image.getImage();
        if (rawImage != null) {
            List tags;
            // Image blocks always carry AspectRatio.Unspecified. A component without an image
            // yields null.
            return new ArticleBlock.Image(ImageMapper.toModel(rawImage), AspectRatio.Unspecified.INSTANCE,
                    ListOps.plus((Collection) parentTags, (Iterable) ((tags = image.getTags()) == null ? CollectionsKt.emptyList() : tags)));
        }
        return null;
    }

    public static final ArticleBlock.Group toNode(ArticleComponent.Node node, Metadata metadata, List parentTags) {
        List components = node.getComponents();
        Sequence sequence;
        if (components != null) {
            // Children inherit the parent tags plus the node's own tags, and mask 4 gives them an
            // empty base URL.
            sequence = toComponentSequence$default(components, metadata, ListOps.plus((Collection) parentTags, (Iterable) node.getTags()), null, 4, null);
        } else {
            sequence = null;
        }
        List blocks = SequenceOps.toList(sequence == null ? SequenceFactory.empty() : sequence);
        // A node with no children, or whose children all produce no blocks, yields null, so empty
        // groups are not emitted.
        if (blocks.isEmpty()) {
            blocks = null;
        }
        if (blocks != null) {
            return new ArticleBlock.Group(ListOps.plus((Collection) parentTags, (Iterable) node.getTags()), blocks);
        }
        return null;
    }

    public static final ArticleBlock.Group toNote(ArticleComponent.Note note, Metadata metadata, List parentTags) {
        List components = note.getComponents();
        String text = note.getText();
        // A note without components falls back to a single body made of its text.
        if (components == null || ((Collection) components).isEmpty()) {
            // Example: a note with no components and the non-blank text "See correction" becomes a
            // single Body component with that text. With blank or null text the note yields null.
            if (text != null && !StringUtils.isBlank(text)) {
                components = SingletonLists.of(new ArticleComponent.Body(text, null, null, null, null, 16, null));
            } else {
                components = CollectionsKt.emptyList();
            }
        }
        if (!((Collection) components).isEmpty()) {
            // The editors' note tag is appended to the parent tags and passed to every child as
            // well as to the group itself. Unlike toNode, this group is returned even when its
            // children yield no blocks.
            List tags = ListOps.plus((Collection) parentTags, (Iterable) SingletonLists.of("style:editorsNote"));
            return new ArticleBlock.Group(tags, SequenceOps.toList(toComponentSequence$default(components, metadata, tags, null, 4, null)));
        }
        return null;
    }

    public static final ArticleBlock.PullQuote toPullQuote(ArticleComponent.PullQuote quote, List parentTags) {
        String text = quote.getText();
        ArticleBlock.PullQuote block = null;
        if (text != null) {
            if (StringUtils.isBlank(text)) {
                text = null;
            }
            if (text != null) {
                String title = quote.getTitle();
                String attribution = quote.getAttribution();
                List tags;
                // A missing title or attribution becomes an empty string; only blank or null quote
                // text prevents the block.
                block = new ArticleBlock.PullQuote(text, title == null ? "" : title, attribution != null ? attribution : "",
                        ListOps.plus((Collection) parentTags, (Iterable) ((tags = quote.getTags()) == null ? CollectionsKt.emptyList() : tags)));
            }
        }
        return block;
    }

    public static final ArticleBlock.Dek toDek(ArticleComponent.Dek dek, List parentTags) {
        String text = dek.getText();
        ArticleBlock.Dek block = null;
        // Follows the same text, tag and formatting rules as toBody.
        if (text != null) {
            if (StringUtils.isBlank(text)) {
                text = null;
            }
            if (text != null) {
                List tags;
                block = new ArticleBlock.Dek(text, ListOps.plus((Collection) parentTags, (Iterable) ((tags = dek.getTags()) == null ? CollectionsKt.emptyList() : tags)),
                        SequenceOps.toList(SequenceOps.plus(TextFormatting.fromStyles(dek.getStyles()), TextFormatting.fromLinks(dek.getLinks()))));
            }
        }
        return block;
    }

    public static final ArticleBlock.WebView toWebView(ArticleComponent.WebView view, List parentTags, String baseUrl) {
        // A web view yields a block only when a source exists. That requires a parsed aspect ratio
        // or frame size, and then html or a base URL.
        Pair dimensions = webViewDimensions(view);
        ArticleBlock.WebView.Source source = webViewSource(view, baseUrl, dimensions);
        String title = view.getTitle();
        // A missing title or caption becomes an empty string and never blocks the result.
        String titleText = title == null ? "" : title;
        String caption = view.getCaption();
        String captionText = caption == null ? "" : caption;
        if (source != null) {
            List tags;
            return new ArticleBlock.WebView(source, (AspectRatio) dimensions.getFirst(), (FrameSize) dimensions.getSecond(), titleText, captionText,
                    ListOps.plus((Collection) parentTags, (Iterable) ((tags = view.getTags()) == null ? CollectionsKt.emptyList() : tags)));
        }
        return null;
    }

    // One byline per contributor name, keeping the order in which the names first appear.
    public static final List contributorBylines(Metadata metadata) {
        List contributors = metadata.getContributors();
        Map grouped;
        if (contributors != null) {
            Iterable iterable = (Iterable) contributors;
            grouped = new LinkedHashMap<>();
            for (Object item : iterable) {
                // Contributors are grouped by name in a LinkedHashMap. Example: A (author), B, A
                // (photographer) give the groups A with two contributors and B, in that order.
                String name = ((Contributor) item).getName();
                Object group = grouped.get(name);
                if (group == null) {
                    group = new ArrayList<>();
                    grouped.put(name, group);
                }
                ((List) group).add(item);
            }
        } else {
            grouped = null;
        }
        // Each group becomes one byline through contributorGroupToByline, and groups it rejects
        // are dropped.
        return SequenceOps.toList(SequenceOps.filterNotNull(SequenceOps.map(SequenceSources.ofMap(grouped), entry -> contributorGroupToByline((Map.Entry) entry))));
    }

    public static final ArticleBlock toContent(ArticleComponent.Content content, List parentTags) {
        ContentData data = content.getData();
        String id;
        // A null or blank id yields no block, whatever the data type.
        if (data == null || (id = data.getId()) == null || StringUtils.isBlank(id)) {
            id = null;
        }
        if (data != null && id != null) {
            // Photo, gallery and video references keep the component's aspect ratio through
            // toAspectRatio. Audio carries none, and any other data type yields null.
            if (data instanceof ContentData.Photo) {
                List tags;
                return new ArticleBlock.Photo(new ContentReference.ById(PhotoContent.class, id), toAspectRatio(content.getAspectRatio()),
                        ListOps.plus((Collection) parentTags, (Iterable) ((tags = content.getTags()) == null ? CollectionsKt.emptyList() : tags)));
            }
            if (data instanceof ContentData.Gallery) {
                List tags;
                return new ArticleBlock.Gallery(new ContentReference.ById(GalleryContent.class, id), toAspectRatio(content.getAspectRatio()),
                        ListOps.plus((Collection) parentTags, (Iterable) ((tags = content.getTags()) == null ? CollectionsKt.emptyList() : tags)));
            }
            if (data instanceof ContentData.Video) {
                List tags;
                return new ArticleBlock.Video(new ContentReference.ById(VideoContent.class, id), toAspectRatio(content.getAspectRatio()),
                        ListOps.plus((Collection) parentTags, (Iterable) ((tags = content.getTags()) == null ? CollectionsKt.emptyList() : tags)));
            }
            if (data instanceof ContentData.Audio) {
                List tags;
                return new ArticleBlock.Audio(new ContentReference.ById(AudioContent.class, id),
                        ListOps.plus((Collection) parentTags, (Iterable) ((tags = content.getTags()) == null ? CollectionsKt.emptyList() : tags)));
            }
        }
        return null;
    }

    public static final ArticleBlock.WebView.Source webViewSource(ArticleComponent.WebView view, String baseUrl, Pair dimensions) {
        // A source is built only when webViewDimensions produced at least one of the aspect ratio
        // and the frame size.
        if (dimensions.getFirst() == null && dimensions.getSecond() == null) {
            return null;
        }
        return toWebViewSource(view, baseUrl);
    }

    public static final Sequence toComponentSequence(List components, Metadata metadata, List tags, String baseUrl) {
        // Each component may map to zero, one or several blocks. flatMap joins them in component
        // order, and every component shares the same tags, metadata and base URL.
        return SequenceOps.flatMap(SequenceSources.ofCollection((Collection) components), item -> mapComponent(tags, metadata, baseUrl, (ArticleComponent) item));
    }
}
