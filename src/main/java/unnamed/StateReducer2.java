/*
 * Turns feed events into new ComponentFeedState values. The typed reduce method picks one handler
 * per event type, then hands the result to the store builder before returning it. Most handlers
 * act only on a Loaded status: the rest either reset to Idle with Origin.FEED or return the state
 * as it was, depending on the handler. Lead trees (groups, clusters, flows, carousels, slot
 * containers, stacks, variants) are walked recursively. applyMutation edits a lead by target id,
 * updateLead applies field updates matched by content reference, and childReferences with
 * referencesOf flattens the references used for that matching. State objects change only through
 * their copy methods, so every handler returns a fresh value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.sequences.Sequence;

/**
 * A Reducer over ComponentFeedState and FeedEvent. The untyped reduce override only casts and
 * delegates, so all logic goes through the typed reduce.
 */
public final class StateReducer2 implements Reducer {
    /**
     * Receives each state that the typed reduce produces, once per dispatched event, including
     * events that leave the state unchanged.
     */
    public final ComponentFeedContext.Builder store;

    public StateReducer2(ComponentFeedContext.Builder store) {
        this.store = store;
    }

    /**
     * Identity key for a lead, taken from its detail. mergeDistinct, distinctById, findSelection
     * and applyMutation all compare leads by this id.
     */
    public static String idOf(FeedLead lead) {
        return lead.getDetail().getId();
    }

    /**
     * Returns the content references for a lead and everything nested in it, recursing through
     * referencesOf. A Group contributes only its cards' references. A ClusterContainer or
     * FlowComponent2 contributes its own reference first, then its items'. A Variant contributes
     * only its components' data leads. Any other lead yields just its own reference. For example,
     * a Group holding a cluster C with items x and y yields C, x, y in that order.
     */
    public static Sequence childReferences(StateReducer2 reducer, FeedLead lead) {
        AdaptiveCardModel detail = lead.getDetail();
        if (detail instanceof AdaptiveCardModel.GroupItem.Group) {
            return reducer.referencesOf(((AdaptiveCardModel.GroupItem.Group) detail).getCards());
        }
        if (detail instanceof AdaptiveCardModel.Element2.ClusterContainer) {
            return Sequences.plus(SequenceBuilders.sequenceOf(Leads.findContentType(lead)),
                    reducer.referencesOf(((AdaptiveCardModel.Element2.ClusterContainer) detail).getItems()));
        }
        if (detail instanceof AdaptiveCardModel.Element2.FlowComponent2) {
            return Sequences.plus(SequenceBuilders.sequenceOf(Leads.findContentType(lead)),
                    reducer.referencesOf(((AdaptiveCardModel.Element2.FlowComponent2) detail).getItems()));
        }
        if (detail instanceof AdaptiveCardModel.Element2.Variant) {
            // Variant components wrap their leads, so each component's data is copied into a plain
            // list before recursing with the same referencesOf walk.
            Iterable components = (Iterable) ((AdaptiveCardModel.Element2.Variant) detail).getComponents();
            ArrayList list = new ArrayList<>(IterableSizes.sizeOrDefault(components, 10));
            for (AdaptiveCardModel.Element2.Variant.Component component
                    : (Iterable<AdaptiveCardModel.Element2.Variant.Component>) components) {
                list.add(component.getData());
            }
            return reducer.referencesOf(list);
        }
        return SequenceBuilders.sequenceOf(Leads.findContentType(lead));
    }

    /**
     * Applies one ComponentUpdateResult to a Loaded status and returns the new Loaded value. A
     * FeedUpdate only sets visibility to Visibility.Specified for its data source. Any other
     * update touches the list only when media is MediaTrack2.Loaded; otherwise loaded comes back
     * untouched. Visible items are mutated and then re-resolved into items. The tracked keys are
     * recomputed from the pre-update media, so a removed lead can still be found there.
     */
    public static ComponentFeedState.Status.Loaded applyComponentUpdate(FeedEvent.ComponentUpdateResult event,
            StateReducer2 reducer, ComponentFeedState state, ComponentFeedState.Status.Loaded loaded) {
        if (event.getUpdate() instanceof ComponentUpdate.FeedUpdate) {
            return ComponentFeedState.Status.Loaded.copy$default(loaded, null, null, null, null, 0L, null, null, null,
                    null, new Visibility.Specified(((ComponentUpdate.FeedUpdate) event.getUpdate()).getDataSource()),
                    null, null, null, null, 15871, null);
        }
        ComponentFeedState.Status.Loaded result = loaded;
        if (loaded.getMedia() instanceof MediaTrack2.Loaded) {
            MediaTrack2.Loaded media = (MediaTrack2.Loaded) loaded.getMedia();
            // A BatchUpdate is unpacked into its updates; any other update becomes a one-element
            // list, so both shapes share the loop below. For example, Batch[Remove(a), Replace(b)]
            // runs two passes.
            List updates = event.getUpdate() instanceof ComponentUpdate.BatchUpdate
                    ? ((ComponentUpdate.BatchUpdate) event.getUpdate()).getUpdates()
                    : SingletonLists.listOf(event.getUpdate());
            List resolvedItems = null;
            List visibleItems;
            try {
                Iterable iterable = (Iterable) updates;
                visibleItems = media.getVisibleItems();
                for (ComponentUpdate update : (Iterable<ComponentUpdate>) iterable) {
                    // Each pass works on the previous pass's output, so later updates see earlier
                    // ones. A Replace of an id that an earlier Remove deleted matches nothing,
                    // returns null, and is skipped.
                    List updated = reducer.applyMutation(visibleItems, update);
                    if (updated == null) {
                        continue;
                    }
                    visibleItems = updated;
                }
            } catch (IllegalArgumentException e) {
                visibleItems = null;
            }
            if (visibleItems != null) {
                // The resolved items are rebuilt from the mutated visible items, using the media's
                // filter values combined with the action bar's context values. appendPage and
                // applyFilters build the same combination.
                resolvedItems = TrackResolver.resolve(visibleItems,
                        Maps.plus(media.getFilterValues(), state.getState().getContextValues()));
            }
            if (visibleItems != null) {
                // Both lists are replaced together, and the tracked keys lose the removed lead's
                // key when the update is a single Remove. resolvedItems is set whenever
                // visibleItems is non-null, so the fallback to the old items applies only if
                // resolve itself returns null.
                result = ComponentFeedState.Status.Loaded.copy$default(loaded, null, null,
                        MediaTrack2.Loaded.copy$default((MediaTrack2.Loaded) loaded.getMedia(), visibleItems,
                                resolvedItems == null ? media.getItems() : resolvedItems, 0, null, null, 28, null),
                        null, 0L, null, null, null, null, null, reducer.untrackRemoved(event, loaded, media), null,
                        null, null, 15355, null);
            }
            return result;
        }
        return loaded;
    }

    /**
     * Handles LeadSelected. A non-Loaded status becomes Idle(FEED). A Loaded status with loaded
     * media gets a selection looked up in the resolved items, not the visible ones. For example,
     * leadId "b" over items [a, b] gives Selected(b); a missing or null id gives Selection.None.
     * Loaded with other media is kept as is.
     */
    public final ComponentFeedState reduceSelectLead(ComponentFeedState state, FeedEvent.LeadSelected event) {
        ComponentFeedState.Status status = state.getStatus();
        Origin origin = Origin.FEED;
        ComponentFeedState.Status newStatus;
        if (!(status instanceof ComponentFeedState.Status.Loaded)) {
            newStatus = new ComponentFeedState.Status.Idle(origin);
        } else {
            ComponentFeedState.Status.Loaded loaded = (ComponentFeedState.Status.Loaded) status;
            newStatus = loaded.getMedia() instanceof MediaTrack2.Loaded
                    ? ComponentFeedState.Status.Loaded.copy$default(loaded, null, null, null,
                            findSelection(((MediaTrack2.Loaded) loaded.getMedia()).getItems(), event.getLeadId()), 0L,
                            null, null, null, null, null, null, null, null, null, 16375, null)
                    : loaded;
        }
        // Only the status is replaced here. The action bar state is carried over.
        return ComponentFeedState.copy$default(state, null, newStatus, 1, null);
    }

    /**
     * Reverses highlight. It puts SearchState.Empty where highlight puts SearchState.Active, and
     * turns a non-Loaded status into Idle(FEED).
     */
    public final ComponentFeedState clearHighlight(ComponentFeedState state) {
        ComponentFeedState.Status status = state.getStatus();
        Origin origin = Origin.FEED;
        return ComponentFeedState.copy$default(state, null,
                !(status instanceof ComponentFeedState.Status.Loaded) ? new ComponentFeedState.Status.Idle(origin)
                        : ComponentFeedState.Status.Loaded.copy$default((ComponentFeedState.Status.Loaded) status,
                                null, null, null, null, 0L, null, null, SearchState.Empty.INSTANCE, null, null, null,
                                null, null, null, 16255, null),
                1, null);
    }

    /**
     * Dispatched for MenuClosed, MenuCancelled, MenuOptionSelected and MenuTappedOutside. It hides
     * whichever menu is shown by setting MenuType.Hidden.
     */
    public final ComponentFeedState reduceClearHighlight(ComponentFeedState state) {
        return setSectionType(state, MenuType.Hidden);
    }

    /**
     * Handles OverflowDismissed by delegating to reduceClear, which hides the overflow menu.
     */
    public final ComponentFeedState hide(ComponentFeedState state) {
        return reduceClear(state);
    }

    /**
     * Stores the refresh info on a Loaded status. A null value, sent for RefreshStateCleared,
     * removes it. Unlike most handlers, a non-Loaded state is returned untouched rather than reset
     * to Idle.
     */
    public final ComponentFeedState reduceRefresh(ComponentFeedState state, RefreshInfo refreshInfo) {
        ComponentFeedState.Status status = state.getStatus();
        return status instanceof ComponentFeedState.Status.Loaded
                ? ComponentFeedState.copy$default(state, null,
                        ComponentFeedState.Status.Loaded.copy$default((ComponentFeedState.Status.Loaded) status, null,
                                null, null, null, 0L, null, null, null, null, null, null, null, null, refreshInfo, 8191,
                                null),
                        1, null)
                : state;
    }

