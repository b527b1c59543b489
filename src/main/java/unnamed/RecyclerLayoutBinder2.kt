package unnamed

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.prism.cards.ui.layoutmanager.PrismGridLayoutManager
import com.evtetec.prism.cards.ui.layoutmanager.PrismHorizontalLinearLayoutManager

/**
 * LayoutBinder implementation that configures RecyclerView with appropriate layout managers and decorations.
 *
 * Handles the complexity of choosing between different layout types, applying dynamic spacing,
 * and managing item decorations across layout changes.
 */
open class RecyclerLayoutBinder(
    private val decorations: DecorationProvider,
    private val spanConfig: RateProvider,
    private val recycledViewPool: RecyclerView.RecycledViewPool? = null,
    private val layoutConfig: LayoutConfig? = null,
    private val spanCalculator: EventFilter = DefaultSpanCalculator(),
    private val spacingOverride: () -> Float? = { null },
) : LayoutBinder {

    /**
     * Applies layout configuration to the RecyclerView.
     *
     * Sets up the layout manager, decorations, and recycled view pool based on the provided configuration.
     * Handles spacing resolution and dynamic layout changes.
     */
    override fun bind(
        view: RecyclerView,
        config: LayoutConfig,
        spacing: Float?,
        onSpan: (Int) -> ItemWrapper
    ) {
        // A LayoutConfig given to the constructor always wins over the one passed here.
        val resolvedConfig = resolveLayoutConfig(config)
        // A non-null spacingOverride result replaces the spacing argument, so null here means
        // neither source supplied one.
        val resolvedSpacing = resolveSpacing(spacing)
        // The nullable spacing becomes the non-null Float that every layout manager below
        // requires.
        val prism = spanConfig.scaleValue(resolvedSpacing)

        view.apply {
            // The layout manager is replaced on every bind, so earlier scroll and span state is
            // not kept.
            layoutManager = context.createLayoutManager(resolvedConfig, prism, onSpan)
            applyItemDecoration(resolvedConfig)
            setRecycledViewPool(recycledViewPool)
        }
    }

    private fun resolveLayoutConfig(config: LayoutConfig): LayoutConfig {
        return layoutConfig ?: config
    }

    private fun resolveSpacing(spacing: Float?): Float? {
        return spacingOverride() ?: spacing
    }

    /**
     * Creates the appropriate layout manager based on the layout configuration.
     */
    private fun Context.createLayoutManager(
        config: LayoutConfig,
        spacing: Float,
        onSpan: (Int) -> ItemWrapper
    ): RecyclerView.LayoutManager {
        // Only Grid gets a grid manager; Linear and Carousel both fall through to the linear
        // branch.
        return when (config) {
            is LayoutConfig.Grid -> createGridLayoutManager(config, spacing, onSpan)
            else -> createLinearLayoutManager(config, spacing)
        }
    }

    /**
     * Creates a grid layout manager with dynamic span calculation based on spacing.
     */
    private fun Context.createGridLayoutManager(
        config: LayoutConfig,
        spacing: Float,
        onSpan: (Int) -> ItemWrapper
    ): GridLayoutManager {
        // The same span count goes to the manager and to the lookup, so span sizes never exceed
        // the grid width.
        val spans = spanConfig.index
        return PrismGridLayoutManager(this, spans, orientationOf(config), spacing).apply {
            spanSizeLookup = GridSpanSizeLookup(
                spanCount = spans,
                spacing = spacing,
                itemSpanFunction = onSpan,
                spanCalc = spanCalculator
            )
        }
    }

    /**
     * Creates a linear layout manager for horizontal or vertical scrolling.
     */
    private fun Context.createLinearLayoutManager(
        config: LayoutConfig,
        spacing: Float,
    ): LinearLayoutManager {
        return if (config.direction == LayoutDirection.HORIZONTAL) {
            PrismHorizontalLinearLayoutManager(this, spanConfig, spacing)
        } else {
            // The vertical list ignores spacing and spanConfig; only the horizontal manager
            // receives them.
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        }
    }

    /**
     * Removes all existing decorations and applies the appropriate one for the layout type.
     */
    private fun RecyclerView.applyItemDecoration(config: LayoutConfig) {
        // Grid always uses the grid decoration, whatever its direction.
        val decoration = when (config) {
            is LayoutConfig.Grid -> decorations.gridDecoration()
            is LayoutConfig.Linear, is LayoutConfig.Carousel -> {
                if (config.direction == LayoutDirection.HORIZONTAL) {
                    decorations.horizontalDecoration()
                } else {
                    decorations.verticalDecoration()
                }
            }
        }

        // Clear existing decorations to prevent stacking
        removeItemDecoration(decorations.gridDecoration())
        // RecyclerView removes decorations by equality. These calls only clear earlier ones if the
        // provider returns the same or equal instances each time.
        removeItemDecoration(decorations.verticalDecoration())
        removeItemDecoration(decorations.horizontalDecoration())

        // Because all three are removed first, repeated binds leave exactly one of them attached.
        addItemDecoration(decoration)
    }

    /**
     * Maps the layout direction to the grid's scroll orientation.
     */
    private fun orientationOf(config: LayoutConfig): Int {
        return if (config.direction == LayoutDirection.HORIZONTAL) {
            RecyclerView.HORIZONTAL
        } else {
            RecyclerView.VERTICAL
        }
    }

    /**
     * Custom span size lookup for grid layouts that handles dynamic spacing.
     * Items with spacing consume the configured number of spans, while full-span items take the entire width.
     */
    class GridSpanSizeLookup(
        private val spanCount: Int,
        private val spacing: Float,
        private val itemSpanFunction: (position: Int) -> ItemWrapper,
        private val spanCalc: EventFilter,
    ) :
        GridLayoutManager.SpanSizeLookup() {

        /**
         * With spanCount 4 and spacing 2.0, a normal item takes 2 spans, so two fit per row.
         * Spacing 2.7 is truncated to 2 spans.
         */
        override fun getSpanSize(pos: Int): Int {
            return if (hasSpacing() && !itemSpanFunction(pos).layoutType().isFullRowSpan) {
                spacing.toInt()
            } else {
                spanCount
            }
        }

        /**
         * Spacing of zero or below, or above spanCount, makes every item span the full row.
         */
        private fun hasSpacing(): Boolean {
            return spacing > 0 && spacing <= spanCount
        }

        /**
         * Inside this class itemSpanFunction(pos) resolves to this member rather than the
         * property's invoke, so getSpanSize reads the card's layout type.
         */
        private fun itemSpanFunction(pos: Int): CardViewEntity {
            return itemSpanFunction.invoke(pos).card()
        }

        /**
         * Whether a layout type fills the row is decided entirely by spanCalc.
         */
        private val CardLayoutType.isFullRowSpan: Boolean
            get() = spanCalc.accept(this)
    }
}
