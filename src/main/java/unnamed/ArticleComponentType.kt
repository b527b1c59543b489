package unnamed

/**
 * The "type" labels of an article's components (RawAdapters.articleComponentFactory); [Key] is
 * the property that holds the label.
 */
enum class ArticleComponentType(val apiValue: String) {
    Key("type"),
    Body("body"),
    Byline("byline"),
    Date("date"),
    Dek("dek"),
    Heading("heading"),
    Note("note"),
    PullQuote("pullquote"),
    Title("title"),
    Contributors("contributors"),
    Content("content"),
    Group("group"),
    WebView("html-inline"),
    ArticleImage("image"),
    Node("node"),
    Invalid("invalid")
}

typealias ComponentTypes = ArticleComponentType
