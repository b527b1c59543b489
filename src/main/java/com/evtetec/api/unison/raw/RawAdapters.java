/*
 * Builds Moshi adapters for raw article content. contentDataFactory and articleComponentFactory
 * choose subclasses by a label whose key and values come from the ContentDataType and
 * ArticleComponentType constants rather than from literals. polymorphicFactories bundles both
 * factories into one set for registration. rawPayloadAdapter separately decodes FormattingStyle
 * enum values.
 */
package com.evtetec.api.unison.raw;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.adapters.EnumJsonAdapter;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

import java.util.Set;

import unnamed.ArticleComponentType;
import unnamed.ContentDataType;
import unnamed.FormattingStyle;
import unnamed.SetUtilsKt;

/**
 * Moshi adapters for raw content types.
 */
public abstract class RawAdapters {

    /**
     * Each call builds new factory instances through the two methods below and wraps them with
     * SetUtilsKt.asSet.
     */
    public static final Set<PolymorphicJsonAdapterFactory<?>> polymorphicFactories() {
        return SetUtilsKt.asSet(new PolymorphicJsonAdapterFactory<?>[]{
                contentDataFactory(),
                articleComponentFactory()
        });
    }

    /**
     * The label key is whatever ContentDataType.Key.getApiValue() returns, so changing that
     * constant's API value changes which JSON field is read. An unmatched label decodes to
     * ContentData.Invalid(null, null). That one instance is created per factory and returned for
     * every unknown entry decoded through it.
     */
    public static final PolymorphicJsonAdapterFactory<ContentData> contentDataFactory() {
        return PolymorphicJsonAdapterFactory.of(
                ContentData.class,
                ContentDataType.Key.getApiValue())
                        .withSubtype(ContentData.Photo.class, ContentDataType.Photo.getApiValue())
                        .withSubtype(ContentData.Gallery.class, ContentDataType.Gallery.getApiValue())
                        .withSubtype(ContentData.Video.class, ContentDataType.Video.getApiValue())
                        .withSubtype(ContentData.Audio.class, ContentDataType.Audio.getApiValue())
                        .withDefaultValue(new ContentData.Invalid(null, null));
    }

    /**
     * Uses the same scheme as contentDataFactory with ArticleComponentType values.
     * ArticleComponent.Image is keyed by the ArticleImage constant, and unmatched labels decode to
     * one shared ArticleComponent.Invalid(null).
     */
    public static final PolymorphicJsonAdapterFactory<ArticleComponent> articleComponentFactory() {
        return PolymorphicJsonAdapterFactory.of(
                ArticleComponent.class,
                ArticleComponentType.Key.getApiValue())
                        .withSubtype(ArticleComponent.Body.class, ArticleComponentType.Body.getApiValue())
                        .withSubtype(ArticleComponent.Byline.class, ArticleComponentType.Byline.getApiValue())
                        .withSubtype(ArticleComponent.Date.class, ArticleComponentType.Date.getApiValue())
                        .withSubtype(ArticleComponent.Dek.class, ArticleComponentType.Dek.getApiValue())
                        .withSubtype(ArticleComponent.Heading.class, ArticleComponentType.Heading.getApiValue())
                        .withSubtype(ArticleComponent.Note.class, ArticleComponentType.Note.getApiValue())
                        .withSubtype(ArticleComponent.PullQuote.class, ArticleComponentType.PullQuote.getApiValue())
                        .withSubtype(ArticleComponent.Title.class, ArticleComponentType.Title.getApiValue())
                        .withSubtype(ArticleComponent.Contributors.class, ArticleComponentType.Contributors.getApiValue())
                        .withSubtype(ArticleComponent.Content.class, ArticleComponentType.Content.getApiValue())
                        .withSubtype(ArticleComponent.Group.class, ArticleComponentType.Group.getApiValue())
                        .withSubtype(ArticleComponent.WebView.class, ArticleComponentType.WebView.getApiValue())
                        .withSubtype(ArticleComponent.Image.class, ArticleComponentType.ArticleImage.getApiValue())
                        .withSubtype(ArticleComponent.Node.class, ArticleComponentType.Node.getApiValue())
                        .withDefaultValue(new ArticleComponent.Invalid(null));
    }

    /**
     * An unknown style name decodes to null. nullSafe makes a JSON null decode to null, and a null
     * payload encode as JSON null, without reaching the wrapped adapter.
     */
    public static final JsonAdapter<FormattingStyle> rawPayloadAdapter() {
        // EnumJsonAdapter matches each string against the constant names, or their @Json names.
        // Each chained call returns a new adapter, so callers receive only the final nullSafe
        // result, which wraps the fallback-enabled adapter.
        return EnumJsonAdapter
                .create(FormattingStyle.class)
                .withUnknownFallback(null)
                .nullSafe();
    }
}