    /**
     * Handles LayoutSectionError. The status always becomes Idle with Origin.SECTION. The section
     * id is filled in only when it is currently empty and the error content is Identifiable; for
     * example, an empty id and content id "x" give a section with id "x". An existing id is never
     * overwritten.
     */
    public final ComponentFeedState reduceSection(FeedEvent.LayoutSectionError event, ComponentFeedState state) {
        return state.copy(state.getState().getSection().getId().length() == 0
                && event.getLayoutSectionContent() instanceof Identifiable
                        ? ActionBarState.copy$default(state.getState(),
                                Section.copy$default(state.getState().getSection(),
                                        ((Identifiable) event.getLayoutSectionContent()).getId(), null, null, null,
                                        null, null, null, 126, null),
                                null, null, null, null, null, false, null, 254, null)
                        : state.getState(),
                new ComponentFeedState.Status.Idle(Origin.SECTION));
    }

    /**
     * Handles LoadingPlaceholder. On the first page the status is wrapped in Restored so
     * applyContext can later recover it, and the action bar is left alone. On later pages a Loaded
     * status with a UrlSource is kept, and the source becomes LoadedUrl with the same url. Any
     * other later-page case resets to Idle(FEED) with the action bar unchanged.
     */
    public final ComponentFeedState reduceExpandCollapse(FeedEvent.LoadingPlaceholder event,
            ComponentFeedState state) {
        ContentSource contentSource = state.getState().getContentSource();
        boolean isUrlSource = contentSource instanceof ContentSource.UrlSource;
        ComponentFeedState.Status noStatus = null;
        ContentSource.UrlSource urlSource;
        if (isUrlSource) {
            urlSource = (ContentSource.UrlSource) contentSource;
        } else {
            urlSource = null;
        }
        // keepsStatus is true only for a non-first page, a Loaded status and a UrlSource source.
        // The urlSource.getUrl call below relies on this check for its non-null guarantee.
        boolean keepsStatus = !event.getFirstPage() && state.getStatus() instanceof ComponentFeedState.Status.Loaded
                && urlSource != null;
        ActionBarState actionBarState = keepsStatus
                ? ActionBarState.copy$default(state.getState(), null,
                        new ContentSource.LoadedUrl(urlSource.getUrl()), null, null, null, null, false, null, 253,
                        null)
                : state.getState();
        ComponentFeedState.Status status;
        if (event.getFirstPage()) {
            ComponentFeedState.Status current = state.getStatus();
            // A status that is already Restored is not nested. The new Restored gets null as its
            // previous value, so at most one level of previous status is ever kept.
            ComponentFeedState.Status previous = !(current instanceof ComponentFeedState.Status.Restored) ? current
                    : noStatus;
            status = new ComponentFeedState.Status.Restored(previous);
        } else {
            status = keepsStatus ? state.getStatus() : new ComponentFeedState.Status.Idle(Origin.FEED);
        }
        return state.copy(actionBarState, status);
    }

    /**
     * Handles DismissAll. It hides both the overflow menu and the section menu in one copy, where
     * reduceClear and setSectionType each hide only one of them.
     */
    public final ComponentFeedState reduceHidden(ComponentFeedState state) {
        ComponentFeedState.Status status = state.getStatus();
        Origin origin = Origin.FEED;
        return ComponentFeedState.copy$default(state, null,
                !(status instanceof ComponentFeedState.Status.Loaded) ? new ComponentFeedState.Status.Idle(origin)
                        : ComponentFeedState.Status.Loaded.copy$default((ComponentFeedState.Status.Loaded) status,
                                null, null, null, null, 0L, null, OverflowState.Hidden.INSTANCE, null, MenuType.Hidden,
                                null, null, null, null, null, 16063, null),
                1, null);
    }

    /**
     * Records the screen state from the Screen events (REQUESTED, DISMISSED, ON_SCREEN) on a
     * Loaded status. Any other status is returned as is, not reset.
     */
    public final ComponentFeedState setImpression(ComponentFeedState state, ScreenState screenState) {
        ComponentFeedState.Status status = state.getStatus();
        return status instanceof ComponentFeedState.Status.Loaded
                ? ComponentFeedState.copy$default(state, null,
                        ComponentFeedState.Status.Loaded.copy$default((ComponentFeedState.Status.Loaded) status, null,
                                null, null, null, 0L, null, null, null, null, null, null, null, screenState, null,
                                12287, null),
                        1, null)
                : state;
    }

    /**
     * Handles PersonalizationUpdate. The content source is rebuilt from its current url, so a
     * source of any kind becomes UrlSource of that url, or End when the url is null. A Loaded
     * status records the failure in the same field that reduceEvent fills with download and load
     * progress.
     */
    public final ComponentFeedState setStatus(FeedEvent.PersonalizationUpdate event, ComponentFeedState state) {
        ActionBarState actionBarState = ActionBarState.copy$default(state.getState(), null,
                toContentSource(state.getState().getContentSource().getUrl()), null, null, null, null, false, null,
                253, null);
        ComponentFeedState.Status status = state.getStatus();
        Origin origin = Origin.FEED;
        ComponentFeedState.Status newStatus;
        if (!(status instanceof ComponentFeedState.Status.Loaded)) {
            newStatus = new ComponentFeedState.Status.Idle(origin);
        } else {
            ComponentFeedState.Status.Loaded loaded = (ComponentFeedState.Status.Loaded) status;
            PersonalizationState.PersonalizationFailure failure;
            // Only the Generic and Offline singletons are expected. Any other instance is treated
            // as impossible and handed to Unreachable.fail.
            if (Checks.areEqual(event, FeedEvent.PersonalizationUpdate.Generic.INSTANCE)) {
                failure = PersonalizationState.PersonalizationFailure.Generic.INSTANCE;
            } else {
                if (!Checks.areEqual(event, FeedEvent.PersonalizationUpdate.Offline.INSTANCE)) {
                    Unreachable.fail();
                    return null;
                }
                failure = PersonalizationState.PersonalizationFailure.Offline.INSTANCE;
            }
            newStatus = ComponentFeedState.Status.Loaded.copy$default(loaded, null, null, null, null, 0L, failure,
                    null, null, null, null, null, null, null, null, 16351, null);
        }
        return state.copy(actionBarState, newStatus);
    }

    /**
     * Handles ContentLoad on a Loaded status with loaded media. A finished or non-loading Download
     * action takes its state from the matching lead's stored DownloadState. Every other
     * combination maps the event's load state through reduceCached. A non-Loaded status becomes
     * Idle(FEED), and Loaded with other media is kept.
     */
    public final ComponentFeedState reduceEvent(FeedEvent.ContentLoad event, ComponentFeedState state) {
        ComponentFeedState.Status status = state.getStatus();
        Origin origin = Origin.FEED;
        ComponentFeedState.Status newStatus;
        if (!(status instanceof ComponentFeedState.Status.Loaded)) {
            newStatus = new ComponentFeedState.Status.Idle(origin);
        } else {
            ComponentFeedState.Status.Loaded loaded = (ComponentFeedState.Status.Loaded) status;
            if (loaded.getMedia() instanceof MediaTrack2.Loaded) {
                MediaTrack2.Loaded media = (MediaTrack2.Loaded) loaded.getMedia();
                if (event.getContentAction() instanceof ContentAction2.Download
                        && !(event.getLoadState() instanceof LoadState.Loading)) {
                    // Linear search over the resolved items for the first lead whose content type
                    // equals the download's content reference. The result is null when none
                    // matches.
                    Iterator iterator = ((Iterable) media.getItems()).iterator();
                    Object candidate;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (!Checks.areEqual(Leads.findContentType((FeedLead) candidate),
                            ((ContentAction2.Download) event.getContentAction()).getContentReference()));
                    FeedLead lead = (FeedLead) candidate;
                    DownloadState downloadState;
                    if (lead != null) {
                        // The lead's DownloadState entry is read and unwrapped. A missing lead
                        // leaves downloadState null.
                        downloadState = (DownloadState) Leads.unwrapValue(
                                Leads.findEntry(lead, DownloadStateKey.INSTANCE));
                    } else {
                        downloadState = null;
                    }
                    // With no download state, null is written into the field instead of keeping
                    // the old value. Otherwise reduceCacheState maps the state and falls back to
                    // the current value for unmapped states.
                    newStatus = ComponentFeedState.Status.Loaded.copy$default(loaded, null, null, null, null, 0L,
                            downloadState != null
                                    ? reduceCacheState(downloadState, event.getContentAction(),
                                            loaded.getPersonalization(), event.getLead())
                                    : null,
                            null, null, null, null, null, null, null, null, 16351, null);
                } else {
                    // Prefers the top-level item whose id matches the event lead's content id, so
                    // Completed carries the lead as it sits in the list. It falls back to the
                    // event's own lead when nothing matches.
                    FeedLead rootLead = TrackResolver.findById(media.getItems(),
                            Leads.findContentId(event.getLead()));
                    FeedLead lead = rootLead == null ? event.getLead() : rootLead;
                    newStatus = ComponentFeedState.Status.Loaded.copy$default(loaded, null, null, null, null, 0L,
                            reduceCached(event.getLoadState(), event.getContentAction(), lead), null, null, null, null,
                            null, null, null, null, 16351, null);
                }
            } else {
                newStatus = loaded;
            }
        }
        return ComponentFeedState.copy$default(state, null, newStatus, 1, null);
    }

    /**
     * Handles DetailsUpdated. It changes the state only when some visible lead, at any nesting
     * depth, has a reference matching an update key; otherwise the same state object is returned.
     * Both lists are rewritten through updateMedia. An active highlight is cleared when its lead's
     * matching update key is a Download action. For example, highlighting lead L while L receives
     * a Download update yields SearchState.Empty.
     */
    public final ComponentFeedState reduceDetailUpdates(FeedEvent.DetailsUpdated event, ComponentFeedState state) {
        if (state.getStatus() instanceof ComponentFeedState.Status.Loaded
                && ((ComponentFeedState.Status.Loaded) state.getStatus()).getMedia() instanceof MediaTrack2.Loaded
                && containsAnyTarget(
                        (MediaTrack2.Loaded) ((ComponentFeedState.Status.Loaded) state.getStatus()).getMedia(),
                        event.getUpdates().keySet())) {
            MediaTrack2 media = updateMedia((ComponentFeedState.Status.Loaded) state.getStatus(), event.getUpdates());
            SearchState searchState = ((ComponentFeedState.Status.Loaded) state.getStatus()).getSearchState();
            return ComponentFeedState.copy$default(state, null,
                    ComponentFeedState.Status.Loaded.copy$default((ComponentFeedState.Status.Loaded) state.getStatus(),
                            null, null, media, null, 0L, null, null,
                            searchState instanceof SearchState.Active
                                    && findAction(((SearchState.Active) searchState).getLead(),
                                            event.getUpdates()) instanceof ContentAction2.Download
                                                    ? SearchState.Empty.INSTANCE : searchState,
                            null, null, null, null, null, null, 16251, null),
                    1, null);
        }
        return state;
    }

