/*
 * Builds the Moshi adapter factories for Unison payloads. Two JsonAdapter.Factory method
 * references hand FeedResponse and CustomResponse requests to dedicated adapters. The other
 * methods build PolymorphicJsonAdapterFactory instances, which pick a concrete class from the
 * value of a JSON object's "type" field. Each polymorphic method constructs a new factory on every
 * call, so a caller can extend the result without affecting other callers. withSubtypes is the
 * hook for adding Component labels to such a factory, and where a default value is set, an unknown
 * label decodes to that placeholder instead of failing.
 */
package com.evtetec.api.unison.component;

import com.evtetec.api.unison.raw.practical.BadgeEmbeddedData;
import com.evtetec.api.unison.raw.practical.ButtonEmbeddedData;
import com.evtetec.api.unison.raw.practical.CountEmbeddedData;
import com.evtetec.api.unison.raw.practical.DateEmbeddedData;
import com.evtetec.api.unison.raw.practical.DurationEmbeddedData;
import com.evtetec.api.unison.raw.practical.FlowEmbeddedData;
import com.evtetec.api.unison.raw.practical.ImageEmbeddedData;
import com.evtetec.api.unison.raw.practical.LabelEmbeddedData;
import com.evtetec.api.unison.raw.practical.VideoEmbeddedData;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;

import unnamed.BodyBehaviour;
import unnamed.Component;
import unnamed.CustomResponse;
import unnamed.CustomResponseAdapter;
import unnamed.EmbeddedData;
import unnamed.FeedResponse;
import unnamed.ObjectEquality;
import unnamed.PlaceholderFeedResponseAdapter;
import unnamed.UnsupportedEmbeddedData;
import unnamed.UnsupportedPayload;

/**
 * Moshi adapters for Unison components.
 */
public abstract class ComponentAdapters {

    /**
     * Follows the JsonAdapter.Factory contract: returning null tells Moshi this factory does not
     * handle the requested type, so Moshi asks the next registered factory. The annotations are
     * never consulted, so a qualified request for FeedResponse gets the same adapter as an
     * unqualified one.
     */
    public static JsonAdapter<?> createFeedResponseAdapter(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        if (ObjectEquality.equalRawType(type, FeedResponse.class)) {
            // requireNonNull throws NullPointerException here, at adapter creation, when moshi is
            // null.
            return new PlaceholderFeedResponseAdapter(Objects.requireNonNull(moshi));
        } else {
            return null;
        }
    }

    /**
     * Same contract as createFeedResponseAdapter, keyed on CustomResponse; any other type yields
     * null so Moshi keeps searching.
     */
    public static JsonAdapter<?> createCustomResponseAdapter(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        if (ObjectEquality.equalRawType(type, CustomResponse.class)) {
            return new CustomResponseAdapter(Objects.requireNonNull(moshi));
        } else {
            return null;
        }
    }

    /**
     * The method reference matches the (Type, Set, Moshi) signature of JsonAdapter.Factory.create,
     * so registering this factory sends every adapter request through createCustomResponseAdapter.
     */
    public static final JsonAdapter.Factory customResponseAdapterFactory() {
        return ComponentAdapters::createCustomResponseAdapter;
    }

    public static final JsonAdapter.Factory feedResponseAdapterFactory() {
        return ComponentAdapters::createFeedResponseAdapter;
    }

    /**
     * No default value is set, so a body behaviour whose "type" is missing or is not "expandable"
     * makes decoding throw JsonDataException.
     */
    public static final PolymorphicJsonAdapterFactory<BodyBehaviour> bodyBehaviourFactory() {
        return PolymorphicJsonAdapterFactory.of(
                BodyBehaviour.class,
                "type")
                        .withSubtype(ExpandableBodyBehaviour.class, "expandable");
    }

