/*
 * Turns a stack description into Compose UI. The entry point skips stacks with no visible content,
 * requests initial focus once, and wraps the content in either the stack's container view or a
 * plain Box. The children are then laid out by axis as a Column, Row, overlay Box or FlowRow. Each
 * child goes through a scope-specific RenderStackContent that adds alignment, weight or size
 * modifiers, and then through RenderChildComponent. That function boxes and labels the child and
 * draws a matched component item, an atomic configuration view, or a nested stack rendered
 * recursively with the same item list.
 */
@file:JvmName("RenderStackComponents")

package unnamed
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

@Composable
@JvmName("renderStackComponents")
fun RenderStackComponents(modifier: Modifier = Modifier, stack: StackContent, componentItems: ImmutableList<ItemWrapper> = persistentListOf()) {
    // An empty stack composes nothing at all: no wrapper, no focus request and no layout node.
    if (isEmptyStack(stack)) return
    
    val container = stack.containerView
    val focusRequester = stack.initialFocusRequester
    
    if (focusRequester != null) {
        // Keyed on Unit, the effect runs once when this call enters composition, so recompositions
        // do not request focus again.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
    
    // Both branches render the same children; the caller's modifier is applied only to the outer
    // wrapper.
    if (container != null) {
        RenderViewContainer(
            box = container, 
            modifier = modifier,
        ) { 
            RenderStackChildren(stack, componentItems)
        }
    } else {
        Box(modifier = modifier) {
            RenderStackChildren(stack, componentItems)
        }
    }
}

@Composable
fun RenderStackChildren(stack: StackContent, componentItems: ImmutableList<ItemWrapper>) {
    when (stack.axis) {
        Orientation3.VERTICAL -> {
            val scrollState = rememberScrollState()
            val modifier = (if (stack.scrollType == ScrollMode.INLINE) {
                // Scrolling is enabled only when maxValue is above 0. If the content fits,
                // maxValue is 0 and the column takes no scroll gestures.
                Modifier.verticalScroll(scrollState, enabled = scrollState.maxValue > 0)
            } else {
                Modifier
            }).testTag("stackColumn") 
            
            Column(
                modifier = modifier,
                verticalArrangement = stack.alignment.toVerticalArrangement(stack.gutterSpacing),
                horizontalAlignment = stack.alignment.toHorizontalAlignment(),
            ) {
                // Vertical children get a height from their Sized spec first, then ColumnScope
                // alignment and weight are added on top.
                stack.placeableContent.forEach { child ->
                    RenderStackContent(
                        modifier = applyChildHeight(Modifier, child),
                        child = child,
                        componentItems = componentItems, 
                    )
                }
            }
        }

        Orientation3.HORIZONTAL -> {
            // Unlike the vertical case, the scroll state is remembered only when inline scrolling
            // applies, and horizontal scrolling is always enabled.
            val modifier = (if (stack.scrollType == ScrollMode.INLINE) {
                val scrollState = rememberScrollState()
                Modifier.horizontalScroll(scrollState)
            } else {
                Modifier
            }).testTag("stackRow") 
            
            Row(
                modifier = modifier,
                verticalAlignment = stack.alignment.toVerticalAlignment(),
                horizontalArrangement = stack.alignment.toHorizontalArrangement(stack.gutterSpacing),
            ) {
                stack.placeableContent.forEach { child ->
                    RenderStackContent(
                        modifier = applyChildWidth(Modifier, child),
                        child = child,
                        componentItems = componentItems
                    )
                }
            }              
        }   
        
        Orientation3.OVERLAY -> {
            // Overlay children ignore gutter spacing; Box draws them in list order, so later
            // children appear above earlier ones.
            Box(
                modifier = Modifier.testTag("stackBox"),
                contentAlignment = stack.alignment.toAlignment()
            ) {
                stack.placeableContent.forEach { child ->
                    RenderStackContent(child = child, componentItems = componentItems)
                }
            }
        }
        
        Orientation3.HORIZONTAL_FLOW -> {
            // The flow fills the available width and uses the gutter value for spacing both
            // between items and between wrapped lines.
            FlowRow(
                modifier = Modifier.fillMaxWidth().testTag("stackFlow"),  
                horizontalArrangement = Arrangement.spacedBy(stack.gutterSpacing.dp),
                verticalArrangement = Arrangement.spacedBy(stack.gutterSpacing.dp)
            ) {
                stack.placeableContent.forEach { child ->
                    RenderStackContent(
                        child = child,
                        componentItems = componentItems
                    )
                }
            }
        } 
    }
}

@Composable
fun FlowRowScope.RenderStackContent(child: LayoutItem, componentItems: ImmutableList<ItemWrapper>) {
     // FlowRowScope is a RowScope, so this call resolves to the RowScope getChildModifier with an
     // empty base modifier. Flow children get row alignment and weight but no Sized width.
     RenderChildComponent(
         modifier = getChildModifier(child = child),
         child = child,
         componentItems = componentItems,
     )
}

@Composable
fun ColumnScope.RenderStackContent(modifier: Modifier, child: LayoutItem, componentItems: ImmutableList<ItemWrapper>) {
     RenderChildComponent(
         modifier = getChildModifier(modifier = modifier, child = child),
         child = child,
         componentItems = componentItems,
     )
}

@Composable
fun RowScope.RenderStackContent(modifier: Modifier, child: LayoutItem, componentItems: ImmutableList<ItemWrapper>) {
    RenderChildComponent(
        modifier = getChildModifier(modifier = modifier, child = child),
        child = child,
        componentItems = componentItems,
    )
}

@Composable
fun BoxScope.RenderStackContent(child: LayoutItem, componentItems: ImmutableList<ItemWrapper>) {
     // Overlay children get no Sized dimension; only match-parent sizing or an alignment from
     // their position applies.
     RenderChildComponent(
         modifier = getChildModifier(child = child),
         child = child,
         componentItems = componentItems
     )
}

@Composable
fun RenderChildComponent(modifier: Modifier, child: LayoutItem, componentItems: ImmutableList<ItemWrapper>) {
    // The scope modifier is combined with the child's own modifier elements and the label from
    // getChildLabel, so every child, even one with no match, keeps its layout slot.
    val modifier2 = modifier.passThrough(child.modifierElements, getChildLabel(child.kind))
    
    Box(modifier = modifier2, contentAlignment = Alignment.TopStart) {
        // Nested stacks get the same item list, so component children inside them can find their
        // match.
        when (val kind = child.kind) {
            is LayoutItem.StackChildKind.ComponentKind -> {
                // Items are matched by detail id; with duplicate ids the first item in the list is
                // used.
                val match = componentItems.find { item ->
                    item.lead.detail.id == kind.component.detail.id
                }
                when (match) {
                    null -> {
                        // Without a matching item the Box stays empty but is still laid out with
                        // its modifiers.
                        return@Box
                    }
                    
                    is ItemWrapper.ListItemIcon -> {
                        match.binder.Bind(match.lead)
                    }
                    
                    is ItemWrapper.Container -> {
                        match.binder.Bind(match.lead, match.children)
                    }
                }
            }
            
            is LayoutItem.StackChildKind.ConfigurationKind -> {
                // The atomic view gets a plain Modifier, so sizing and alignment stay on the
                // enclosing Box.
                AtomicViewRenderer.renderAtomicView(
                    kind.configuration, Modifier, null, currentComposer, 0, 0
                )
            }
            
            is LayoutItem.StackChildKind.NestedStackKind -> {
                // Nested stacks are rendered with the parent's component items
                RenderStackComponents(stack = kind.stack, componentItems = componentItems)
            }
        }
    }
}

/**
 * Match-parent sizing takes precedence and the position is then ignored. Otherwise each position
 * maps to a Box alignment.
 */
fun BoxScope.getChildModifier(modifier: Modifier = Modifier, child: LayoutItem): Modifier {
    // Children that match the parent take the box's size instead of an alignment
    if (child.sizing == ScaleMode2.MatchParent) {
        return modifier.then(Modifier.matchParentSize())
    }

    val position = child.position
    
    return when (position) {
        PopupPosition.TOP_START -> modifier.align(Alignment.TopStart)
        PopupPosition.LEFT -> modifier.align(Alignment.CenterStart)
        PopupPosition.TOP_CENTER -> modifier.align(Alignment.TopCenter)
        PopupPosition.CENTER -> modifier.align(Alignment.Center)
        PopupPosition.TOP_END -> modifier.align(Alignment.TopEnd)
        PopupPosition.BOTTOM_END -> modifier.align(Alignment.BottomEnd)
        // BOTTOM aligns to the bottom-start corner, the same as BOTTOM_START.
        PopupPosition.BOTTOM -> modifier.align(Alignment.BottomStart)
        PopupPosition.BOTTOM_CENTER -> modifier.align(Alignment.BottomCenter)
        PopupPosition.RIGHT -> modifier.align(Alignment.CenterEnd)
        PopupPosition.BOTTOM_START -> modifier.align(Alignment.BottomStart)
    }
}

/**
 * Inside a column only horizontal placement can vary, so the vertical part of each position is
 * dropped. End-side, start-side and centered positions each collapse to one alignment.
 */
fun ColumnScope.getChildModifier(modifier: Modifier, child: LayoutItem): Modifier {
    val aligned = when (child.position) {
        PopupPosition.TOP_END, PopupPosition.RIGHT, PopupPosition.BOTTOM_END, PopupPosition.BOTTOM -> modifier.align(Alignment.End)
        PopupPosition.TOP_START, PopupPosition.LEFT, PopupPosition.BOTTOM_START -> modifier.align(Alignment.Start)
        // Two cross-axis align modifiers are chained here, and which one applies depends on how
        // Compose merges them.
        PopupPosition.BOTTOM_CENTER -> modifier.align(Alignment.End).align(Alignment.CenterHorizontally)
        PopupPosition.TOP_CENTER -> modifier.align(Alignment.Start).align(Alignment.CenterHorizontally)
        PopupPosition.CENTER -> modifier.align(Alignment.CenterHorizontally)
    }
    // Every weighted child uses weight 1f. Two weighted children sharing 300dp of leftover height
    // therefore get 150dp each, and the fill flag decides whether they must fill that share.
    if (child.sizing !is ScaleMode2.Weighted) {
        return aligned
    }
    return aligned.weight(1f, (child.sizing as ScaleMode2.Weighted).fill)
}

fun RowScope.getChildModifier(modifier: Modifier = Modifier, child: LayoutItem): Modifier {
    val aligned = when (child.position) {
        // Inside a row only vertical placement varies; LEFT maps to Top and RIGHT to Bottom.
        PopupPosition.TOP_END, PopupPosition.TOP_START, PopupPosition.LEFT -> modifier.align(Alignment.Top)
        PopupPosition.BOTTOM_CENTER -> modifier.align(Alignment.Bottom).align(Alignment.CenterVertically)
        PopupPosition.TOP_CENTER -> modifier.align(Alignment.Top).align(Alignment.CenterVertically)
        PopupPosition.CENTER -> modifier.align(Alignment.CenterVertically)
        PopupPosition.RIGHT, PopupPosition.BOTTOM_START, PopupPosition.BOTTOM_END, PopupPosition.BOTTOM -> modifier.align(Alignment.Bottom)
    }
    val sizing = child.sizing
    // The sizing is copied into a local so the type check smart-casts before the fill flag is
    // read.
    if (sizing is ScaleMode2.Weighted) {
        return aligned.weight(1f, sizing.fill)
    }
    return aligned
}

/**
 * Labels look like "Component_42" for components. Configurations use their class simple name,
 * falling back to "Configuration" when it is null (for example an anonymous class). Nested stacks
 * use their container's debug tag or "NestedStack".
 */
fun getChildLabel(kind: LayoutItem.StackChildKind): String = when (kind) {
    is LayoutItem.StackChildKind.ComponentKind -> "Component_${kind.component.detail.id}"
    
    is LayoutItem.StackChildKind.ConfigurationKind -> {
        val configurationClass = kind.configuration::class
        configurationClass.simpleName ?: "Configuration"
    }
    
    is LayoutItem.StackChildKind.NestedStackKind -> kind.stack.containerView?.accessibility?.debugTag ?: "NestedStack"
}

/**
 * The check is recursive: a stack is empty when it has no children or when every child is a
 * default configuration or an empty nested stack. For example, a stack holding only a nested stack
 * whose sole child is the default labels config counts as empty.
 */
fun isEmptyStack(stack: StackContent): Boolean {
    if (stack.placeableContent.isEmpty()) {
        return true
    }

    // Check if all nested child items are empty
    return stack.placeableContent.all { child ->
        val classKind = child.kind
        when (classKind) {     
            is LayoutItem.StackChildKind.ConfigurationKind -> {
                isDefaultInstance(classKind.configuration)
            }
            
            is LayoutItem.StackChildKind.NestedStackKind -> {
                isEmptyStack(classKind.stack)
            }
            
            is LayoutItem.StackChildKind.ComponentKind -> {
                 // A component child always makes the stack non-empty, even if no item will match
                 // it at render time.
                 false
            }
        }
    }
}

/**
 * Only an ErrorLabel equal to DefaultConfig.labels counts as default; null and every other
 * configuration type do not.
 */
fun isDefaultInstance(configuration: ComponentNode?): Boolean = when (configuration) {
    is ErrorLabel -> configuration == DefaultConfig.labels
    else -> false
}

fun applyChildHeight(modifier: Modifier, child: LayoutItem): Modifier {
    // Only Sized children change the modifier; all other children keep the modifier unchanged.
    return getSizeSpec(child)?.let { size ->
        applyHeight(modifier, size)
    } ?: modifier
}

fun applyChildWidth(modifier: Modifier, child: LayoutItem): Modifier {
    return getSizeSpec(child)?.let {
        applyWidth(modifier = modifier, size = it)
    } ?: modifier
}

fun getSizeSpec(child: LayoutItem): SizeDp? {
    // Returns null for any sizing other than Sized, including Weighted and MatchParent.
    return (child.sizing as? ScaleMode2.Sized)?.dimension
}

fun applyHeight(modifier: Modifier, size: SizeDp): Modifier {
    return when (size.unit) {
        // The value is a percentage of the maximum height, so 50 becomes fillMaxHeight(0.5f).
        SizeUnit.PERCENTAGE -> modifier.fillMaxHeight(size.value / 100f)
        SizeUnit.DP -> modifier.height(size.value.dp)
        // COLUMNS is treated exactly like DP, so a value of 3 becomes a 3dp height.
        SizeUnit.COLUMNS -> modifier.height(size.value.dp)
    }
}

/**
 * Modifies the given [modifier] to apply width sizing based on the provided [SizeDp].
 * Supports columns, PERCENTAGE, and DP
 */
fun applyWidth(modifier: Modifier, size: SizeDp): Modifier {
    return when (size.unit) {
        // For example, 25 percent becomes fillMaxWidth(0.25f), a quarter of the maximum width.
        SizeUnit.PERCENTAGE -> modifier.fillMaxWidth(size.value / 100f)
        SizeUnit.DP -> modifier.width(size.value.dp)
        SizeUnit.COLUMNS -> modifier.width(size.value.dp)
    }
}