    /**
     * Opens the display-option menu through setSectionType.
     */
    public final ComponentFeedState showDisplayOptionMenu(ComponentFeedState state) {
        return setSectionType(state, MenuType.DisplayOption);
    }

    /**
     * Highlights the event's lead with SearchState.Active and, in the same copy, hides any open
     * overflow menu. A non-Loaded status becomes Idle(FEED).
     */
    public final ComponentFeedState highlight(FeedEvent.HighlightRequested event, ComponentFeedState state) {
        ComponentFeedState.Status status = state.getStatus();
        Origin origin = Origin.FEED;
        return ComponentFeedState.copy$default(state, null,
                !(status instanceof ComponentFeedState.Status.Loaded) ? new ComponentFeedState.Status.Idle(origin)
                        : ComponentFeedState.Status.Loaded.copy$default((ComponentFeedState.Status.Loaded) status,
                                null, null, null, null, 0L, null, OverflowState.Hidden.INSTANCE,
                                new SearchState.Active(event.getLead()), null, null, null, null, null, null, 16191,
                                null),
                1, null);
    }

    /**
     * Opens the filter menu through setSectionType.
     */
    public final ComponentFeedState showFilterMenu(ComponentFeedState state) {
        return setSectionType(state, MenuType.Filter);
    }

    /**
     * Opens the overflow menu for the lead, identified by its detail id. OverflowState.Shown has
     * no position; showOverflowAt adds one.
     */
    public final ComponentFeedState showOverflow(FeedEvent.OverflowOpened event, ComponentFeedState state) {
        ComponentFeedState.Status status = state.getStatus();
        Origin origin = Origin.FEED;
        return ComponentFeedState.copy$default(state, null,
                !(status instanceof ComponentFeedState.Status.Loaded) ? new ComponentFeedState.Status.Idle(origin)
                        : ComponentFeedState.Status.Loaded.copy$default((ComponentFeedState.Status.Loaded) status,
                                null, null, null, null, 0L, null,
                                new OverflowState.Shown(event.getLead().getDetail().getId()), null, null, null, null,
                                null, null, null, 16319, null),
                1, null);
    }

    /**
     * Like showOverflow, but it records a position as well. A Loaded status whose lead has no
     * content type returns the whole state untouched and opens nothing.
     */
    public final ComponentFeedState showOverflowAt(FeedEvent.OverflowOpenedAt event, ComponentFeedState state) {
        ComponentFeedState.Status status = state.getStatus();
        Origin origin = Origin.FEED;
        ComponentFeedState.Status newStatus;
        if (!(status instanceof ComponentFeedState.Status.Loaded)) {
            newStatus = new ComponentFeedState.Status.Idle(origin);
        } else {
            ComponentFeedState.Status.Loaded loaded = (ComponentFeedState.Status.Loaded) status;
            if (Leads.findContentType(event.getLead()) == null) {
                return state;
            }
            newStatus = ComponentFeedState.Status.Loaded.copy$default(loaded, null, null, null, null, 0L, null,
                    new OverflowState.ShownAt(event.getLead().getDetail().getId(), event.getPosition()), null, null,
                    null, null, null, null, null, 16319, null);
        }
        return ComponentFeedState.copy$default(state, null, newStatus, 1, null);
    }

    /**
     * Opens the sort menu through setSectionType.
     */
    public final ComponentFeedState showSortMenu(ComponentFeedState state) {
        return setSectionType(state, MenuType.Sort);
    }

    /**
     * Opens the view menu through setSectionType.
     */
    public final ComponentFeedState showViewMenu(ComponentFeedState state) {
        return setSectionType(state, MenuType.View);
    }

    /**
     * Adds the event's tracking key to the Loaded status's tracked keys. untrackRemoved is the
     * only place that takes keys out again.
     */
    public final ComponentFeedState addTrackedKey(FeedEvent.TrackedKeyAdded event, ComponentFeedState state) {
        ComponentFeedState.Status status = state.getStatus();
        Origin origin = Origin.FEED;
        ComponentFeedState.Status newStatus;
        if (!(status instanceof ComponentFeedState.Status.Loaded)) {
            newStatus = new ComponentFeedState.Status.Idle(origin);
        } else {
            ComponentFeedState.Status.Loaded loaded = (ComponentFeedState.Status.Loaded) status;
            newStatus = ComponentFeedState.Status.Loaded.copy$default(loaded, null, null, null, null, 0L, null, null,
                    null, null, null, SetOps.plus(loaded.getTrackedKeys(), event.getTrackingKey()), null, null, null,
                    15359, null);
        }
        return ComponentFeedState.copy$default(state, null, newStatus, 1, null);
    }

    /**
     * Hides the overflow menu, leaving search state and menu type as they are. A non-Loaded status
     * becomes Idle(FEED).
     */
    public final ComponentFeedState reduceClear(ComponentFeedState state) {
        ComponentFeedState.Status status = state.getStatus();
        Origin origin = Origin.FEED;
        return ComponentFeedState.copy$default(state, null,
                !(status instanceof ComponentFeedState.Status.Loaded) ? new ComponentFeedState.Status.Idle(origin)
                        : ComponentFeedState.Status.Loaded.copy$default((ComponentFeedState.Status.Loaded) status,
                                null, null, null, null, 0L, null, OverflowState.Hidden.INSTANCE, null, null, null,
                                null, null, null, null, 16319, null),
                1, null);
    }

    /**
     * Passes enabled=false, so the query becomes Query.None and the empty text is ignored. When
     * withQuery returns null (no Loaded status or media), the state is returned unchanged.
     */
    public final ComponentFeedState clearQuery(ComponentFeedState state) {
        ComponentFeedState.Status.Loaded loaded = withQuery(state, "", false);
        if (loaded != null) {
            return ComponentFeedState.copy$default(state, null, loaded, 1, null);
        }
        return state;
    }

    // True when the page added no new items although it carried items or a next url.
    public final boolean isExhausted(MediaTrack2.Loaded media, List mergedItems, FeedEvent.PageAppended event) {
        // Equal sizes mean every appended id was already present. For example, 20 items plus a
        // page of 5 duplicates still merge to 20, so the feed counts as exhausted when that page
        // had items or a next url.
        if (mergedItems.size() != media.getItems().size()) {
            return false;
        }
        return !((Collection) event.getItems()).isEmpty() || event.getNextUrl() != null;
    }

    /**
     * A current source without a url never matches. appendPage therefore drops pages whenever the
     * action bar has no url, as well as pages for a different url.
     */
    public final boolean isCurrentUrl(ComponentFeedState state, String url) {
        String currentUrl = state.getState().getContentSource().getUrl();
        return currentUrl != null && currentUrl.equals(url);
    }

    /**
     * Appends the new items after the existing ones and keeps one lead per idOf id. For example,
     * ids [a, b] plus [b, c] give ids [a, b, c].
     */
    public final List mergeDistinct(List items, List newItems) {
        return Sequences.toList(Sequences.distinctBy(
                Sequences.plusAll(Iterables.asSequence((Iterable) items), (Iterable) newItems),
                lead -> idOf((FeedLead) lead)));
    }

    /**
     * Visibility is Specified for the section's data source only when the page enables it and
     * names a selected id. Otherwise it is Visibility.None.
     */
    public final Visibility visibilityOf(DataSource dataSource, FeedEvent.PageLoaded event) {
        if (event.isVisibilityEnabled() && event.getSelectedId() != null) {
            return new Visibility.Specified(dataSource);
        }
        return Visibility.None.INSTANCE;
    }

    /**
     * Bridge from the untyped Reducer interface. A state or action of another type fails the cast
     * with a ClassCastException.
     */
    @Override
    public ReducerState reduce(ReducerState state, ReducerAction action) {
        return reduce((ComponentFeedState) state, (FeedEvent) action);
    }

    /**
     * A missing next url means no further pages, so it maps to ContentSource.End rather than a
     * UrlSource.
     */
    public final ContentSource toContentSource(String url) {
        if (url == null) {
            return ContentSource.End.INSTANCE;
        }
        return new ContentSource.UrlSource(url);
    }

