/*
 * Maps bookmark changes from an item store into per-component async states and sets a component's
 * bookmark flag through that store. Setting is skipped when the component's current state already
 * matches the target or an update is in flight.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BookmarkManager {
    public final ItemStore2 repository;

    public BookmarkManager(final ItemStore2 itemStore2) {
        super();
        itemStore2.getClass();
        repository = itemStore2;
    }

    /**
     * Turns one change into (id, Value) pairs in id order. Cleared gives every id false. Updated
     * looks up each id in its map, so ids {a, b} with map {a=true, b=false} give a→true, b→false.
     */
    public static List toBookmarkStates(final BookmarkChange change) {
        change.getClass();
        final Iterable iterable = (Iterable) change.getIds();
        // Pre-sizes the list to the collection's size, or 10 when the size is not known.
        final int capacity = CollectionUtils.collectionSizeOrDefault(iterable, 10);
        final ArrayList list = new ArrayList<>(capacity);
        for (ComponentContent.CacheKeyPair next : (Iterable<ComponentContent.CacheKeyPair>) iterable) {
            ValueState.AsyncValue.Value value;
            if (change instanceof BookmarkChange.Cleared) {
                BookmarkState bookmarkState = BookmarkState.box(BookmarkState.create(false));
                value = new ValueState.AsyncValue.Value(bookmarkState);
            } else {
                if (!(change instanceof BookmarkChange.Updated)) {
                    // Any subtype other than Cleared or Updated takes this path and yields no
                    // list.
                    Unreachable.noBranchMatched();
                    return null;
                }

                Object bookmarked = ((BookmarkChange.Updated) change).getStates().get(next);
                if (bookmarked == null) {
                    // Every id in an Updated change must have an entry in its states map; a
                    // missing one fails here.
                    Preconditions6.fail("Required value was null.");
                    return null;
                }
                BookmarkState bookmarkState = BookmarkState.box(BookmarkState.create((Boolean) bookmarked));
                value = new ValueState.AsyncValue.Value(bookmarkState);
            }
            list.add(PairFactory.of(next, value));
        }
        return list;
    }

    public static List mapChange(final Function1 mapper, final Object change) {
        change.getClass();
        return (List) mapper.invoke(change);
    }

    public final Maybe addBookmark(final ComponentData componentData) {
        componentData.getClass();
        // The action is bound to this manager's repository, so the store that is observed is also
        // the one that is written.
        return setBookmarkState(componentData, new AddBookmarkReference(repository), true);
    }

    public final Observable observeBookmarks() {
        final Observable changes = this.repository.observeChanges();
        final Function1 mapper = change -> toBookmarkStates((BookmarkChange) change);
        // Each emitted change is mapped to a list of pairs; the stream errors if the mapping
        // fails.
        final Observable bookmarks = changes.map(change -> mapChange(mapper, change));
        bookmarks.getClass();
        return bookmarks;
    }

    /**
     * Completes with Maybe.empty() when the state already matches or is Updating. Otherwise it runs
     * the action and emits the new Value once the Completable finishes. A component with no
     * bookmark state gets an error.
     */
    public final Maybe setBookmarkState(final ComponentData componentData, final Function1 setBookmarkAction, final boolean bookmarked) {
        final ValueState.AsyncValue state = ComponentDataStates.getState(componentData, BookmarkStateKey.INSTANCE);
        if (state != null) {
            Maybe maybe;
            if (isBookmarkState(state, bookmarked)) {
                maybe = Maybe.empty();
            } else {
                maybe = CompletableMaybes.thenReturn((Completable) setBookmarkAction.invoke(componentData),
                        new ValueState.AsyncValue.Value(BookmarkState.box(BookmarkState.create(bookmarked))));
            }
            if (maybe != null) {
                return maybe;
            }
        }
        return MaybeErrors.error("Cannot set bookmark state to " + bookmarked + " for " + componentData);
    }

    public final Maybe removeBookmark(final ComponentData componentData) {
        componentData.getClass();
        // Same flow as adding, with the target flag false and the store's remove operation.
        return setBookmarkState(componentData, new RemoveBookmarkReference(repository), false);
    }

    /**
     * An Updating state counts as a match, so a request made while another is in flight does
     * nothing. A Value matches only when its flag equals the target; e.g. stored true with target
     * false gives false. Any other state never matches.
     */
    public final boolean isBookmarkState(final ValueState.AsyncValue a, final boolean bookmarked) {
        if (!(a instanceof ValueState.AsyncValue.Updating)) {
            if (a instanceof ValueState.AsyncValue.Value) {
                final BookmarkState bookmarkState = (BookmarkState) ((ValueState.AsyncValue.Value) a).getData();
                return bookmarkState.getBookmarked() == bookmarked;
            }
            return false;
        }
        return true;
    }
}
