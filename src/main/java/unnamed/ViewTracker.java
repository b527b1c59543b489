/*
 * Sorts active ad sessions into shown and failed by checking each ad view's attachment, window
 * focus and parent chain. refresh fills the maps and sets. The take and get methods then read or
 * remove what it recorded, and reset clears everything. Window focus is tracked per view in a weak
 * map. A view whose focus loss was recorded through recordFocusLoss is then skipped, neither shown
 * nor failed.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class ViewTracker {
    /**
     * Maps an ad view to its session ID; filled for shown sessions and emptied entry by entry
     * through takeTag.
     */
    public final HashMap viewTags = new HashMap();
    /**
     * Maps an obstruction view to an accumulator of the IDs of shown sessions that list it.
     */
    public final HashMap viewTrackers = new HashMap();
    public final HashMap tagToView = new HashMap();
    /**
     * Holds every view on a passing ad's chain up to its root; getVisibilityState returns 1 for
     * these views.
     */
    public final HashSet hiddenViews = new HashSet();
    public final HashSet shownTags = new HashSet();
    public final HashSet failedTags = new HashSet();
    public final HashMap tagToReason = new HashMap();
    public boolean windowInactive = false;
    /**
     * Weak keys let views that are no longer referenced be collected; a TRUE value means focus
     * loss was recorded.
     */
    public final Map windowFocusByView = new WeakHashMap();

    public final View getViewForTag(String str) {
        return (View) this.tagToView.get(str);
    }

    public final StringAccumulator takeTracker(View view) {
        StringAccumulator stringAccumulator = (StringAccumulator) this.viewTrackers.get(view);
        if (stringAccumulator != null) {
            this.viewTrackers.remove(view);
        }
        return stringAccumulator;
    }

    public final String getReason(String str) {
        return (String) this.tagToReason.get(str);
    }

    public final String takeTag(View view) {
        // Returns null at once when nothing is recorded.
        if (this.viewTags.size() == 0) {
            return null;
        }
        String str = (String) this.viewTags.get(view);
        if (str != null) {
            this.viewTags.remove(view);
        }
        return str;
    }

    public final HashSet getFailedTags() {
        return this.failedTags;
    }

    public final HashSet getShownTags() {
        return this.shownTags;
    }

    public final void reset() {
        this.viewTags.clear();
        this.viewTrackers.clear();
        this.tagToView.clear();
        this.hiddenViews.clear();
        this.shownTags.clear();
        this.failedTags.clear();
        this.tagToReason.clear();
        this.windowInactive = false;
    }

    public final void markWindowInactive() {
        this.windowInactive = true;
    }

    /**
     * Only adds to the stored results, so results build up across calls until reset.
     */
    public final void refresh() {
        ActiveSessionRegistry registry = ActiveSessionRegistry.getInstance();
        if (registry != null) {
            for (FriendlyAdSession friendlyAdSession : (Collection<FriendlyAdSession>) registry.getSessions()) {
                View adView = friendlyAdSession.getAdView();
                // Inactive sessions are skipped entirely.
                if (friendlyAdSession.isActive()) {
                    String sessionId = friendlyAdSession.getSessionId();
                    if (adView != null) {
                        String reason;
                        if (!adView.isAttachedToWindow()) {
                            reason = "notAttached";
                        } else {
                            Boolean focusLost;
                            // Having focus clears any recorded loss. The first time a view is seen
                            // without focus, FALSE is stored, so only a later recordFocusLoss
                            // marks it as lost.
                            if (adView.hasWindowFocus()) {
                                this.windowFocusByView.remove(adView);
                                focusLost = Boolean.FALSE;
                            } else if (this.windowFocusByView.containsKey(adView)) {
                                focusLost = (Boolean) this.windowFocusByView.get(adView);
                            } else {
                                focusLost = Boolean.FALSE;
                                this.windowFocusByView.put(adView, focusLost);
                            }
                            if (focusLost) {
                                reason = "noWindowFocus";
                            } else {
                                reason = null;
                                HashSet hashSet = new HashSet();
                                View view = adView;
                                // Walks up from the ad view through View parents and stops at the
                                // first hidden reason. The collected views are kept only if the
                                // whole chain passes; if a parent is hidden, none are added.
                                while (view != null) {
                                    reason = ViewVisibility.getHiddenReason(view);
                                    if (reason != null) {
                                        break;
                                    }
                                    hashSet.add(view);
                                    ViewParent parent = view.getParent();
                                    view = parent instanceof View ? (View) parent : null;
                                }
                                if (reason == null) {
                                    this.hiddenViews.addAll(hashSet);
                                }
                            }
                        }
                        if (reason == null) {
                            this.shownTags.add(sessionId);
                            this.viewTags.put(adView, sessionId);
                            for (FriendlyObstruction obstruction : (List<FriendlyObstruction>) friendlyAdSession.getObstructions()) {
                                View view2 = (View) obstruction.getViewReference().get();
                                if (view2 != null) {
                                    StringAccumulator stringAccumulator = (StringAccumulator) this.viewTrackers.get(view2);
                                    if (stringAccumulator != null) {
                                        stringAccumulator.addEntry(friendlyAdSession.getSessionId());
                                    } else {
                                        this.viewTrackers.put(view2, new StringAccumulator(obstruction, friendlyAdSession.getSessionId()));
                                    }
                                }
                            }
                        } else if (reason != "noWindowFocus") {
                            this.failedTags.add(sessionId);
                            this.tagToView.put(sessionId, adView);
                            this.tagToReason.put(sessionId, reason);
                        }
                    } else {
                        // A session without an ad view fails with an empty reason and no view
                        // entry.
                        this.failedTags.add(sessionId);
                        this.tagToReason.put(sessionId, "");
                    }
                }
            }
        }
    }

    /**
     * Returns false when a view already seen by refresh is now marked as having lost focus.
     * Returns true when refresh never saw the view; nothing is stored in that case.
     */
    public final boolean recordFocusLoss(View view) {
        if (this.windowFocusByView.containsKey(view)) {
            this.windowFocusByView.put(view, Boolean.TRUE);
            return false;
        }
        return true;
    }

    public final int getVisibilityState(View view) {
        if (this.hiddenViews.contains(view)) {
            return 1;
        }
        // Views outside hiddenViews get 2 after markWindowInactive and 3 otherwise.
        return this.windowInactive ? 2 : 3;
    }
}