    /**
     * Checks every reference reachable from the visible items, nested ones included, against every
     * action's content reference, and returns true on the first match. The cost is references
     * times actions. An empty action set skips the inner loop for each reference and ends with
     * false.
     */
    public final boolean containsAnyTarget(MediaTrack2.Loaded media, Set actions) {
        for (Iterator iterator = referencesOf(media.getVisibleItems()).iterator(); iterator.hasNext();) {
            ContentType.Reference reference = (ContentType.Reference) iterator.next();
            Iterable iterable = (Iterable) actions;
            if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                continue;
            }
            for (ContentAction2 action : (Iterable<ContentAction2>) iterable) {
                if (Checks.areEqual(action.getContentReference(), reference)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the tracked keys after a single Remove update, minus the tracking key of the removed
     * top-level lead. A BatchUpdate that contains removals is not a Remove, so it keeps the
     * current keys, as does a missing lead or a lead with no tracking key.
     */
    public final Set untrackRemoved(FeedEvent.ComponentUpdateResult event, ComponentFeedState.Status.Loaded loaded,
            MediaTrack2.Loaded media) {
        ComponentUpdate.Remove removal = (ComponentUpdate.Remove) Casts.asOrNull(event.getUpdate(),
                KotlinClasses.of(ComponentUpdate.Remove.class));
        if (removal != null) {
            // The lookup runs against the media from before the mutation, which still contains the
            // removed lead.
            FeedLead lead = TrackResolver.findById(media.getItems(), removal.getTargetId());
            TrackingKey trackingKey;
            if (lead != null) {
                trackingKey = lead.getDetail().getTrackingKey();
            } else {
                trackingKey = null;
            }
            if (trackingKey != null) {
                Set trackedKeys = SetOps.minus(loaded.getTrackedKeys(), trackingKey);
                if (trackedKeys != null) {
                    return trackedKeys;
                }
            }
        }
        return loaded.getTrackedKeys();
    }

    /**
     * Stores the query text as Query.Text. When withQuery returns null, the state is returned
     * unchanged.
     */
    public final ComponentFeedState applyQuery(ComponentFeedState state, FeedEvent.QueryChanged event) {
        ComponentFeedState.Status.Loaded loaded = withQuery(state, event.getQuery(), true);
        if (loaded != null) {
            return ComponentFeedState.copy$default(state, null, loaded, 1, null);
        }
        return state;
    }

    // Applies the update to the lead with its target id, searching nested leads first; null when none matches.
    public final List applyMutation(List leads, ComponentUpdate update) {
        // Nested matches are searched first. For leads [Group{x, y}, z] and Remove(y), the group's
        // cards become [x] and the result is [Group{x}, z], and the top-level search is never
        // reached. When a nested lead and a later top-level lead share an id, only the first
        // nested match in list order is changed.
        int targetIndex = 0;
        int index = 0;
        for (Object item : leads) {
            int nextIndex = index + 1;
            // The index can only go negative after int overflow. In that case
            // Lists.throwIndexOverflow is called instead of using a wrapped index.
            if (index < 0) {
                Lists.throwIndexOverflow();
            }
            FeedLead lead = (FeedLead) item;
            AdaptiveCardModel detail = lead.getDetail();
            if (detail instanceof AdaptiveCardModel.GroupItem.Group) {
                AdaptiveCardModel.GroupItem.Group group = (AdaptiveCardModel.GroupItem.Group) detail;
                // A null result means nothing in this group matched. The loop then moves on to the
                // next sibling instead of returning.
                List children = applyMutation(group.getCards(), forChild(update));
                if (!(children instanceof List)) {
                    children = null;
                }
                if (children != null) {
                    return ListUpdates.replaced(leads, index,
                            withDetail(lead, AdaptiveCardModel.GroupItem.Group.copy$default(group, null, children,
                                    null, null, null, null, null, null, 253, null)));
                }
            } else if (detail instanceof AdaptiveCardModel.Element2.ClusterContainer) {
                AdaptiveCardModel.Element2.ClusterContainer cluster = (AdaptiveCardModel.Element2.ClusterContainer) detail;
                List children = applyMutation(cluster.getItems(), forChild(update));
                if (children != null) {
                    return ListUpdates.replaced(leads, index,
                            withDetail(lead, AdaptiveCardModel.Element2.ClusterContainer.copy$default(cluster, null,
                                    children, null, null, null, null, null, null, null, null, 1021, null)));
                }
            } else if (detail instanceof AdaptiveCardModel.Element2.FlowComponent2) {
                AdaptiveCardModel.Element2.FlowComponent2 flow = (AdaptiveCardModel.Element2.FlowComponent2) detail;
                List children = applyMutation(flow.getItems(), forChild(update));
                if (children != null) {
                    return ListUpdates.replaced(leads, index,
                            withDetail(lead, AdaptiveCardModel.Element2.FlowComponent2.copy$default(flow, null,
                                    children, null, null, null, null, 61, null)));
                }
            } else if (detail instanceof AdaptiveCardModel.Element2.Carousel) {
                AdaptiveCardModel.Element2.Carousel carousel = (AdaptiveCardModel.Element2.Carousel) detail;
                List children = applyMutation(carousel.getItems(), forChild(update));
                if (children != null) {
                    return ListUpdates.replaced(leads, index,
                            withDetail(lead, AdaptiveCardModel.Element2.Carousel.copy$default(carousel, null, null,
                                    children, null, null, null, null, null, 251, null)));
                }
            } else if (detail instanceof AdaptiveCardModel.Element2.SlotContainer) {
                AdaptiveCardModel.Element2.SlotContainer container = (AdaptiveCardModel.Element2.SlotContainer) detail;
                Iterable slots = (Iterable) container.getLayout().getSlots();
                ArrayList children = new ArrayList<>();
                for (Slot slot : (Iterable<Slot>) slots) {
                    // Only slots whose content is a lead take part. Other slots are skipped here
                    // and are left for TrackResolver.replaceSlotLeads to handle when writing the
                    // updated leads back into the layout.
                    Slot.Content.Lead leadContent = Slots.leadContentOf(slot.getContent());
                    FeedLead child;
                    if (leadContent != null) {
                        child = leadContent.getLead();
                    } else {
                        child = null;
                    }
                    if (child != null) {
                        children.add(child);
                    }
                }
                List updatedChildren = applyMutation(children, forChild(update));
                if (updatedChildren != null) {
                    return ListUpdates.replaced(leads, index,
                            withDetail(lead,
                                    AdaptiveCardModel.Element2.SlotContainer.copy$default(container, null, null,
                                            SlotLayout.copy$default(container.getLayout(), null, null, null, null,
                                                    0.0F, null,
                                                    TrackResolver.replaceSlotLeads(container.getLayout().getSlots(),
                                                            updatedChildren),
                                                    63, null),
                                            null, null, 27, null)));
                }
            } else if (detail instanceof AdaptiveCardModel.Element2.Stack) {
                AdaptiveCardModel.Element2.Stack stack = (AdaptiveCardModel.Element2.Stack) detail;
                List children = applyMutation(stack.getItems(), forChild(update));
                if (children != null) {
                    return ListUpdates.replaced(leads, index,
                            withDetail(lead, AdaptiveCardModel.Element2.Stack.copy$default(stack, null, children, null,
                                    null, null, null, null, null, 253, null)));
                }
            } else if (detail instanceof AdaptiveCardModel.Element2.Variant) {
                // Variant components wrap their leads. After the nested update, each resulting
                // child is matched back to its original component by detail id. A child whose id
                // matches no component is left out, so components whose leads were removed
                // disappear too.
                AdaptiveCardModel.Element2.Variant variant = (AdaptiveCardModel.Element2.Variant) detail;
                Iterable components = (Iterable) variant.getComponents();
                ArrayList children = new ArrayList<>(IterableSizes.sizeOrDefault(components, 10));
                for (AdaptiveCardModel.Element2.Variant.Component component
                        : (Iterable<AdaptiveCardModel.Element2.Variant.Component>) components) {
                    children.add(component.getData());
                }
                List updatedChildren = applyMutation(children, forChild(update));
                if (updatedChildren != null) {
                    // Variant details are Element2, so the lead is cast to FeedLead.Single. Any
                    // other lead type fails the cast.
                    FeedLead.Single single = (FeedLead.Single) lead;
                    Iterable updatedIterable = (Iterable) updatedChildren;
                    ArrayList updatedComponents = new ArrayList<>();
                    for (FeedLead child : (Iterable<FeedLead>) updatedIterable) {
                        Iterator iterator = ((Iterable) variant.getComponents()).iterator();
                        Object candidate;
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                        } while (!Checks.areEqual(
                                ((AdaptiveCardModel.Element2.Variant.Component) candidate).getData().getDetail()
                                        .getId(),
                                child.getDetail().getId()));
                        AdaptiveCardModel.Element2.Variant.Component match =
                                (AdaptiveCardModel.Element2.Variant.Component) candidate;
                        AdaptiveCardModel.Element2.Variant.Component updatedComponent;
                        if (match != null) {
                            updatedComponent = VariantComponents.withData(match, child);
                        } else {
                            updatedComponent = null;
                        }
                        if (updatedComponent != null) {
                            updatedComponents.add(updatedComponent);
                        }
                    }
                    return ListUpdates.replaced(leads, index,
                            FeedLead.Single.copy$default(single,
                                    AdaptiveCardModel.Element2.Variant.copy$default(variant, null, null,
                                            updatedComponents, null, null, null, 59, null),
                                    null, null, 6, null));
                }
            } else if (!(detail instanceof AdaptiveCardModel.GroupItem.Header)
                    && !(detail instanceof AdaptiveCardModel.GroupItem.Footer)
                    && !(detail instanceof AdaptiveCardModel.GroupItem.Banner.Compact)
                    && !(detail instanceof AdaptiveCardModel.GroupItem.Banner)
                    && !(detail instanceof AdaptiveCardModel.GroupItem.Spacer)
                    && !(detail instanceof AdaptiveCardModel.GroupItem.Placeholder)
                    && !(detail instanceof AdaptiveCardModel.Element2.Text)
                    && !(detail instanceof AdaptiveCardModel.Element2.Image)
                    && !(detail instanceof AdaptiveCardModel.Element2.Button)
                    && !(detail instanceof AdaptiveCardModel.Element2.Icon)
                    && !(detail instanceof AdaptiveCardModel.Element2.Link)
                    && !(detail instanceof AdaptiveCardModel.Element2.Badge)
                    && !(detail instanceof AdaptiveCardModel.Element2.Video)
                    && !(detail instanceof AdaptiveCardModel.Element2.Audio)
                    && !(detail instanceof AdaptiveCardModel.Element2.Chart)
                    && !(detail instanceof AdaptiveCardModel.Element2.MapView)
                    && !(detail instanceof AdaptiveCardModel.Element2.Rating)
                    && !(detail instanceof AdaptiveCardModel.Element2.Price)
                    && !(detail instanceof AdaptiveCardModel.Element2.Timer)
                    && !(detail instanceof AdaptiveCardModel.Element2.Progress)
                    && !(detail instanceof AdaptiveCardModel.Element2.Tag)
                    && !(detail instanceof AdaptiveCardModel.Element2.Avatar)
                    && !(detail instanceof AdaptiveCardModel.Element2.Quote)
                    && !(detail instanceof AdaptiveCardModel.Element2.Table)
                    && !(detail instanceof AdaptiveCardModel.Element2.Input)
                    && !(detail instanceof AdaptiveCardModel.Element2.Toggle)
                    && !(detail instanceof AdaptiveCardModel.Element2.Slider)
                    && !(detail instanceof AdaptiveCardModel.Element2.Embed)
                    && !(detail instanceof AdaptiveCardModel.Element2.Ad)) {
                Unreachable.fail();
                return null;
            }
            index = nextIndex;
        }
        // No nested container held the target, so the target id is searched in this list itself.
        // targetIndex becomes the first matching position, or -1 when there is none.
        Iterator iterator = leads.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                targetIndex = -1;
                break;
            }
            FeedLead lead = (FeedLead) iterator.next();
            if (Checks.areEqual(update.getTargetId(), lead.getDetail().getId())) {
                break;
            }
            targetIndex++;
        }
        if (targetIndex < 0) {
            return null;
        }
        if (update instanceof ComponentUpdate.Remove) {
            return ListRemovals.removed(leads, targetIndex);
        }
        if (update instanceof ComponentUpdate.Replace) {
            // Replace keeps the existing lead's wrapper and swaps in only the new lead's detail,
            // using withDetail. A Grouped lead receiving an Element2 detail turns into a Single.
            return ListUpdates.replaced(leads, targetIndex,
                    withDetail((FeedLead) leads.get(targetIndex),
                            ((ComponentUpdate.Replace) update).getLead().getDetail()));
        }
        if (update instanceof ComponentUpdate.Transform) {
            // Transform hands the whole current lead to the update's function and stores whatever
            // it returns at the same position.
            return ListUpdates.replaced(leads, targetIndex,
                    ((ComponentUpdate.Transform) update).getTransform().invoke(leads.get(targetIndex)));
        }
        // BatchUpdate and FeedUpdate are handled by applyComponentUpdate, so here they only report
        // "no change". Any other update kind is treated as impossible.
        if (!(update instanceof ComponentUpdate.BatchUpdate) && !(update instanceof ComponentUpdate.FeedUpdate)) {
            Unreachable.fail();
        }
        return null;
    }

