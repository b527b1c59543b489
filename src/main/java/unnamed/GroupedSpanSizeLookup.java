/*
 * Gives each grid position the span reported by its item's adapter, looking the item up in the
 * group's list on every call.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GroupedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final CardGroup group;

    public GroupedSpanSizeLookup(CardGroup itemGroup) {
        super();
        this.group = itemGroup;
    }

    @Override
    public int getSpanSize(int i) {
        return group.allItems().get(i).getItemAdapter().getSpan();
    }

}
