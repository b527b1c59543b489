/*
 * Binds a CardGroup into a grouped card view that holds an inner RecyclerView. Each bind creates a
 * new ModuleListAdapter over the group's items. The inner list then gets the shared view pool,
 * that adapter, a vertical grid layout whose per-item spans come from GroupedSpanSizeLookup, and
 * exactly one item decoration. That decoration is a divider when a drawable was given; otherwise
 * it is spacing taken from the group's orientation.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public final class GroupedCardViewBinder extends ItemBinder {
    /**
     * One pool shared by every inner list this binder sets up, so item views can be reused across
     * groups.
     */
    public final RecyclerView.RecycledViewPool viewPool;
    public final ClassMap listener;
    /**
     * May be null, in which case spacing is used instead of a divider.
     */
    public final Drawable dividerDrawable;

    public GroupedCardViewBinder(RecyclerView.RecycledViewPool recycledViewPool, ClassMap classMap, Drawable drawable) {
        super();
        // Only the pool and the listener map are null-checked; the drawable is allowed to be null.
        recycledViewPool.getClass();
        classMap.getClass();
        this.viewPool = recycledViewPool;
        this.listener = classMap;
        this.dividerDrawable = drawable;
    }

    public void bindItems(RecyclableViewHolder holder, CardGroup group, PublishSubject publishSubject) {
        holder.getClass();
        group.getClass();
        publishSubject.getClass();
        List items = group.allItems();
        // A fresh adapter is made on each bind, sharing the listener map and the event subject
        // with the outer item.
        ModuleListAdapter moduleListAdapter = new ModuleListAdapter(this.listener, publishSubject, null);
        moduleListAdapter.submitList(items);
        RecyclerView recyclerView = (RecyclerView) holder.itemView.findViewById(getInnerRecyclerViewId());
        // If the layout has no inner list view, the items are not shown at all.
        if (recyclerView != null) {
            setupRecyclerView(recyclerView, moduleListAdapter, group);
        }
    }

    public int getInnerRecyclerViewId() {
        return ViewIds.componentFeedInnerRecyclerView;
    }

    public final void setupRecyclerView(RecyclerView recyclerView, ModuleListAdapter moduleListAdapter, CardGroup itemGroup) {
        recyclerView.setRecycledViewPool(this.viewPool);
        // With true, the views of the previous adapter are removed and recycled into the pool
        // before the new one takes over.
        recyclerView.swapAdapter(moduleListAdapter, true);
        recyclerView.setLayoutManager(createLayoutManager(recyclerView, itemGroup));
    }

    public final GridLayoutManager createLayoutManager(RecyclerView recyclerView, CardGroup itemGroup) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), getSpanCount());
        gridLayoutManager.setSpanSizeLookup(new GroupedSpanSizeLookup(itemGroup));
        // Clearing the old decorations before adding a new one keeps them from piling up when a
        // recycled holder is bound again.
        clearItemDecorations(recyclerView);
        if (itemGroup instanceof DefaultCardGroup) {
            ((DefaultCardGroup) itemGroup).getOrientation();
        }
        // 1 is GridLayoutManager.VERTICAL, and it is set for every group.
        gridLayoutManager.setOrientation(1);
        recyclerView.addItemDecoration(createItemDecoration(recyclerView, itemGroup));
        return gridLayoutManager;
    }

    public final void clearItemDecorations(RecyclerView recyclerView) {
        while (recyclerView.getItemDecorationCount() > 0) {
            // Removing index 0 repeatedly until the count reaches zero clears all decorations.
            recyclerView.removeItemDecorationAt(0);
        }
    }

    public final RecyclerView.ItemDecoration createItemDecoration(RecyclerView recyclerView, CardGroup itemGroup) {
        if (this.dividerDrawable != null) {
            // 1 is DividerItemDecoration.VERTICAL, which puts dividers between rows.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), 1);
            dividerItemDecoration.setDrawable(this.dividerDrawable);
            return dividerItemDecoration;
        }
        // A DefaultCardGroup whose orientation is a CardOrientationImpl supplies its own spacing;
        // any other group gets a CardOrientationImpl built from its default arguments.
        CardOrientation.CardOrientationImpl cardOrientationImpl = itemGroup instanceof DefaultCardGroup ? ((DefaultCardGroup) itemGroup).getOrientation() instanceof CardOrientation.CardOrientationImpl ? (CardOrientation.CardOrientationImpl) ((DefaultCardGroup) itemGroup).getOrientation() : new CardOrientation.CardOrientationImpl(0, 0, 3, null) : new CardOrientation.CardOrientationImpl(0, 0, 3, null);
        return new SpacingDecoration(cardOrientationImpl.getSpacing(), 0, 0);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds4.grouped_card_view;
    }

    @Override
    public RecyclableViewHolder createViewHolder(View view) {
        view.getClass();
        return new RecyclableViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclableViewHolder holder, Object item, PublishSubject publishSubject) {
        // The item must be a CardGroup, or the cast throws ClassCastException.
        bindItems(holder, (CardGroup) item, publishSubject);
    }
}