    /**
     * Returns the first update key whose content reference equals the lead's content type, in the
     * map's iteration order, or null when none matches. reduceDetailUpdates uses it to decide
     * whether a highlight should be cleared.
     */
    public final ContentAction2 findAction(FeedLead lead, Map updates) {
        Iterator iterator = ((Iterable) updates.keySet()).iterator();
        while (true) {
            Object candidate;
            if (iterator.hasNext()) {
                candidate = iterator.next();
                if (!Checks.areEqual(((ContentAction2) candidate).getContentReference(),
                        Leads.findContentType(lead))) {
                    continue;
                }
            } else {
                candidate = null;
            }
            return (ContentAction2) candidate;
        }
    }

    /**
     * Scans the update values in order for the first Replacement whose content is a LeadPayload
     * with non-null data. If that data is a ReplacementLead, its lead is returned. Otherwise, or
     * when no value qualifies, requireNonNull throws a NullPointerException. updateLead calls this
     * only when a cluster's first update targets the cluster itself with WholeLeadField.
     */
    public final FeedLead findReplacementLead(Map updates) {
        Iterator iterator = ((Iterable) updates.values()).iterator();
        FeedLead.Single lead;
        LeadPayload payload;
        do {
            boolean hasNext = iterator.hasNext();
            lead = null;
            if (!hasNext) {
                payload = null;
                break;
            }
            FieldUpdate.Value value = (FieldUpdate.Value) iterator.next();
            FieldUpdate.Value.Replacement replacement;
            if (value instanceof FieldUpdate.Value.Replacement) {
                replacement = (FieldUpdate.Value.Replacement) value;
            } else {
                replacement = null;
            }
            Object content;
            if (replacement != null) {
                content = replacement.getContent();
            } else {
                content = null;
            }
            PayloadData data;
            if (content instanceof LeadPayload) {
                data = ((LeadPayload) content).unbox();
            } else {
                data = null;
            }
            if (data != null) {
                payload = LeadPayload.box(data);
            } else {
                payload = null;
            }
        } while (payload == null);
        PayloadData data;
        if (payload != null) {
            data = payload.unbox();
        } else {
            data = null;
        }
        if (data == null) {
            data = null;
        }
        ReplacementLead replacementLead;
        if (data instanceof ReplacementLead) {
            replacementLead = (ReplacementLead) data;
        } else {
            replacementLead = null;
        }
        if (replacementLead != null) {
            lead = replacementLead.getLead();
        }
        Objects.requireNonNull(lead);
        return lead;
    }

    /**
     * Maps a stored DownloadState to a personalization state through the WhenMappings table.
     * COMPLETE_ERROR gives Failed, INCOMPLETE_PAUSED gives Paused, and COMPLETE_SUCCESS gives
     * Completed carrying the event's lead. A null or unmapped state returns current unchanged.
     */
    public final PersonalizationState reduceCacheState(DownloadState downloadState, ContentAction2 action,
            PersonalizationState current, FeedLead lead) {
        int mapped;
        if (downloadState == null) {
            mapped = -1;
        } else {
            mapped = WhenMappings.$SwitchMap$unnamed$DownloadState[downloadState.ordinal()];
        }
        if (mapped != 1) {
            if (mapped != 2) {
                if (mapped != 3) {
                    return current;
                }
                return new PersonalizationState.Completed(lead, action, null, 4, null);
            }
            return new PersonalizationState.Paused(action, null, 2, null);
        }
        return new PersonalizationState.Failed(action, null, 2, null);
    }

