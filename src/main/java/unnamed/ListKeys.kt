package unnamed

/** A lead's key in a list: its model's id. */
fun AdaptiveCardModel.itemKey(): Any = id

fun componentKey(index: Int, component: ComponentData): Any = component.detail().itemKey()

/** A lead is shown unless its model carries "display:hidden" (as ComponentPredicates.isVisible). */
fun ComponentData.isDisplayable(): Boolean = !detail().tags.contains("display:hidden")
