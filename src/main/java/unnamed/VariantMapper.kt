package unnamed

import com.evtetec.api.unison.component.Updates
import com.evtetec.api.unison.component.Variant
import kotlin.sequences.Sequence

/** Maps a "variants" component to the leads of the variant it shows. */
object VariantMapper {

    /**
     * The leads of the component whose variant identifier is the default one, mapped by [child].
     * No evaluator of the variants' conditions is in the app, so the default variant is the one
     * shown; without it the variant adds nothing. The variant's own updates are not passed on:
     * each child carries its own.
     */
    @JvmStatic
    fun mapVariant(variant: Variant, updates: Updates?, child: (ComponentInput) -> Sequence<*>): Sequence<*> =
        variant.variantComponents.firstOrNull { it.variantIdentifier == variant.defaultVariant }
            ?.let { child(it.component) }
            ?: emptySequence<Any>()
}