    /**
     * Returns the updated lead, or null when nothing applies; every caller keeps the original lead
     * on null. A leaf lead takes the first map entry whose key's content reference equals its own,
     * and applies that key's field with the entry's value. Containers decide as described below.
     * Kind mismatches, such as a Single with a Group detail, return null.
     */
    public final FeedLead updateLead(FeedLead lead, Map updates) {
        AdaptiveCardModel detail = lead.getDetail();
        boolean isGroup = detail instanceof AdaptiveCardModel.GroupItem.Group;
        if (!isGroup && !(detail instanceof AdaptiveCardModel.Element2.ClusterContainer)
                && !(detail instanceof AdaptiveCardModel.Element2.FlowComponent2)
                && !(detail instanceof AdaptiveCardModel.Element2.Variant)) {
            ContentType.Reference reference = Leads.findContentType(lead);
            Iterator iterator = MapSequences.asSequence(updates).iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!Checks.areEqual(((ContentAction2) ((Map.Entry) candidate).getKey()).getContentReference(),
                    reference));
            Map.Entry entry = (Map.Entry) candidate;
            if (entry != null) {
                return Leads.applyUpdate(lead, ((ContentAction2) entry.getKey()).getField(),
                        (FieldUpdate.Value) entry.getValue());
            }
            return null;
        }
        // A Grouped lead with a Group detail is always rebuilt through updateGroupChildren, even
        // when no child changes.
        if (lead instanceof FeedLead.Grouped && isGroup) {
            return updateGroupChildren(lead, (AdaptiveCardModel.GroupItem.Group) detail, updates);
        }
        boolean isSingle = lead instanceof FeedLead.Single;
        if (isSingle && detail instanceof AdaptiveCardModel.Element2.ClusterContainer) {
            // For clusters only the first map entry decides. If it targets the cluster with
            // WholeLeadField, the whole lead is replaced. If it targets the cluster with any other
            // field, that field is applied. Otherwise every item is updated recursively. For
            // example, with {action(child ref): v}, only the matching child changes.
            Map.Entry entry = (Map.Entry) Sequences.firstOrNull(MapSequences.asSequence(updates));
            if (entry != null) {
                if (Checks.areEqual(((ContentAction2) entry.getKey()).getContentReference(),
                        Leads.findContentType(lead))
                        && ((ContentAction2) entry.getKey()).getField() instanceof WholeLeadField) {
                    return findReplacementLead(updates);
                }
                if (Checks.areEqual(((ContentAction2) entry.getKey()).getContentReference(),
                        Leads.findContentType(lead))) {
                    return Leads.applyUpdate(lead, ((ContentAction2) entry.getKey()).getField(),
                            (FieldUpdate.Value) entry.getValue());
                }
                return updateClusterChildren(lead, (AdaptiveCardModel.Element2.ClusterContainer) detail, updates);
            }
            return null;
        }
        if (isSingle && detail instanceof AdaptiveCardModel.Element2.FlowComponent2) {
            // Flows follow the same first-entry rule as clusters, without the whole-lead
            // replacement case.
            Map.Entry entry = (Map.Entry) Sequences.firstOrNull(MapSequences.asSequence(updates));
            if (entry != null) {
                if (Checks.areEqual(((ContentAction2) entry.getKey()).getContentReference(),
                        Leads.findContentType(lead))) {
                    return Leads.applyUpdate(lead, ((ContentAction2) entry.getKey()).getField(),
                            (FieldUpdate.Value) entry.getValue());
                }
                return updateFlowChildren(lead, (AdaptiveCardModel.Element2.FlowComponent2) detail, updates);
            }
            return null;
        }
        if (isSingle && detail instanceof AdaptiveCardModel.Element2.Variant) {
            return updateVariantChildren(lead, (AdaptiveCardModel.Element2.Variant) detail, updates);
        }
        return null;
    }

    /**
     * Maps a load state to a personalization state. Loading gives InProgress, Completed gives
     * Completed carrying the lead, Paused gives Paused, and Failed gives Failed wrapping a new
     * LoadState.Failed with the same error. Any other state is treated as impossible.
     */
    public final PersonalizationState reduceCached(LoadState loadState, ContentAction2 action, FeedLead lead) {
        if (Checks.areEqual(loadState, LoadState.Loading.INSTANCE)) {
            return new PersonalizationState.InProgress(action, null, 2, null);
        }
        if (Checks.areEqual(loadState, LoadState.Completed.INSTANCE)) {
            return new PersonalizationState.Completed(lead, action, null, 4, null);
        }
        if (Checks.areEqual(loadState, LoadState.Paused.INSTANCE)) {
            return new PersonalizationState.Paused(action, null, 2, null);
        }
        if (loadState instanceof LoadState.Failed) {
            return new PersonalizationState.Failed(action, new LoadState.Failed(((LoadState.Failed) loadState).getError()));
        }
        Unreachable.fail();
        return null;
    }

    /**
     * Runs updateLead over each flow item, keeping the original item where it returns null, and
     * rebuilds the flow and its Single wrapper. The item count and order never change. A lead that
     * is not a FeedLead.Single fails the cast.
     */
    public final FeedLead updateFlowChildren(FeedLead lead, AdaptiveCardModel.Element2.FlowComponent2 flow,
            Map updates) {
        Iterable iterable = (Iterable) flow.getItems();
        ArrayList list = new ArrayList<>(IterableSizes.sizeOrDefault(iterable, 10));
        for (FeedLead child : (Iterable<FeedLead>) iterable) {
            FeedLead updated = updateLead(child, updates);
            if (updated != null) {
                child = updated;
            }
            list.add(child);
        }
        AdaptiveCardModel.Element2.FlowComponent2 updatedFlow = AdaptiveCardModel.Element2.FlowComponent2
                .copy$default(flow, null, list, null, null, null, null, 61, null);
        FeedLead.Single single = FeedLead.Single.copy$default((FeedLead.Single) lead, updatedFlow, null, null, 6, null);
        return single;
    }

    /**
     * Handles SectionLoaded. It swaps only the section inside the action bar state through
     * withSection; the status is not touched.
     */
    public final ComponentFeedState reduceSectionChanged(FeedEvent.SectionLoaded event, ComponentFeedState state) {
        return ComponentFeedState.copy$default(state, withSection(state.getState(), event.getSection()), null, 2,
                null);
    }

    /**
     * Group cards are Grouped leads, and each updated card is cast back to FeedLead.Grouped. If
     * updateLead turned a card into a different lead type, that cast would fail.
     */
    public final FeedLead updateGroupChildren(FeedLead lead, AdaptiveCardModel.GroupItem.Group group, Map updates) {
        Iterable iterable = (Iterable) group.getCards();
        ArrayList list = new ArrayList<>(IterableSizes.sizeOrDefault(iterable, 10));
        for (FeedLead.Grouped child : (Iterable<FeedLead.Grouped>) iterable) {
            FeedLead.Grouped updated = (FeedLead.Grouped) updateLead(child, updates);
            if (updated != null) {
                child = updated;
            }
            list.add(child);
        }
        AdaptiveCardModel.GroupItem.Group updatedGroup = AdaptiveCardModel.GroupItem.Group.copy$default(group, null,
                list, null, null, null, null, null, null, 253, null);
        FeedLead.Grouped grouped = FeedLead.Grouped.copy$default((FeedLead.Grouped) lead, updatedGroup, null, null,
                null, null, 30, null);
        return grouped;
    }

    /**
     * Rewrites visible items and resolved items independently with updateLead, because both lists
     * hold lead objects that can carry the updated fields. Non-loaded media is returned as is.
     */
    public final MediaTrack2 updateMedia(ComponentFeedState.Status.Loaded loaded, Map updates) {
        MediaTrack2.Loaded media = (MediaTrack2.Loaded) Casts.asOrNull(loaded.getMedia(),
                KotlinClasses.of(MediaTrack2.Loaded.class));
        if (media != null) {
            Iterable visibleIterable = (Iterable) media.getVisibleItems();
            ArrayList visibleItems = new ArrayList<>(IterableSizes.sizeOrDefault(visibleIterable, 10));
            for (FeedLead lead : (Iterable<FeedLead>) visibleIterable) {
                FeedLead updated = updateLead(lead, updates);
                if (updated != null) {
                    lead = updated;
                }
                visibleItems.add(lead);
            }
            Iterable itemsIterable = (Iterable) media.getItems();
            ArrayList items = new ArrayList<>(IterableSizes.sizeOrDefault(itemsIterable, 10));
            for (FeedLead lead : (Iterable<FeedLead>) itemsIterable) {
                FeedLead updated = updateLead(lead, updates);
                if (updated != null) {
                    lead = updated;
                }
                items.add(lead);
            }
            MediaTrack2.Loaded updatedMedia = MediaTrack2.Loaded.copy$default(media, visibleItems, items, 0, null,
                    null, 28, null);
            if (updatedMedia != null) {
                return updatedMedia;
            }
        }
        return loaded.getMedia();
    }

    /**
     * Same rebuild as updateFlowChildren, for cluster items. It keeps item order and count, and
     * requires a FeedLead.Single wrapper.
     */
    public final FeedLead updateClusterChildren(FeedLead lead, AdaptiveCardModel.Element2.ClusterContainer cluster,
            Map updates) {
        Iterable iterable = (Iterable) cluster.getItems();
        ArrayList list = new ArrayList<>(IterableSizes.sizeOrDefault(iterable, 10));
        for (FeedLead child : (Iterable<FeedLead>) iterable) {
            FeedLead updated = updateLead(child, updates);
            if (updated != null) {
                child = updated;
            }
            list.add(child);
        }
        AdaptiveCardModel.Element2.ClusterContainer updatedCluster = AdaptiveCardModel.Element2.ClusterContainer
                .copy$default(cluster, null, list, null, null, null, null, null, null, null, null, 1021, null);
        FeedLead.Single single = FeedLead.Single.copy$default((FeedLead.Single) lead, updatedCluster, null, null, 6,
                null);
        return single;
    }

    /**
     * Handles FiltersChanged. For loaded media, the event's filter values are merged into the
     * media's and stored, then the items are re-resolved from the unchanged visible items with the
     * merged filters plus context values. Empty media, Idle and Restored return the state as is.
     * Any other media or status is treated as impossible.
     */
    public final ComponentFeedState applyFilters(FeedEvent.FiltersChanged event, ComponentFeedState state) {
        ComponentFeedState.Status status = state.getStatus();
        if (status instanceof ComponentFeedState.Status.Loaded) {
            ComponentFeedState.Status.Loaded loaded = (ComponentFeedState.Status.Loaded) status;
            MediaTrack2 media = loaded.getMedia();
            if (!Checks.areEqual(media, MediaTrack2.Empty.INSTANCE)) {
                if (media instanceof MediaTrack2.Loaded) {
                    MediaTrack2.Loaded loadedMedia = (MediaTrack2.Loaded) media;
                    Map filterValues = Maps.plus(loadedMedia.getFilterValues(), event.getFilterValues());
                    return ComponentFeedState.copy$default(state, null,
                            ComponentFeedState.Status.Loaded.copy$default(loaded, null, null,
                                    MediaTrack2.Loaded.copy$default(loadedMedia, null,
                                            TrackResolver.resolve(loadedMedia.getVisibleItems(),
                                                    Maps.plus(filterValues, state.getState().getContextValues())),
                                            0, filterValues, null, 21, null),
                                    null, 0L, null, null, null, null, null, null, null, null, null, 16379, null),
                            1, null);
                }
                Unreachable.fail();
                return null;
            }
        } else if (!(status instanceof ComponentFeedState.Status.Idle)
                && !(status instanceof ComponentFeedState.Status.Restored)) {
            Unreachable.fail();
            return null;
        }
        return state;
    }

    /**
     * Builds an updated lead per component, or the original when updateLead returns null. It then
     * pairs components with those leads in order and stops at the shorter of the two; both come
     * from the same components, so the counts match.
     */
    public final FeedLead updateVariantChildren(FeedLead lead, AdaptiveCardModel.Element2.Variant variant,
            Map updates) {
        Iterable iterable = (Iterable) variant.getComponents();
        ArrayList list = new ArrayList<>(IterableSizes.sizeOrDefault(iterable, 10));
        for (AdaptiveCardModel.Element2.Variant.Component component
                : (Iterable<AdaptiveCardModel.Element2.Variant.Component>) iterable) {
            FeedLead child = updateLead(component.getData(), updates);
            if (child == null) {
                child = component.getData();
            }
            list.add(child);
        }
        Iterable componentsIterable = (Iterable) variant.getComponents();
        Iterator componentIterator = componentsIterable.iterator();
        Iterator childIterator = list.iterator();
        ArrayList components = new ArrayList<>(Math.min(IterableSizes.sizeOrDefault(componentsIterable, 10),
                IterableSizes.sizeOrDefault(list, 10)));
        while (componentIterator.hasNext() && childIterator.hasNext()) {
            Object component = componentIterator.next();
            FeedLead child = (FeedLead) childIterator.next();
            components.add(
                    VariantComponents.withData((AdaptiveCardModel.Element2.Variant.Component) component, child));
        }
        AdaptiveCardModel.Element2.Variant updatedVariant = AdaptiveCardModel.Element2.Variant.copy$default(variant,
                null, null, components, null, null, null, 59, null);
        FeedLead.Single single = FeedLead.Single.copy$default((FeedLead.Single) lead, updatedVariant, null, null, 6,
                null);
        return single;
    }

    /**
     * Builds a Loaded copy whose media query is Query.Text of the text when enabled, or Query.None
     * when not. It returns null when the status or its media is not loaded, and the callers treat
     * null as "keep the state".
     */
    public final ComponentFeedState.Status.Loaded withQuery(ComponentFeedState state, String text, boolean enabled) {
        ComponentFeedState.Status status = state.getStatus();
        ComponentFeedState.Status.Loaded loaded;
        if (status instanceof ComponentFeedState.Status.Loaded) {
            loaded = (ComponentFeedState.Status.Loaded) status;
        } else {
            loaded = null;
        }
        if (loaded != null) {
            MediaTrack2 media = loaded.getMedia();
            MediaTrack2.Loaded loadedMedia;
            if (media instanceof MediaTrack2.Loaded) {
                loadedMedia = (MediaTrack2.Loaded) media;
            } else {
                loadedMedia = null;
            }
            if (loadedMedia != null) {
                return ComponentFeedState.Status.Loaded.copy$default(loaded, null, null,
                        MediaTrack2.Loaded.copy$default(loadedMedia, null, null, 0, null,
                                enabled ? new Query.Text(text) : Query.None.INSTANCE, 15, null),
                        null, 0L, null, null, null, null, null, null, null, null, null, 16379, null);
            }
        }
        return null;
    }

    /**
     * Flattens childReferences over every lead, keeping list order. Together the two methods walk
     * the tree depth first.
     */
    public final Sequence referencesOf(List leads) {
        return Sequences.flatMap(Iterables.asSequence((Iterable) leads),
                lead -> childReferences(this, (FeedLead) lead));
    }

    /**
     * Puts a new detail into a lead while keeping its wrapper data. Grouped with a GroupItem gives
     * a Grouped copy, and Single with an Element2 gives a Single copy. Grouped with an Element2
     * gives a new Single that keeps the meta and analytics. Any other pairing, such as a Single
     * with a GroupItem, goes to Errors.illegalState with both class names.
     */
    public final FeedLead withDetail(FeedLead lead, AdaptiveCardModel detail) {
        boolean isGrouped = lead instanceof FeedLead.Grouped;
        if (isGrouped && detail instanceof AdaptiveCardModel.GroupItem) {
            return FeedLead.Grouped.copy$default((FeedLead.Grouped) lead, (AdaptiveCardModel.GroupItem) detail, null,
                    null, null, null, 30, null);
        }
        if (lead instanceof FeedLead.Single && detail instanceof AdaptiveCardModel.Element2) {
            return FeedLead.Single.copy$default((FeedLead.Single) lead, (AdaptiveCardModel.Element2) detail, null,
                    null, 6, null);
        }
        if (isGrouped && detail instanceof AdaptiveCardModel.Element2) {
            FeedLead.Grouped grouped;
            return new FeedLead.Single((AdaptiveCardModel.Element2) detail, (grouped = (FeedLead.Grouped) lead).getMeta(),
                    grouped.getAnalytics());
        }
        Errors.illegalState("Unexpected data ", ClassNames.nameOf(KotlinClasses.of(lead.getClass())), " & detail ",
                ClassNames.nameOf(KotlinClasses.of(detail.getClass())));
        return null;
    }

    /**
     * Replaces only the section in the action bar state. reduceSectionChanged uses this.
     */
    public final ActionBarState withSection(ActionBarState actionBarState, Section section) {
        return ActionBarState.copy$default(actionBarState, section, null, null, null, null, null, false, null, 254,
                null);
    }

    /**
     * Sets the Loaded status's menu type. The show-menu handlers pass Filter, Sort, View or
     * DisplayOption, and reduceClearHighlight passes Hidden. A non-Loaded status becomes
     * Idle(FEED).
     */
    public final ComponentFeedState setSectionType(ComponentFeedState state, MenuType menuType) {
        ComponentFeedState.Status status = state.getStatus();
        Origin origin = Origin.FEED;
        return ComponentFeedState.copy$default(state, null,
                !(status instanceof ComponentFeedState.Status.Loaded) ? new ComponentFeedState.Status.Idle(origin)
                        : ComponentFeedState.Status.Loaded.copy$default((ComponentFeedState.Status.Loaded) status,
                                null, null, null, null, 0L, null, null, null, menuType, null, null, null, null, null,
                                16127, null),
                1, null);
    }

    /**
     * Each event runs exactly one handler, chosen by type or by equality for singleton events.
     * Navigation.Back and NoOp match no handler and pass the state through. The result, changed or
     * not, is pushed to the store.
     */
    public ComponentFeedState reduce(ComponentFeedState state, FeedEvent event) {
        if (event instanceof FeedEvent.SectionLoaded) {
            state = reduceSectionChanged((FeedEvent.SectionLoaded) event, state);
        } else if (event instanceof FeedEvent.LayoutSectionError) {
            state = reduceSection((FeedEvent.LayoutSectionError) event, state);
        } else if (event instanceof FeedEvent.PageLoaded) {
            state = reduceLoaded((FeedEvent.PageLoaded) event, state);
        } else if (event instanceof FeedEvent.Navigation.Forward) {
            state = reduceNavigation((FeedEvent.Navigation.Forward) event, state);
        } else if (!(event instanceof FeedEvent.Navigation.Back)) {
            if (event instanceof FeedEvent.LoadingPlaceholder) {
                state = reduceExpandCollapse((FeedEvent.LoadingPlaceholder) event, state);
            } else if (event instanceof FeedEvent.PageAppended) {
                state = appendPage((FeedEvent.PageAppended) event, state);
            } else if (event instanceof FeedEvent.PersonalizationUpdate) {
                state = setStatus((FeedEvent.PersonalizationUpdate) event, state);
            } else if (event instanceof FeedEvent.Reset) {
                state = reset(state);
            } else if (event instanceof FeedEvent.OverflowOpened) {
                state = showOverflow((FeedEvent.OverflowOpened) event, state);
            } else if (event instanceof FeedEvent.OverflowOpenedAt) {
                state = showOverflowAt((FeedEvent.OverflowOpenedAt) event, state);
            } else if (event instanceof FeedEvent.OverflowDismissed) {
                state = hide(state);
            } else if (event instanceof FeedEvent.DismissAll) {
                state = reduceHidden(state);
            } else if (event instanceof FeedEvent.DetailsUpdated) {
                state = reduceDetailUpdates((FeedEvent.DetailsUpdated) event, state);
            } else if (event instanceof FeedEvent.ClearRequested) {
                state = reduceClear(state);
            } else if (Checks.areEqual(event, FeedEvent.Refresh.INSTANCE)) {
                state = keepLoaded(state);
            } else if (event instanceof FeedEvent.HighlightRequested) {
                state = highlight((FeedEvent.HighlightRequested) event, state);
            } else if (event instanceof FeedEvent.HighlightCleared) {
                state = clearHighlight(state);
            } else if (event instanceof FeedEvent.ContentLoad) {
                state = reduceEvent((FeedEvent.ContentLoad) event, state);
            } else if (Checks.areEqual(event, FeedEvent.FilterMenuRequested.INSTANCE)) {
                state = showFilterMenu(state);
            } else if (Checks.areEqual(event, FeedEvent.SortMenuRequested.INSTANCE)) {
                state = showSortMenu(state);
            } else if (Checks.areEqual(event, FeedEvent.ViewMenuRequested.INSTANCE)) {
                state = showViewMenu(state);
            } else if (Checks.areEqual(event, FeedEvent.DisplayOptionMenuRequested.INSTANCE)) {
                state = showDisplayOptionMenu(state);
            } else if (!Checks.areEqual(event, FeedEvent.MenuClosed.INSTANCE)
                    && !Checks.areEqual(event, FeedEvent.MenuCancelled.INSTANCE)
                    && !Checks.areEqual(event, FeedEvent.MenuOptionSelected.INSTANCE)
                    && !Checks.areEqual(event, FeedEvent.MenuTappedOutside.INSTANCE)) {
                if (event instanceof FeedEvent.ComponentUpdateResult) {
                    state = reduceEvent((FeedEvent.ComponentUpdateResult) event, state);
                } else if (event instanceof FeedEvent.TrackedKeyAdded) {
                    state = addTrackedKey((FeedEvent.TrackedKeyAdded) event, state);
                } else if (event instanceof FeedEvent.LeadSelected) {
                    state = reduceSelectLead(state, (FeedEvent.LeadSelected) event);
                } else if (event instanceof FeedEvent.SelectionCleared) {
                    state = reduceClearSelection(state);
                } else if (Checks.areEqual(event, FeedEvent.MediaStopped.INSTANCE)) {
                    state = setActiveMedia(state, null);
                } else if (event instanceof FeedEvent.MediaEnded) {
                    ((FeedEvent.MediaEnded) event).getReason();
                    state = setActiveMedia(state, null);
                } else if (event instanceof FeedEvent.RefreshStateChanged) {
                    state = reduceRefresh(state, ((FeedEvent.RefreshStateChanged) event).getRefreshInfo());
                } else if (Checks.areEqual(event, FeedEvent.RefreshStateCleared.INSTANCE)) {
                    state = reduceRefresh(state, null);
                } else if (event instanceof FeedEvent.ScreenRequested) {
                    state = setImpression(state, ScreenState.REQUESTED);
                } else if (Checks.areEqual(event, FeedEvent.ScreenDismissed.INSTANCE)) {
                    state = setImpression(state, ScreenState.DISMISSED);
                } else if (Checks.areEqual(event, FeedEvent.ScreenShown.INSTANCE)) {
                    state = setImpression(state, ScreenState.ON_SCREEN);
                } else if (event instanceof FeedEvent.QueryChanged) {
                    state = applyQuery(state, (FeedEvent.QueryChanged) event);
                } else if (event instanceof FeedEvent.QueryCleared) {
                    state = clearQuery(state);
                } else if (event instanceof FeedEvent.ContextChanged) {
                    state = applyContext((FeedEvent.ContextChanged) event, state);
                } else if (event instanceof FeedEvent.FiltersChanged) {
                    state = applyFilters((FeedEvent.FiltersChanged) event, state);
                } else if (!(event instanceof FeedEvent.NoOp)) {
                    // An event type outside this chain is treated as impossible. The method
                    // returns before the store update, so the store never receives a null state.
                    Unreachable.fail();
                    return null;
                }
            } else {
                state = reduceClearHighlight(state);
            }
        }
        // Runs after every handled event, including ones that changed nothing, so the store always
        // holds the latest state.
        store.update(state);
        return state;
    }

    /**
     * Keeps the first lead for each detail id in input order. HashSet.add returns false for ids
     * already seen. For example, [a, b, a'] gives [a, b].
     */
    public final List distinctById(List leads) {
        Iterable iterable = (Iterable) leads;
        HashSet seenIds = new HashSet<>();
        ArrayList list = new ArrayList<>();
        for (Object item : iterable) {
            Object lead;
            Object kept = lead = item;
            if (seenIds.add(((FeedLead) lead).getDetail().getId())) {
                list.add(kept);
            }
        }
        return Iterables.toList(list);
    }

    /**
     * Without loaded media there is nothing to compare, so the page's next url decides. When the
     * page added nothing new, End is returned even if a next url exists, which stops paging.
     */
    public final ContentSource nextContentSource(MediaTrack2.Loaded media, FeedEvent.PageAppended event,
            List mergedItems) {
        if (media != null && isExhausted(media, mergedItems, event)) {
            return ContentSource.End.INSTANCE;
        }
        return toContentSource(event.getNextUrl());
    }

    /**
     * The same update is passed down unchanged, so its target id can match a lead at any nesting
     * depth.
     */
    public final ComponentUpdate forChild(ComponentUpdate update) {
        return update;
    }

    /**
     * Returns Selected for the first lead whose detail id equals leadId. A null id, or an id that
     * matches no lead, gives Selection.None.
     */
    public final Selection findSelection(List leads, String leadId) {
        if (leadId != null) {
            Iterator iterator = ((Iterable) leads).iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!Checks.areEqual(leadId, ((FeedLead) candidate).getDetail().getId()));
            FeedLead lead = (FeedLead) candidate;
            if (lead != null) {
                return new Selection.Selected(lead);
            }
        }
        return Selection.None.INSTANCE;
    }

    /**
     * Handles PageAppended for the current url only; other pages return the state unchanged. New
     * items are resolved with the media's filter values (empty when nothing is loaded) plus
     * context values, then merged into the resolved items without duplicate ids. The raw page
     * items are appended to the visible items without any de-duplication. The content source moves
     * on to the next url, or to End.
     */
    public final ComponentFeedState appendPage(FeedEvent.PageAppended event, ComponentFeedState state) {
        if (isCurrentUrl(state, event.getUrl())) {
            MediaTrack2.Loaded media = FeedStatuses.loadedMediaOf(state.getStatus());
            List items = event.getItems();
            List currentItems = null;
            Map filterValues;
            if (media != null) {
                filterValues = media.getFilterValues();
            } else {
                filterValues = null;
            }
            // Filter values come from the media before the append, so the new items are filtered
            // the same way as the existing ones.
            List resolvedItems = TrackResolver.resolve(items,
                    Maps.plus(filterValues == null ? Maps.emptyMap() : filterValues,
                            state.getState().getContextValues()));
            if (media != null) {
                currentItems = media.getItems();
            }
            List mergedItems = mergeDistinct(currentItems == null ? Lists.emptyList() : currentItems, resolvedItems);
            ActionBarState actionBarState = ActionBarState.copy$default(state.getState(), null,
                    nextContentSource(media, event, mergedItems), null, null, null, null, false, null, 253, null);
            ComponentFeedState.Status status = state.getStatus();
            Origin origin = Origin.FEED;
            ComponentFeedState.Status newStatus;
            // The action bar update still applies when the status is not Loaded, while the status
            // itself resets to Idle(FEED).
            if (!(status instanceof ComponentFeedState.Status.Loaded)) {
                newStatus = new ComponentFeedState.Status.Idle(origin);
            } else {
                ComponentFeedState.Status.Loaded loaded = (ComponentFeedState.Status.Loaded) status;
                newStatus = loaded;
                if (loaded.getMedia() instanceof MediaTrack2.Loaded) {
                    MediaTrack2.Loaded loadedMedia = (MediaTrack2.Loaded) loaded.getMedia();
                    newStatus = ComponentFeedState.Status.Loaded.copy$default(loaded, null, null,
                            MediaTrack2.Loaded.copy$default(loadedMedia,
                                    Iterables.plus((Collection) loadedMedia.getVisibleItems(),
                                            (Iterable) event.getItems()),
                                    mergedItems, 0, null, null, 28, null),
                            null, 0L, null, null, null, null, null, null, null, null, null, 16379, null);
                }
            }
            return state.copy(actionBarState, newStatus);
        }
        return state;
    }

    /**
     * Handles Reset. It ends paging with ContentSource.End and, for a Loaded status, empties the
     * media, clears the selection, hides the menu and sets visibility to None in one copy. A
     * non-Loaded status becomes Idle(FEED).
     */
    public final ComponentFeedState reset(ComponentFeedState state) {
        ActionBarState actionBarState = ActionBarState.copy$default(state.getState(), null,
                ContentSource.End.INSTANCE, null, null, null, null, false, null, 253, null);
        ComponentFeedState.Status status = state.getStatus();
        Origin origin = Origin.FEED;
        ComponentFeedState.Status newStatus;
        if (!(status instanceof ComponentFeedState.Status.Loaded)) {
            newStatus = new ComponentFeedState.Status.Idle(origin);
        } else {
            ComponentFeedState.Status.Loaded loaded = (ComponentFeedState.Status.Loaded) status;
            Selection.None noSelection = Selection.None.INSTANCE;
            newStatus = ComponentFeedState.Status.Loaded.copy$default(loaded, null, null, MediaTrack2.Empty.INSTANCE,
                    noSelection, 0L, null, null, null, MenuType.Hidden, Visibility.None.INSTANCE, null, null, null,
                    null, 15603, null);
        }
        return state.copy(actionBarState, newStatus);
    }

    /**
     * Handles SelectionCleared by writing Selection.None into a Loaded status. A non-Loaded status
     * becomes Idle(FEED).
     */
    public final ComponentFeedState reduceClearSelection(ComponentFeedState state) {
        ComponentFeedState.Status status = state.getStatus();
        Origin origin = Origin.FEED;
        return ComponentFeedState.copy$default(state, null,
                !(status instanceof ComponentFeedState.Status.Loaded) ? new ComponentFeedState.Status.Idle(origin)
                        : ComponentFeedState.Status.Loaded.copy$default((ComponentFeedState.Status.Loaded) status,
                                null, null, null, Selection.None.INSTANCE, 0L, null, null, null, null, null, null, null,
                                null, null, 16375, null),
                1, null);
    }

    /**
     * Runs applyComponentUpdate through Casts.mapIfInstance so it applies only to a Loaded status.
     * When no Loaded status comes back, the state is returned unchanged.
     */
    public final ComponentFeedState reduceEvent(FeedEvent.ComponentUpdateResult event, ComponentFeedState state) {
        ComponentFeedState.Status.Loaded loaded = (ComponentFeedState.Status.Loaded) Casts.mapIfInstance(
                state.getStatus(), KotlinClasses.of(ComponentFeedState.Status.Loaded.class),
                status -> applyComponentUpdate(event, this, state, (ComponentFeedState.Status.Loaded) status));
        if (loaded != null) {
            ComponentFeedState updated = ComponentFeedState.copy$default(state, null, loaded, 1, null);
            if (updated != null) {
                return updated;
            }
        }
        return state;
    }

    public final ComponentFeedState applyContext(FeedEvent.ContextChanged event, ComponentFeedState state) {
        // A Restored status with a previous value is unwrapped. That previous status replaces
        // Restored in the result whether or not the context check below changes anything.
        ComponentFeedState.Status.Restored restored = (ComponentFeedState.Status.Restored) Casts.asOrNull(
                state.getStatus(), KotlinClasses.of(ComponentFeedState.Status.Restored.class));
        ComponentFeedState.Status status;
        if (restored == null || (status = restored.getPrevious()) == null) {
            status = state.getStatus();
        }
        // Items are re-resolved only when the new context values are non-empty, differ from the
        // stored ones, and the status is Loaded. The context is merged into the filter values for
        // this resolve but not stored in the media. Duplicate ids are removed from the result.
        if (!event.getContextValues().isEmpty()
                && !Checks.areEqual(event.getContextValues(), state.getState().getContextValues())
                && status instanceof ComponentFeedState.Status.Loaded) {
            ComponentFeedState.Status.Loaded loaded = (ComponentFeedState.Status.Loaded) status;
            if (loaded.getMedia() instanceof MediaTrack2.Loaded) {
                MediaTrack2.Loaded media = (MediaTrack2.Loaded) loaded.getMedia();
                Map filterValues = Maps.plus(media.getFilterValues(), event.getContextValues());
                status = ComponentFeedState.Status.Loaded.copy$default(loaded, null, null,
                        MediaTrack2.Loaded.copy$default(media, null,
                                distinctById(TrackResolver.resolve(media.getVisibleItems(), filterValues)), 0, null,
                                null, 29, null),
                        null, 0L, null, null, null, null, null, null, null, null, null, 16379, null);
            } else {
                status = loaded;
            }
        }
        // Empty context values leave the action bar context as it was. Otherwise the event's
        // values replace it.
        return state.copy(!event.getContextValues().isEmpty()
                ? ActionBarState.copy$default(state.getState(), null, null, null, null, null, null, false,
                        event.getContextValues(), 127, null)
                : state.getState(), status);
    }

    /**
     * Sets the active media on a Loaded status. Both MediaStopped and MediaEnded pass null to
     * clear it. A non-Loaded state is returned untouched.
     */
    public final ComponentFeedState setActiveMedia(ComponentFeedState state, ActiveMedia activeMedia) {
        ComponentFeedState.Status status = state.getStatus();
        return status instanceof ComponentFeedState.Status.Loaded
                ? ComponentFeedState.copy$default(state, null,
                        ComponentFeedState.Status.Loaded.copy$default((ComponentFeedState.Status.Loaded) status, null,
                                null, null, null, 0L, null, null, null, null, null, null, activeMedia, null, null,
                                14335, null),
                        1, null)
                : state;
    }

    /**
     * Handles the Refresh singleton. A non-Loaded status resets to Idle(FEED); a Loaded status is
     * rebuilt through copy$default with no explicit new values.
     */
    public final ComponentFeedState keepLoaded(ComponentFeedState state) {
        ComponentFeedState.Status status = state.getStatus();
        Origin origin = Origin.FEED;
        return ComponentFeedState.copy$default(state, null,
                !(status instanceof ComponentFeedState.Status.Loaded) ? new ComponentFeedState.Status.Idle(origin)
                        : ComponentFeedState.Status.Loaded.copy$default((ComponentFeedState.Status.Loaded) status,
                                null, null, null, null, 0L, null, null, null, null, null, null, null, null, null,
                                16351, null),
                1, null);
    }

    /**
     * Handles Navigation.Forward. The content source is rebuilt from the current url, or End when
     * there is none. The event's tab is selected and the page advanced. The event's sort option is
     * selected when present and the selection returns non-null; otherwise the old sort options are
     * kept. The status becomes Idle(FEED).
     */
    public final ComponentFeedState reduceNavigation(FeedEvent.Navigation.Forward event, ComponentFeedState state) {
        ActionBarState actionBarState = state.getState();
        ContentSource contentSource = toContentSource(state.getState().getContentSource().getUrl());
        List tabs = Tabs.select(state.getState().getTabs(), event.getTab());
        SortOption sortOption = event.getSortOption();
        List sortOptions;
        if (sortOption == null
                || (sortOptions = SortOptions.select(state.getState().getSortOptions(), sortOption)) == null) {
            sortOptions = state.getState().getSortOptions();
        }
        return state.copy(
                ActionBarState.copy$default(actionBarState, null, contentSource, tabs, sortOptions,
                        Paging.advance(state.getState().getPage(), event.getPage()), null, false, null, 225, null),
                new ComponentFeedState.Status.Idle(Origin.FEED));
    }

    /**
     * Handles PageLoaded. Items are de-duplicated by id and resolved against the event's context
     * values only. The action bar gets a content source from the next url, merged tabs, the sort
     * option matching the event's key ("" when absent), restored page info and the event's context
     * values. A non-Loaded status gets a fresh Loaded; an existing one keeps its other fields but
     * gets new title, layout, media and load time.
     */
    public final ComponentFeedState reduceLoaded(FeedEvent.PageLoaded event, ComponentFeedState state) {
        List items = distinctById(event.getItems());
        String sortKey;
        return new ComponentFeedState(
                ActionBarState.copy$default(state.getState(), null, toContentSource(event.getNextUrl()),
                        Tabs.merge(state.getState().getAvailableTabs(), event.getTabs()),
                        SortOptions.selectByKey(state.getState().getAvailableSortOptions(),
                                (sortKey = event.getSortKey()) == null ? "" : sortKey),
                        Paging.restore(state.getState().getPageInfo(), event.getPageInfo()), null, false,
                        event.getContextValues(), 65, null),
                !(state.getStatus() instanceof ComponentFeedState.Status.Loaded)
                        ? new ComponentFeedState.Status.Loaded(event.getTitle(), event.getLayout(),
                                new MediaTrack2.Loaded(items, TrackResolver.resolve(items, event.getContextValues()),
                                        event.getTotalCount(), Maps.emptyMap(), null, 16, null),
                                findSelection(items, event.getSelectedId()), System.currentTimeMillis(), null,
                                OverflowState.Hidden.INSTANCE, SearchState.Empty.INSTANCE, null,
                                visibilityOf(state.getState().getSection().getDataSource(), event),
                                EmptySets.emptySet(), null, null, null, 14592, null)
                        : ComponentFeedState.Status.Loaded.copy$default(
                                (ComponentFeedState.Status.Loaded) state.getStatus(), event.getTitle(),
                                event.getLayout(),
                                new MediaTrack2.Loaded(items, TrackResolver.resolve(items, event.getContextValues()),
                                        event.getTotalCount(), Maps.emptyMap(), null, 16, null),
                                null, System.currentTimeMillis(), null, null, null, null, null, null, null, null, null,
                                16360, null));
    }

    /**
     * Maps DownloadState ordinals to the case numbers that reduceCacheState switches on: 1 for
     * COMPLETE_ERROR, 2 for INCOMPLETE_PAUSED and 3 for COMPLETE_SUCCESS. Unlisted states keep the
     * default 0 and fall through to "keep current".
     */
    public abstract static class WhenMappings {
        public static final int[] $SwitchMap$unnamed$DownloadState;

        static {
            int[] mapping = new int[DownloadState.values().length];
            // Each NoSuchFieldError catch lets the table build even if one of these enum constants
            // is absent at run time. That entry then stays 0.
            try {
                mapping[DownloadState.COMPLETE_ERROR.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[DownloadState.INCOMPLETE_PAUSED.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[DownloadState.COMPLETE_SUCCESS.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$unnamed$DownloadState = mapping;
        }
    }
}
