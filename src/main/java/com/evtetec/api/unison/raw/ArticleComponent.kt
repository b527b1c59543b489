/*
 * Models an article's components as a closed set of immutable data classes read from JSON through
 * generated adapters. Node, Group and Note each hold a nested list of ArticleComponent, so an
 * article forms a tree that must be walked recursively. Each variant keeps a type string whose
 * default is the apiValue of the matching ComponentTypes entry. Fields marked with JsonName read
 * the JSON key named there, such as plaintext, not the property name.
 */
package com.evtetec.api.unison.raw

import unnamed.ComponentTypes
import unnamed.JsonClass
import unnamed.JsonName

/**
 * Being sealed, every subtype is declared here, so a when over ArticleComponent can cover all
 * cases without an else branch.
 */
sealed class ArticleComponent {

    /**
     * Unlike the other variants, tags is non-nullable and has no default, while the child list may
     * still be null.
     */
    @JsonClass(generateAdapter = true)
    data class Node(val tags: List<String>, val components: List<ArticleComponent>?, val type: String? = ComponentTypes.Node.apiValue) : ArticleComponent()

    @JsonClass(generateAdapter = true)
    data class Title(
        @JsonName(name = "plaintext") val plainText: String?,
        val tags: List<String>? = null,
        val type: String? = ComponentTypes.Title.apiValue
    ) : ArticleComponent()

    /**
     * The styling spans describe formatting within plainText.
     */
    @JsonClass(generateAdapter = true)
    data class Byline(
        @JsonName(name = "plaintext") val plainText: String?,
        val contributions: List<String>?,
        val styling: List<FormattedTextSpanStyle>?,
        val tags: List<String>? = null,
        val type: String? = ComponentTypes.Byline.apiValue
    ) : ArticleComponent()

    @JsonClass(generateAdapter = true)
    data class Date(val value: String?, val semantics: String?, val showReadTime: Boolean?, val tags: List<String>? = null, val type: String? = ComponentTypes.Date.apiValue) : ArticleComponent()

    /**
     * The group title arrives as a JSON object under the key title, not as a plain string, hence
     * the nested GroupTitle wrapper.
     */
    @JsonClass(generateAdapter = true)
    data class Group(val grouping: String?, @JsonName(name = "title") val groupTitle: GroupTitle?, val tags: List<String>? = null, val components: List<ArticleComponent>?, val type: String? = ComponentTypes.Group.apiValue) : ArticleComponent() {
        @JsonClass(generateAdapter = true)
        data class GroupTitle(@JsonName(name = "plaintext") val plainText: String?)
    }

    /**
     * Note carries both its own text and child components, so consumers may need to handle both.
     */
    @JsonClass(generateAdapter = true)
    data class Note(val title: String?, @JsonName(name = "plaintext") val plainText: String?, val components: List<ArticleComponent>?, val tags: List<String>? = null, val type: String? = ComponentTypes.Note.apiValue) : ArticleComponent()

    @JsonClass(generateAdapter = true)
    data class Contributors(@JsonName(name = "plaintext") val plainText: String?, val contribution: List<String>?, val tags: List<String>? = null, val type: String? = ComponentTypes.Contributors.apiValue) : ArticleComponent()

    @JsonClass(generateAdapter = true)
    data class WebView(val title: String?, val id: String?, val height: String?, val width: String?, val html: String?, val url: String?, val ratio: String?, @JsonName(name = "plaintext") val plainText: String?, val tags: List<String>? = null, val type: String? = ComponentTypes.WebView.apiValue) : ArticleComponent()

    @JsonClass(generateAdapter = true)
    data class Heading(@JsonName(name = "plaintext") val plainText: String?, val level: String?, val links: List<Link>?, val styling: List<FormattedTextSpanStyle>?, val tags: List<String>? = null, val type: String? = ComponentTypes.Heading.apiValue) : ArticleComponent()

    @JsonClass(generateAdapter = true)
    data class PullQuote(@JsonName(name = "plaintext") val plainText: String?, val attribution: String?, val title: String?, val tags: List<String>? = null, val type: String? = ComponentTypes.PullQuote.apiValue) : ArticleComponent()

    /**
     * The JSON key content maps to contentData and mediaRatio maps to aspectRatio.
     */
    @JsonClass(generateAdapter = true)
    data class Content(@JsonName(name = "content") val contentData: ContentData?, @JsonName(name = "mediaRatio") val aspectRatio: String? = "", val tags: List<String>? = null, val type: String? = ComponentTypes.Content.apiValue) : ArticleComponent()

    @JsonClass(generateAdapter = true)
    data class Dek(
        @JsonName(name = "plaintext") val plainText: String?,
        val tags: List<String>? = null,
        val links: List<Link>?,
        val styling: List<FormattedTextSpanStyle>?,
        val type: String? = ComponentTypes.Dek.apiValue
    ) : ArticleComponent()

    @JsonClass(generateAdapter = true)
    data class Body(
        @JsonName(name = "plaintext") val plainText: String?,
        val links: List<Link>?,
        val styling: List<FormattedTextSpanStyle>?,
        val tags: List<String>? = null,
        val type: String? = ComponentTypes.Body.apiValue
    ) : ArticleComponent()

    /**
     * The field type is written fully qualified because the nested name Image would otherwise
     * refer to this component class itself.
     */
    @JsonClass(generateAdapter = true)
    data class Image(@JsonName(name = "mediaRatio") val aspectRatio: String?, val image: com.evtetec.api.unison.raw.Image?, val tags: List<String>? = null, val type: String? = ComponentTypes.ArticleImage.apiValue) : ArticleComponent()

    /**
     * Invalid carries only a type and no content, and unlike the other variants it has no
     * JsonClass annotation.
     */
    data class Invalid(val type: String? = ComponentTypes.Invalid.apiValue) : ArticleComponent()
}
