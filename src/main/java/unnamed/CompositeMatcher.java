/*
 * Combines a list of ItemMatcher objects into one matcher. Each query runs every item in list
 * order and merges the results, and toString returns the description. Both constructor arguments
 * must be non-null.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CompositeMatcher implements kkh {
    public final List items;
    public final String description;

    public CompositeMatcher(List items, String description) {
        items.getClass();
        description.getClass();
        this.items = items;
        this.description = description;
        items.size();
        CollectionsKt.toSet((Iterable) items).size();
    }

    /**
     * Appends into the caller's collection, so existing contents are kept and whether duplicates
     * survive depends on that collection's type.
     */
    @Override
    public void collectInto(ClassId classId, Collection collection) {
        classId.getClass();
        collection.getClass();
        for (ItemMatcher matcher : (List<ItemMatcher>) items) {
            ItemMatchers.collect(matcher, classId, collection);
        }
    }

    @Override
    public boolean matchesAll(ClassId classId) {
        classId.getClass();
        Iterable iterable = (Iterable) items;
        // An empty list matches trivially; otherwise the first item that does not match ends the
        // loop with false.
        if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
            return true;
        }
        for (ItemMatcher matcher : (Iterable<ItemMatcher>) iterable) {
            if (!ItemMatchers.matches(matcher, classId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Collection flatMapAll(ClassId classId, Function1 function1) {
        classId.getClass();
        function1.getClass();
        // The HashSet drops results shared by several items and does not keep their order.
        AbstractCollection collection = new HashSet<>();
        for (ItemMatcher matcher : (List<ItemMatcher>) items) {
            collection.addAll(matcher.flatMapAll(classId, function1));
        }
        return collection;
    }

    @Override
    public List collectList(ClassId classId) {
        classId.getClass();
        // Unlike flatMapAll, this keeps every result from every item in item order, duplicates
        // included, and returns a separate list.
        ArrayList list = new ArrayList<>();
        for (ItemMatcher matcher : (List<ItemMatcher>) items) {
            ItemMatchers.collect(matcher, classId, list);
        }
        return CollectionsKt.toList(list);
    }

    @Override
    public String toString() {
        return description;
    }
}
