/*
 * Sets up a RecyclerView's layout manager. applyLayout asks spanSizeFactory for a span-size lookup
 * and passes it to createLayoutManager. That method builds a grid for LayoutConfig.Grid and a
 * linear list otherwise, then sets the orientation. In a grid, ItemSpanSizeLookup lets
 * single-column cards share a row and stretches every other item across all spans.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class RecyclerLayoutBinder(
    val spanCount : Int,
    val spanSizeFactory : SpanSizeFactory = DefaultSpanSizeLookupFactory()
) : RecyclerBinder {
    override fun applyLayout(view: RecyclerView, layoutConfig: LayoutConfig, itemProvider: ItemProvider) {
        val ctx = view.context
        view.layoutManager = createLayoutManager(ctx, layoutConfig, spanSizeFactory.createSpanSizeLookup(spanCount, itemProvider))
    }

    fun createLayoutManager(ctx: Context, layoutConfig: LayoutConfig, spanSizeLookup: GridLayoutManager.SpanSizeLookup): RecyclerView.LayoutManager {
        // GridLayoutManager extends LinearLayoutManager, so both branches yield a type whose
        // orientation can be set below.
        val layoutMan  = if (layoutConfig is LayoutConfig.Grid) {
            createGridLayoutManager(ctx, spanSizeLookup)
        } else {
            LinearLayoutManager(ctx)
        }
        // Only HORIZONTAL gives a horizontal list; every other direction falls back to vertical.
        layoutMan.orientation = when (layoutConfig.direction) {
            LayoutDirection2.HORIZONTAL -> RecyclerView.HORIZONTAL
            else -> RecyclerView.VERTICAL
        }
        return layoutMan
    }

    class DefaultSpanSizeLookupFactory() : SpanSizeFactory{
        override fun createSpanSizeLookup(spanCount: Int, itemProvider: ItemProvider): GridLayoutManager.SpanSizeLookup {
            return ItemSpanSizeLookup(spanCount, itemProvider)
        }
    }

    class ItemSpanSizeLookup(
        val spanCount: Int,
        val itemProvider: ItemProvider
    ) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // The cast assumes every provided item is an ItemWrapper2; any other type throws
            // ClassCastException.
            val itemWrapper2 = itemProvider(position) as ItemWrapper2
            // Single-column cards take one span; all other items fill the whole row
            val layout = when (val content = itemWrapper2.body.content) {
                is CardContent.Styled.Basic -> content.style.layout
                is CardContent.Styled.Featured -> content.style.layout
                is CardContent.Styled.Grouped -> content.groupStyle.layout
                else -> CardStyle.Layout.FILL_GRID
            }
            // With spanCount 3, three SINGLE_COLUMN cards fit one row at 1 span each, while any
            // other item takes all 3 spans.
            return if (layout == CardStyle.Layout.SINGLE_COLUMN) {
                1
            } else {
                spanCount
            }
        }
    }


    /**
     * The grid's row width is spanCount spans, matching the span sizes the lookup returns.
     */
    fun createGridLayoutManager(ctx: Context, spanSizeLookup: GridLayoutManager.SpanSizeLookup) : GridLayoutManager {
        return GridLayoutManager(ctx, spanCount).apply {
            setSpanSizeLookup(spanSizeLookup)
        }
    }


}