    /**
     * Maps each "type" label to a Component class, and labels must be unique within one factory
     * because withSubtype rejects a repeated label with IllegalArgumentException. A label that is
     * not listed, for example "gallery", decodes to UnsupportedPayload.INSTANCE, so one
     * unrecognized component does not abort decoding of the enclosing JSON.
     */
    public static final PolymorphicJsonAdapterFactory<Component> componentFactory() {
        return PolymorphicJsonAdapterFactory.of(
                Component.class,
                "type")
                        .withDefaultValue(UnsupportedPayload.INSTANCE)
                        .withSubtype(AdaptiveCardComponent.class, "adaptiveCard")
                        .withSubtype(AdaptivePodcastComponent.class, "adaptivePodcast")
                        .withSubtype(VerticalVideoEndCardComponent.class, "verticalVideoEndCard")
                        .withSubtype(CardComponent.class, "card")
                        .withSubtype(CardListComponent.class, "cards")
                        .withSubtype(TitleComponent.class, "title")
                        .withSubtype(BodyComponent.class, "body")
                        .withSubtype(EmptyComponent.class, "empty")
                        .withSubtype(NodeComponent.class, "node")
                        .withSubtype(ListNodeComponent.class, "list")
                        .withSubtype(InlineWebViewComponent.class, "html-inline")
                        .withSubtype(ImageComponent.class, "image")
                        .withSubtype(PhotoComponent.class, "photo")
                        .withSubtype(DekComponent.class, "dek")
                        .withSubtype(NoteComponent.class, "note")
                        .withSubtype(PullQuoteComponent.class, "pullquote")
                        .withSubtype(DateComponent.class, "date")
                        .withSubtype(BylineComponent.class, "byline")
                        .withSubtype(VariantComponent.class, "variants")
                        .withSubtype(AdSlotComponent.class, "ad-slot")
                        .withSubtype(HeadingComponent.class, "heading")
                        .withSubtype(StackComponent.class, "stack")
                        .withSubtype(StackCardComponent.class, "stack-card")
                        .withSubtype(CarouselComponent.class, "carousel-selector")
                        .withSubtype(BadgeComponent.class, "badge-component")
                        .withSubtype(FlowComponent.class, "flow")
                        .withSubtype(PlaceholderComponent.class, "placeholder")
                        .withSubtype(SegmentedControlComponent.class, "segmented-control");
    }

    /**
     * The factory for the components of card feeds: componentFactory's labels, to which
     * AdapterFactoryProvider adds the card components (CardSubtypes) through withSubtypes.
     */
    public static final PolymorphicJsonAdapterFactory<Component> cardComponentFactory() {
        // Delegates so that both factories share one label list. Because componentFactory builds a
        // new instance on every call, subtypes added to this result never reach factories returned
        // by componentFactory.
        return componentFactory();
    }

    /**
     * Unknown labels decode to UnsupportedEmbeddedData.INSTANCE. VideoEmbeddedData is keyed by
     * "mediaPlayback", not "video". "date" and "image" also appear in componentFactory without
     * conflict, because each factory keeps its own label table.
     */
    public static final PolymorphicJsonAdapterFactory<EmbeddedData> embeddedDataFactory() {
        return PolymorphicJsonAdapterFactory.of(
                EmbeddedData.class,
                "type")
                        .withDefaultValue(UnsupportedEmbeddedData.INSTANCE)
                        .withSubtype(BadgeEmbeddedData.class, "badge")
                        .withSubtype(ButtonEmbeddedData.class, "button")
                        .withSubtype(DateEmbeddedData.class, "date")
                        .withSubtype(DurationEmbeddedData.class, "duration")
                        .withSubtype(CountEmbeddedData.class, "count")
                        .withSubtype(LabelEmbeddedData.class, "label")
                        .withSubtype(ImageEmbeddedData.class, "image")
                        .withSubtype(VideoEmbeddedData.class, "mediaPlayback")
                        .withSubtype(FlowEmbeddedData.class, "flow");
    }

    /**
     * Only "url" maps to a concrete source; any other label yields
     * Placeholder.Source.Unsupported.INSTANCE.
     */
    public static final PolymorphicJsonAdapterFactory<Placeholder.Source> placeholderSourceFactory() {
        return PolymorphicJsonAdapterFactory.of(
                Placeholder.Source.class,
                "type")
                        .withSubtype(Placeholder.Source.Url.class, "url")
                        .withDefaultValue(Placeholder.Source.Unsupported.INSTANCE);
    }

    /**
     * Labels are compared as exact strings, so "fastcast" and "fastcastUpdate" select different
     * classes, and any other label decodes to Updates.Unsupported.INSTANCE.
     */
    public static final PolymorphicJsonAdapterFactory<Updates> updatesFactory() {
        return PolymorphicJsonAdapterFactory.of(
                Updates.class,
                "type")
                        .withSubtype(Updates.Fastcast.class, "fastcast")
                        .withSubtype(Updates.FastcastUpdate.class, "fastcastUpdate")
                        .withDefaultValue(Updates.Unsupported.INSTANCE);
    }

    /**
     * Adds each (class, label) pair to the factory and returns the result. The parameter is
     * reassigned because withSubtype leaves its receiver unchanged and returns a new factory;
     * without the assignment the input would come back untouched. An empty set returns the factory
     * as given. A label already present, such as "card" when starting from componentFactory,
     * throws IllegalArgumentException.
     */
    public static final PolymorphicJsonAdapterFactory<Component> withSubtypes(PolymorphicJsonAdapterFactory<Component> factory, Set<Pair<Class<? extends Component>, String>> subtypes) {
        for (Pair<Class<? extends Component>, String> pair : subtypes) {
            factory = factory.withSubtype(pair.getFirst(), pair.getSecond());
        }
        return factory;
    }
}
