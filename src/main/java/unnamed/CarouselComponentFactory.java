/*
 * Converts a Carousel component into a FeedLead.StandardLead that wraps one Carousel2 card
 * element. Every child component is mapped by its position through createItemSequence, and all
 * children share the single item width computed up front. A missing width or visual effect is
 * replaced with defaults (a full-width percentage and NoneScale) before the element is built.
 * Actions and update settings are delegated to ComponentActionMapper and ComponentMapper. The
 * element's own map and both of the lead's maps are passed empty.
 */
package unnamed;

import com.evtetec.api.unison.component.Carousel;
import com.evtetec.api.unison.component.Updates;
import com.evtetec.api.unison.raw.visualeffect.VisualEffect;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Turns a Carousel component into a FeedLead.StandardLead holding a Carousel2 card.
 */
public abstract class CarouselComponentFactory {

    /**
     * The carousel arrives as the first parameter, in extension style. Only the carousel,
     * carouselUrl and behaviors are null-checked; viewAllFormatter and updates are handed on
     * unchecked.
     */
    public static final FeedLead.StandardLead buildCarouselComponent(@NotNull Carousel $this$buildCarouselComponent,
            Function3<? super String, ? super String, ? super Map<String, String>, String> viewAllFormatter,
            @NotNull String carouselUrl,
            Updates updates,
            @NotNull List<String> behaviors) {
        Intrinsics.checkNotNullParameter($this$buildCarouselComponent, "<this>");
        Intrinsics.checkNotNullParameter(carouselUrl, "carouselUrl");
        Intrinsics.checkNotNullParameter(behaviors, "behaviors");

        // The same width value feeds each child's mapping and the Carousel2 element itself. A null
        // result selects defaultAspectRatio below.
        PrismItemWidth spacingPx = ComponentMapper.columnWidth($this$buildCarouselComponent.getItemWidth());

        // Falls back to no scaling when there is no visual effect or it cannot be mapped
        VisualEffect visualEffect = $this$buildCarouselComponent.getVisualEffect();
        PeripheralScale peripheralScale = visualEffect != null ? TimeConverter.toPeripheralScale(visualEffect) : null;

        return new FeedLead.StandardLead(
                new AdaptiveCardModel.Element2.Carousel2(
                        $this$buildCarouselComponent.getId(),
                        (List) SequencesKt.toList(
                                SequencesKt.mapIndexed(
                                        CollectionsKt.asSequence($this$buildCarouselComponent.getComponents()),
                                        (index, item) -> {
                                            // index is the child's zero-based position in
                                            // getComponents(). SequencesKt.toList forces the lazy
                                            // mapIndexed sequence, so every child is mapped here,
                                            // in order. Each list entry is itself the Sequence
                                            // returned by createItemSequence.
                                            PrismItemWidth width = spacingPx;
                                            return CarouselComponentFactory.createItemSequence(
                                                    width, viewAllFormatter, carouselUrl, index, (ComponentInput) item);
                                        }
                                )
                        ),
                        spacingPx == null ? defaultAspectRatio() : spacingPx,
                        peripheralScale == null ? PeripheralScale.NoneScale.INSTANCE : peripheralScale,
                        ComponentActionMapper.mapActions($this$buildCarouselComponent.getComponentActions()),
                        behaviors,
                        MapsKt.emptyMap(),
                        ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null)
                ),
                MapsKt.emptyMap(),
                MapsKt.emptyMap()
        );
    }

    /**
     * Maps one child by passing nulls for five optional arguments, plus the fixed mask 496 and a
     * trailing null, to childSequenceDefaults.
     */
    public static final Sequence createItemSequence(
            PrismItemWidth width,
            Function3<? super String, ? super String, ? super Map<String, String>, String> viewAllFormatter,
            String carouselUrl,
            int index,
            ComponentInput component) {
        return ComponentMapper.childSequenceDefaults(
                component,
                width,
                viewAllFormatter,
                carouselUrl,
                index,
                null, null, null, null, null,
                496,
                null
        );
    }

    /**
     * Builds a width of 1.0 in PERCENTAGE units. It is used for the element only when the
     * carousel's width maps to null.
     */
    @NotNull
    public static final PrismItemWidth defaultAspectRatio() {
        return new PrismItemWidth(1.0f, PrismItemWidth.SpacingUnit.PERCENTAGE);
    }
}
