/*
 * Lets list code call FeedDependenciesModule.innerListContentSpacing as a plain (ComponentData) ->
 * Spacing function. innerListDecorator creates one bound to its own module and hands it to
 * InnerListContainerDecorator.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class InnerSpacingRef(
    receiver: FeedDependenciesModule
) : FunctionReferenceImpl(
    1, receiver, FeedDependenciesModule::class.java, "innerListContentSpacing",
    "innerListContentSpacing\$core(Lcom/evtetec/prism/card/ComponentData;)Lcom/evtetec/cuento/compose/prism/PrismListItemSpacingConfiguration\$Spacing;",
    0
), (ComponentData) -> PrismListItemSpacingConfiguration.Spacing {
    fun innerListSpacing(
        componentData: ComponentData
    ): PrismListItemSpacingConfiguration.Spacing =
        (receiver as FeedDependenciesModule).innerListContentSpacing(componentData)

    /**
     * Both call paths resolve against the receiver captured at construction, so the spacing rules
     * come from that module instance.
     */
    override fun invoke(componentData: ComponentData): PrismListItemSpacingConfiguration.Spacing =
        innerListSpacing(componentData)
}
