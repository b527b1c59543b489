/*
 * Models the parts of a content document as a closed set of immutable data types, one per kind of
 * element, such as text, media, credits and embedded web content. Because the hierarchy is sealed,
 * a consumer can branch over it with an exhaustive when. Node nests further elements, so a
 * document forms a tree that must be walked recursively. Every element carries a tags list,
 * supplied through its own constructor.
 */
package unnamed

/**
 * Every subclass calls the no-argument constructor, so label and items always keep their defaults
 * of "" and an empty list. Because these two sit outside each data class's primary constructor,
 * they play no part in its equals, hashCode, toString or copy.
 */
public sealed class ContentElement(
    public val label: String = "",
    public val items: List<Any> = emptyList()
) {

    /**
     * Byline, LeadPhoto, LeadVideo and MediaCredit default tags to an empty list; every other
     * element must be given one.
     */
    public abstract val tags: List<TaggedItem>

    public data class Audio(
        public val audio: MediaItem,
        override val tags: List<TaggedItem>
    ) : ContentElement()

    public data class Body(
        public val text: String,
        override val tags: List<TaggedItem>,
        public val styles: List<Style>
    ) : ContentElement()

    /**
     * Only contributions lacks a default, so Byline(contributions = list) is enough to build one.
     */
    public data class Byline(
        public val name: String = "",
        public val contributions: List<Contribution>,
        public val title: String = "",
        public val override: String = "",
        public val styles: List<Style> = emptyList(),
        override val tags: List<TaggedItem> = emptyList()
    ) : ContentElement()

    public data class Credit(
        public val text: String,
        override val tags: List<TaggedItem>
    ) : ContentElement()

    public data class Date(
        public val date: PublishDate,
        override val tags: List<TaggedItem>
    ) : ContentElement()

    public data class Gallery(
        public val gallery: MediaItem,
        public val aspectRatio: AspectRatio,
        override val tags: List<TaggedItem>
    ) : ContentElement()

    public data class Header(
        public val text: String,
        public val level: TextStyle.Level,
        public val styles: List<Style>,
        override val tags: List<TaggedItem>
    ) : ContentElement()


    public data class Image(
        public val image: ImageModel,
        public val aspectRatio: AspectRatio,
        override val tags: List<TaggedItem>
    ) : ContentElement()

    public data class LeadPhoto(
        public val photo: MediaItem,
        override val tags: List<TaggedItem> = emptyList()
    ) : ContentElement()

    public data class LeadVideo(
        public val video: MediaItem,
        public val aspectRatio: AspectRatio,
        override val tags: List<TaggedItem> = emptyList()
    ) : ContentElement()

    public data class MediaCredit(
        public val title: String,
        public val caption: String,
        public val contributors: String,
        public val videoCredit: Boolean,
        public val leadCredit: Boolean,
        override val tags: List<TaggedItem> = emptyList(),
        public val styles: List<Style> = emptyList()
    ) : ContentElement()

    /**
     * components may itself hold Nodes to any depth; an empty list gives a node with no children.
     */
    public data class Node(
        override val tags: List<TaggedItem>,
        public val components: List<ContentElement>
    ) : ContentElement()

    public data class Photo(
        public val photo: MediaItem,
        public val aspectRatio: AspectRatio,
        override val tags: List<TaggedItem>
    ) : ContentElement()

    public data class Quote(
        public val text: String,
        public val attribution: String,
        public val title: String,
        override val tags: List<TaggedItem>
    ) : ContentElement()

    public data class Separator(
        override val tags: List<TaggedItem>
    ) : ContentElement()

    public data class Summary(
        public val text: String,
        override val tags: List<TaggedItem>,
        public val styles: List<Style>
    ) : ContentElement()

    public data class Video(
        public val video: MediaItem,
        public val aspectRatio: AspectRatio,
        override val tags: List<TaggedItem>
    ) : ContentElement()

    /**
     * ratio and size are nullable, unlike the non-null aspectRatio of the media elements, so
     * callers must handle either being absent.
     */
    public data class WebView(
        public val content: WebViewContent,
        public val ratio: AspectRatio?,
        public val size: Dimensions?,
        public val title: String,
        public val description: String,
        override val tags: List<TaggedItem>
    ) : ContentElement() {
        // Sealed with two cases, inline html paired with a baseUrl or a plain url, so a when over
        // it needs no else branch.
        public sealed class WebViewContent {
            public data class Html(
                public val html: String,
                public val baseUrl: String
            ) : WebViewContent()

            public data class Url(
                public val url: String
            ) : WebViewContent()
        }
    }
}
