/*
 * DiffUtil item callback for filter menu entries whose keys are Filter3 values. Items count as the
 * same when their filter ids match. Contents count as the same when filtersEqual finds the same
 * variant with an equal spec and an equal state or value. Group filters are compared child by
 * child through recursion, so a change deep inside a group marks the group's row as changed.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Collection;

import kotlin.Pair;

public final class FilterMenuDiffCallback extends DiffUtil.ItemCallback {
    public boolean areContentsEqual(ListEntry first, ListEntry second) {
        // Calling getClass() on each entry throws NullPointerException right away for a null
        // argument.
        first.getClass();
        second.getClass();
        return filtersEqual((Filter3) first.getKey(), (Filter3) second.getKey());
    }

    /**
     * DiffUtil passes untyped items; they are cast to ListEntry and delegated to the typed method.
     */
    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        return areContentsEqual((ListEntry) obj, (ListEntry) obj2);
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        return areItemsEqual((ListEntry) obj, (ListEntry) obj2);
    }

    /**
     * Identity rests on the filter id alone, so a toggle whose state flipped is still the same
     * item and only its contents differ.
     */
    public boolean areItemsEqual(ListEntry first, ListEntry second) {
        first.getClass();
        second.getClass();
        return ObjectEquality.areEqual(((Filter3) first.getKey()).getId(), ((Filter3) second.getKey()).getId());
    }

    /**
     * Mixed variants, such as a Toggle against a Range, reach the branch that returns false.
     * Toggles compare state with ==, while ranges and choices compare values with
     * ObjectEquality.areEqual.
     */
    public final boolean filtersEqual(Filter3 oldFilter, Filter3 newFilter) {
        if ((oldFilter instanceof Filter3.Toggle) && (newFilter instanceof Filter3.Toggle)) {
            Filter3.Toggle oldToggle = (Filter3.Toggle) oldFilter;
            FilterSpec.Toggle oldSpec = oldToggle.getSpec();
            Filter3.Toggle newToggle = (Filter3.Toggle) newFilter;
            return ObjectEquality.areEqual(oldSpec, newToggle.getSpec()) && oldToggle.getState() == newToggle.getState();
        } else if ((oldFilter instanceof Filter3.Range) && (newFilter instanceof Filter3.Range)) {
            Filter3.Range oldRange = (Filter3.Range) oldFilter;
            FilterSpec.Range oldSpec = oldRange.getSpec();
            Filter3.Range newRange = (Filter3.Range) newFilter;
            return ObjectEquality.areEqual(oldSpec, newRange.getSpec()) && ObjectEquality.areEqual(oldRange.getValue(), newRange.getValue());
        } else if ((oldFilter instanceof Filter3.Choice) && (newFilter instanceof Filter3.Choice)) {
            Filter3.Choice oldChoice = (Filter3.Choice) oldFilter;
            FilterSpec.Choice oldSpec = oldChoice.getSpec();
            Filter3.Choice newChoice = (Filter3.Choice) newFilter;
            return ObjectEquality.areEqual(oldSpec, newChoice.getSpec()) && ObjectEquality.areEqual(oldChoice.getValue(), newChoice.getValue());
        } else if (!(oldFilter instanceof Filter3.Group) || !(newFilter instanceof Filter3.Group)) {
            return false;
        } else {
            Filter3.Group oldGroup = (Filter3.Group) oldFilter;
            String oldId = oldGroup.getId();
            Filter3.Group newGroup = (Filter3.Group) newFilter;
            // Groups need the same id and the same child count before pairing, because zip stops
            // at the shorter list and would miss extra children.
            if (!ObjectEquality.areEqual(oldId, newGroup.getId()) || oldGroup.getChildren().size() != newGroup.getChildren().size()) {
                return false;
            }
            Iterable zipped = (Iterable) CollectionsKt.zip((Iterable) oldGroup.getChildren(), (Iterable) newGroup.getChildren());
            // Two groups with the same id and no children are equal.
            if ((zipped instanceof Collection) && ((Collection) zipped).isEmpty()) {
                return true;
            }
            // groups match only if every child pair matches
            for (Object item : zipped) {
                Pair pair = (Pair) item;
                if (!filtersEqual((Filter3) pair.e(), (Filter3) pair.f())) {
                    return false;
                }
            }
            return true;
        }
    }
}
