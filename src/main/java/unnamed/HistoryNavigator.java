/*
 * Holds a playlist's navigation state in a MutableStateFlow of PlaylistState, plus a stack of
 * saved states. Most writers read the current value, build a changed copy with
 * PlaylistState.copyWithDefaults and retry compareAndSet until no concurrent update intervenes.
 * popHistory instead overwrites the value with setValue. setItems loads the list and current item;
 * selectItem, navigateForward, navigateBackward and refreshNeighbors move the current id or
 * recompute its neighbours through nextOf and previousOf. The navigation methods then pass the
 * resulting state to a caller-supplied function.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Triple;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class HistoryNavigator {
    public static final int MAX_HISTORY_SIZE = 8;
    /**
     * Written by setCallback and cleared by reset; getCallback is the only reader here.
     */
    public PlayerCommand.LoadContent callback;
    /**
     * pushHistory adds at the end and popHistory removes from the same end, so the newest saved
     * state is restored first.
     */
    public final ArrayDeque history;
    public final MutableStateFlow state;

    public HistoryNavigator() {
        this.state = StateFlowKt.MutableStateFlow(new PlaylistState());
        this.history = new ArrayDeque();
    }

    /**
     * If compareAndSet fails because another thread changed the value, the loop re-reads and
     * rebuilds the copy from the fresh value.
     */
    public final void clearFocus() {
        MutableStateFlow mutableStateFlow0;
        Object object0;
        do {
            mutableStateFlow0 = this.state;
            object0 = mutableStateFlow0.getValue();
        }
        while(!mutableStateFlow0.compareAndSet(object0, PlaylistState.copyWithDefaults(((PlaylistState)object0), null, null, null, null, null, null, null, false, false, false, 511, null)));
    }

    public static boolean isSameItemPredicate(String s, String s1) {
        return isSameItem(s, s1);
    }

    /**
     * Throws NullPointerException when s1 is null; otherwise true only when both strings are
     * equal.
     */
    public static final boolean isSameItem(String s, String s1) {
        s1.getClass();
        return ObjectEquality.areEqual(s1, s);
    }

    public final PlayerCommand.LoadContent getCallback() {
        return this.callback;
    }

    public final PlaylistState getCurrentState() {
        return (PlaylistState)this.state.getValue();
    }

    public final boolean hasNextMedia() {
        return ((PlaylistState)this.state.getValue()).getNextMediaId() != null;
    }

    public final boolean isForward() {
        return ((PlaylistState)this.state.getValue()).getDirection() == PlaylistDirection.FORWARD;
    }

    public final boolean isNavigationEmpty() {
        return ((PlaylistState)this.state.getValue()).getPlaylistContent().isEmpty();
    }

    /**
     * Linear search for s in the playlist content. With content [a, b, c], nextOf("b") is "c" and
     * nextOf("c") is null. nextOf("x") is "a", because an unknown id falls back to the first item,
     * or to null when the list is empty.
     */
    public final String nextOf(String s) {
        Iterator iterator0 = ((PlaylistState)this.state.getValue()).getPlaylistContent().iterator();
        int v = 0;
        while(true) {
            if(!iterator0.hasNext()) {
                v = -1;
                break;
            }
            if(ObjectEquality.areEqual((String)iterator0.next(), s)) {
                break;
            }
            ++v;
        }
        return v < 0 ? ((String)CollectionsKt.firstOrNull(((PlaylistState)this.state.getValue()).getPlaylistContent())) : ((String)CollectionsKt.getOrNull(((PlaylistState)this.state.getValue()).getPlaylistContent(), v + 1));
    }

    /**
     * With content [a, b, c], previousOf("c") is "b" and previousOf("a") is the featured video id,
     * because index 0 has no list predecessor. An id not in the list gives null.
     */
    public final String previousOf(String s) {
        Iterator iterator0 = ((PlaylistState)this.state.getValue()).getPlaylistContent().iterator();
        int v = 0;
        while(true) {
            if(!iterator0.hasNext()) {
                v = -1;
                break;
            }
            if(ObjectEquality.areEqual((String)iterator0.next(), s)) {
                break;
            }
            ++v;
        }
        if(v < 0) {
            return null;
        }
        if(v == 0) {
            return ((PlaylistState)this.state.getValue()).getFeaturedVideoId();
        }
        return (String)CollectionsKt.getOrNull(((PlaylistState)this.state.getValue()).getPlaylistContent(), v - 1);
    }

    public final void pushHistory(PlaylistState playlistState0) {
        playlistState0.getClass();
        this.history.addLast(playlistState0);
    }

    /**
     * An empty history does nothing and never calls the function. Otherwise the popped state
     * replaces the flow value outright, with no compare-and-set.
     */
    public final void popHistory(Function1 function10) {
        function10.getClass();
        PlaylistState playlistState0 = (PlaylistState)this.history.removeLastOrNull();
        if(playlistState0 != null) {
            this.state.setValue(PlaylistState.copyWithDefaults(playlistState0, null, null, null, null, null, null, null, false, false, true, 511, null));
            function10.invoke(this.state.getValue());
        }
    }

    /**
     * Drops the callback, then swaps in an empty playlist content list while keeping the rest of
     * the state through copyWithDefaults.
     */
    public final void reset() {
        MutableStateFlow mutableStateFlow0;
        Object object0;
        List list0;
        this.callback = null;
        do {
            mutableStateFlow0 = this.state;
            object0 = mutableStateFlow0.getValue();
            list0 = CollectionsKt.emptyList();
        }
        while(!mutableStateFlow0.compareAndSet(object0, PlaylistState.copyWithDefaults(((PlaylistState)object0), list0, null, null, null, null, null, null, false, false, false, 64, null)));
    }

    /**
     * True only when a next id exists, the direction is FORWARD and the flag z is false.
     */
    public final boolean canAutoAdvance(boolean z) {
        return this.hasNextMedia() && this.isForward() && !z;
    }

    public final void setLooping(boolean z) {
        MutableStateFlow mutableStateFlow0;
        Object object0;
        do {
            mutableStateFlow0 = this.state;
            object0 = mutableStateFlow0.getValue();
        }
        while(!mutableStateFlow0.compareAndSet(object0, PlaylistState.copyWithDefaults(((PlaylistState)object0), null, null, null, null, null, null, null, false, z, false, 767, null)));
    }

    public final void setCallback(PlayerCommand.LoadContent playerCommand$LoadContent0) {
        playerCommand$LoadContent0.getClass();
        this.callback = playerCommand$LoadContent0;
    }

    /**
     * An id found neither in the content nor as the featured id leaves the state unchanged. If the
     * id equals the featured id, that branch wins even when the id is also in the list.
     */
    public final void selectItem(String s) {
        MutableStateFlow mutableStateFlow0;
        Object object1;
        List list0 = ((PlaylistState)this.state.getValue()).getPlaylistContent();
        String s1 = ((PlaylistState)this.state.getValue()).getFeaturedVideoId();
        if(CollectionsKt.indexOf(list0, s) != -1 || ObjectEquality.areEqual(s, s1)) {
            Triple triple0;
            if(ObjectEquality.areEqual(s, s1)) {
                // The featured item has no predecessor; its successor is the first list item.
                triple0 = new Triple(s, null, CollectionsKt.firstOrNull(list0));
            }
            else {
                int v = CollectionsKt.indexOf(list0, s);
                // getOrNull turns edge positions into null. With [a, b, c], selecting "a" gives
                // predecessor null and successor "b".
                triple0 = new Triple(CollectionsKt.getOrNull(list0, v), CollectionsKt.getOrNull(list0, v - 1), CollectionsKt.getOrNull(list0, v + 1));
            }
            String s2 = (String)triple0.component1();
            String s3 = (String)triple0.component2();
            String s4 = (String)triple0.component3();
            do {
                mutableStateFlow0 = this.state;
                object1 = mutableStateFlow0.getValue();
            }
            while(!mutableStateFlow0.compareAndSet(object1, PlaylistState.copyWithDefaults(((PlaylistState)object1), null, null, s2, s4, s3, null, null, false, false, false, 995, null)));
        }
    }

    /**
     * list0, s and s1 must be non-null or NullPointerException is thrown; s2 may be null.
     */
    public final void setItems(List list0, String s, String s1, String s2) {
        String s3;
        String s4;
        MutableStateFlow mutableStateFlow0;
        Object object0;
        PlaylistState playlistState1;
        list0.getClass();
        s.getClass();
        s1.getClass();
        do {
            mutableStateFlow0 = this.state;
            object0 = mutableStateFlow0.getValue();
            PlaylistState playlistState0 = (PlaylistState)object0;
            // An empty s1 keeps the current media id of the snapshot being replaced. This is
            // computed inside the loop, so a retry re-reads it.
            if(s1.length() == 0) {
                s4 = playlistState0.getCurrentMediaId();
            }
            else {
                s4 = s1;
            }
            // When s equals s1, the next id is the list's first item. Otherwise it comes from
            // ListSearch.findNext with a predicate matching items equal to the resolved current
            // id.
            if(ObjectEquality.areEqual(s, s1)) {
                s3 = (String)CollectionsKt.firstOrNull(list0);
            }
            else {
                String s5 = s4;
                s3 = (String)ListSearch.findNext(list0, item -> isSameItemPredicate(s5, (String)item));
            }
            // An empty s keeps the existing featured id; otherwise s becomes the featured id.
            playlistState1 = PlaylistState.copyWithDefaults(playlistState0, list0, (s.length() == 0 ? playlistState0.getFeaturedVideoId() : s), s4, s3, null, s2, null, true, false, false, 592, null);
        }
        while(!mutableStateFlow0.compareAndSet(object0, playlistState1));
    }

    /**
     * Throws NullPointerException on either null argument. Returns true only for an initialized
     * state where s is in the content or is the featured id, and s1 is non-empty.
     */
    public final boolean canNavigate(String s, String s1) {
        s.getClass();
        s1.getClass();
        PlaylistState playlistState0 = (PlaylistState)this.state.getValue();
        return playlistState0.getInitialized() && (playlistState0.getPlaylistContent().contains(s) || ObjectEquality.areEqual(playlistState0.getFeaturedVideoId(), s)) && s1.length() > 0;
    }

    /**
     * Does nothing, and skips the function, when there is no next id. With [a, b, c], current b
     * and next c, the state becomes current c, previous b, next nextOf("c") = null, and direction
     * FORWARD.
     */
    public final void navigateForward(Function1 function10) {
        MutableStateFlow mutableStateFlow0;
        Object object0;
        function10.getClass();
        String s = ((PlaylistState)this.state.getValue()).getNextMediaId();
        if(s == null) {
            return;
        }
        String s1 = ((PlaylistState)this.state.getValue()).getCurrentMediaId();
        // Read before the loop, so a retried compareAndSet reuses these ids instead of recomputing
        // them.
        String s2 = this.nextOf(s);
        do {
            mutableStateFlow0 = this.state;
            object0 = mutableStateFlow0.getValue();
        }
        while(!mutableStateFlow0.compareAndSet(object0, PlaylistState.copyWithDefaults(((PlaylistState)object0), null, null, s, s2, s1, null, PlaylistDirection.FORWARD, false, false, false, 931, null)));
        function10.invoke(this.state.getValue());
    }

    /**
     * Mirror of navigateForward. The previous id becomes current, the old current becomes next,
     * and the new previous comes from previousOf, so stepping back onto the first item yields the
     * featured id.
     */
    public final void navigateBackward(Function1 function10) {
        MutableStateFlow mutableStateFlow0;
        Object object0;
        function10.getClass();
        String s = ((PlaylistState)this.state.getValue()).getPreviousMediaId();
        if(s == null) {
            return;
        }
        String s1 = ((PlaylistState)this.state.getValue()).getCurrentMediaId();
        String s2 = this.previousOf(s);
        do {
            mutableStateFlow0 = this.state;
            object0 = mutableStateFlow0.getValue();
        }
        while(!mutableStateFlow0.compareAndSet(object0, PlaylistState.copyWithDefaults(((PlaylistState)object0), null, null, s, s1, s2, null, PlaylistDirection.BACKWARD, false, false, false, 931, null)));
        function10.invoke(this.state.getValue());
    }

    /**
     * When bit 1 of v is set, no state was supplied and the current flow value is pushed.
     */
    public static void pushHistory$default(HistoryNavigator historyNavigator0, PlaylistState playlistState0, int v, Object object0) {
        if((v & 1) != 0) {
            playlistState0 = (PlaylistState)historyNavigator0.state.getValue();
        }
        historyNavigator0.pushHistory(playlistState0);
    }

    /**
     * Returns without calling the function when the content is empty or no item is current.
     * Otherwise it recomputes the next and previous ids for the current item.
     */
    public final void refreshNeighbors(Function1 function10) {
        MutableStateFlow mutableStateFlow0;
        Object object0;
        function10.getClass();
        String s = ((PlaylistState)this.state.getValue()).getCurrentMediaId();
        if(((Collection)((PlaylistState)this.state.getValue()).getPlaylistContent()).isEmpty() || s == null) {
            return;
        }
        do {
            mutableStateFlow0 = this.state;
            object0 = mutableStateFlow0.getValue();
        }
        while(!mutableStateFlow0.compareAndSet(object0, PlaylistState.copyWithDefaults(((PlaylistState)object0), null, null, null, this.nextOf(s), this.previousOf(s), null, null, false, false, false, 999, null)));
        function10.invoke(this.state.getValue());
    }

    /**
     * When bit 2 of v is set, an empty string replaces s1 before delegating.
     */
    public static boolean canNavigate$default(HistoryNavigator historyNavigator0, String s, String s1, int v, Object object0) {
        if((v & 2) != 0) {
            s1 = "";
        }
        return historyNavigator0.canNavigate(s, s1);
    }

    /**
     * When bit 1 of v is set, z defaults to false.
     */
    public static boolean canAutoAdvance$default(HistoryNavigator historyNavigator0, boolean z, int v, Object object0) {
        if((v & 1) != 0) {
            z = false;
        }
        return historyNavigator0.canAutoAdvance(z);
    }
}
