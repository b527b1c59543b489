/*
 * Turns UI events into the next EntityLayoutViewState. reduce picks one helper for each event
 * type, and each helper copies the state and replaces only the fields that its event affects; most
 * of them return a state that is not Loaded unchanged. Every state that reduce builds goes to the
 * state listener, and an Initialize event also sends an ImpressionEvent on the courier. Section
 * changes all go through applySelection, which checks the index, records the selected id with the
 * listener and sends a PageViewEvent before it returns the new state.
 */
package unnamed;

import com.evtetec.model.core.DownloadState;
import kotlin.collections.CollectionsKt;
import kotlinx.collections.immutable.ExtensionsKt;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class EventReducer implements Reducer {
    /**
     * Read only by withRetry, to decide whether a ScrollToTop event moves the selection to the
     * first section.
     */
    public final EntityLayoutConfiguration featureFlags;
    /**
     * Receives each state that reduce builds, and also the section id that applySelection selects.
     */
    public final CardItem.StateListener stateSink;
    /**
     * Carries an ImpressionEvent after Initialize and a PageViewEvent after each section selection
     * that passes the range check.
     */
    public final Courier eventBus;

    public EventReducer(EntityLayoutConfiguration flags, CardItem.StateListener sink, Courier bus) {
        this.featureFlags = flags;
        this.stateSink = sink;
        this.eventBus = bus;
    }

    /**
     * Always 0. When used with applySelection it selects the first section, and an empty section
     * list fails the range check, so nothing changes.
     */
    public static int firstIndex(EntityLayoutViewState.LoadState.Loaded loaded) {
        return 0;
    }

    /**
     * Compares each section id with the event label in turn, and the first match wins. For
     * example, ids a, b, c and label b give 1. A result of -1 means no match, and applySelection
     * then rejects it as out of range.
     */
    public static int indexOfLabel(UiEvent.LabeledEvent labeledEvent, EntityLayoutViewState.LoadState.Loaded loaded) {
        int i = 0;
        for (Object section : loaded.getSections()) {
            if (ObjectEquality.areEqual(((Section) section).getId(), labeledEvent.label())) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * elementAtOrNull gives null for an index outside the section list, so a stale selected index
     * yields null instead of throwing.
     */
    public static String selectedSectionId(EntityLayoutViewState.LoadState.Loaded loaded) {
        Section section = CollectionsKt.elementAtOrNull(loaded.getSections(), loaded.getSelectedSectionIndex());
        if (section != null) {
            return section.getId();
        }
        return null;
    }

    /**
     * Passes the event's index through unchanged; applySelection checks the bounds later.
     */
    public static int requestedIndex(UiEvent.SectionSelectedByIndex sectionSelectedByIndex, EntityLayoutViewState.LoadState.Loaded loaded) {
        return sectionSelectedByIndex.getWhichIndex();
    }

    /**
     * Bridges the generic Reducer interface. The casts throw ClassCastException if the state or
     * the event is of another type.
     */
    @Override
    public EventPayload2 reduce(EventPayload2 state, UiAction event) {
        return reduce((EntityLayoutViewState) state, (UiEvent) event);
    }

    public final boolean containsId(Map map, ComponentContent.CacheKeyPair cacheKeyPair) {
        for (Object key : map.keySet()) {
            ContentAction2 action = (ContentAction2) key;
            if (cacheKeyPair != null && ObjectEquality.areEqual(action.getContentReference().getId(), cacheKeyPair.getId())) {
                return true;
            }
        }
        return false;
    }

    public EntityLayoutViewState reduce(EntityLayoutViewState currentState, UiEvent uiEvent) {
        EntityLayoutViewState withState;
        // The branches are tried in order and the first match builds the next state. ShareEntity,
        // Navigate and OpenSettingsPage keep the current state, but it still reaches the listener
        // below.
        if (uiEvent instanceof UiEvent.Error) {
            withState = withSelectAll(currentState, (UiEvent.Error) uiEvent);
        } else if (ObjectEquality.areEqual(uiEvent, UiEvent.Loading.INSTANCE)) {
            withState = withEmpty(currentState);
        } else if (uiEvent instanceof UiEvent.Initialize) {
            withState = withLoad(currentState, (UiEvent.Initialize) uiEvent);
        } else if (uiEvent instanceof UiEvent.ShareEntity) {
            withState = currentState;
        } else if (uiEvent instanceof UiEvent.SectionSelectedByIndex) {
            withState = withPageSelection(currentState, (UiEvent.SectionSelectedByIndex) uiEvent);
        } else if (uiEvent instanceof UiEvent.LabeledEvent) {
            withState = withIdSelection(currentState, (UiEvent.LabeledEvent) uiEvent);
        } else if (uiEvent instanceof UiEvent.Navigate) {
            withState = currentState;
        } else if (uiEvent instanceof UiEvent.PersonalizationUpdate) {
            withState = withUpdate(currentState, (UiEvent.PersonalizationUpdate) uiEvent);
        } else if (uiEvent instanceof UiEvent.DownloadDialogHide) {
            withState = withAction(currentState, EntityLayoutViewState.ViewVisibility.Hide.INSTANCE);
        } else if (uiEvent instanceof UiEvent.DownloadDialogShow) {
            withState = withAction(currentState, new EntityLayoutViewState.ViewVisibility.Show(((UiEvent.DownloadDialogShow) uiEvent).getComponentData()));
        } else if (ObjectEquality.areEqual(uiEvent, UiEvent.DismissToast.INSTANCE)) {
            withState = withCleared(currentState);
        } else if (uiEvent instanceof UiEvent.PersonalizationToast) {
            withState = withResult(currentState, (UiEvent.PersonalizationToast) uiEvent);
        } else if (uiEvent instanceof UiEvent.OpenSettingsPage) {
            withState = currentState;
        } else if (uiEvent instanceof UiEvent.RequestAndroidPermission) {
            withState = withState(currentState, PermissionDialogState.REQUESTED);
        } else if (uiEvent instanceof UiEvent.PermissionDialogDisplayed) {
            withState = withState(currentState, PermissionDialogState.ON_SCREEN);
        } else if (uiEvent instanceof UiEvent.PlainEvent) {
            withState = withState(currentState, PermissionDialogState.DISMISSED);
        } else if (uiEvent instanceof UiEvent.ScrollToTop) {
            withState = withRetry(currentState);
        } else {
            // If Unreachable.fail returns, null comes back and neither the listener nor the
            // courier is called.
            Unreachable.fail();
            return null;
        }
        // The listener sees the new state before the impression is sent and before the caller
        // receives it.
        this.stateSink.accept(withState);
        if (uiEvent instanceof UiEvent.Initialize) {
            // The impression carries the Initialize lead, which is the same value that withLoad
            // stored as the Loaded header.
            this.eventBus.send(new ImpressionEvent(((UiEvent.Initialize) uiEvent).getLead()));
        }
        return withState;
    }

    /**
     * Sets only the download dialog visibility: that one field is replaced. A
     * state that is not Loaded is returned unchanged.
     */
    public final EntityLayoutViewState withAction(EntityLayoutViewState state, EntityLayoutViewState.ViewVisibility action) {
        // safeCast yields null for any other load state, which leads to the unchanged return
        // below.
        EntityLayoutViewState.LoadState.Loaded loaded = (EntityLayoutViewState.LoadState.Loaded) CastUtil.safeCast(state.getState(), ClassRefs.kotlinClass(EntityLayoutViewState.LoadState.Loaded.class));
        if (loaded != null) {
            return state.copy(state.getLayoutIdentifier(), loaded.copy(loaded.getType(), loaded.getHeader(), loaded.getSections(), loaded.getSelectedSectionIndex(), action, loaded.getPermissionDialogState()), state.getToast(), state.getTitle());
        }
        return state;
    }

    /**
     * Replaces the load state with an Error carrying the attempt count, keeping the
     * other three fields.
     */
    public final EntityLayoutViewState withSelectAll(EntityLayoutViewState state, UiEvent.Error error) {
        return state.copy(state.getLayoutIdentifier(), new EntityLayoutViewState.LoadState.Error(error.getAttempts()), state.getToast(), state.getTitle());
    }

    /**
     * Replaces both the layout id and the load state. The new Loaded starts at
     * section 0, with the dialog and permission fields at their defaults.
     */
    public final EntityLayoutViewState withLoad(EntityLayoutViewState state, UiEvent.Initialize initialize) {
        // The sections are stored as an immutable list.
        return state.copy(initialize.getLayoutIdentifier(), new EntityLayoutViewState.LoadState.Loaded(initialize.getType(), initialize.getLead(), ExtensionsKt.toImmutableList((Iterable) initialize.getSections()), 0, EntityLayoutViewState.ViewVisibility.Hide.INSTANCE, PermissionDialogState.DISMISSED), state.getToast(), state.getTitle());
    }

    /**
     * Replaces only the load state.
     */
    public final EntityLayoutViewState withEmpty(EntityLayoutViewState state) {
        return state.copy(state.getLayoutIdentifier(), EntityLayoutViewState.LoadState.Loading.INSTANCE, state.getToast(), state.getTitle());
    }

    /**
     * Replaces only the personalization field, here with null.
     */
    public final EntityLayoutViewState withCleared(EntityLayoutViewState state) {
        // The third copy argument is the toast slot, so DismissToast leaves the toast null while
        // the load state and title are kept.
        return state.copy(state.getLayoutIdentifier(), state.getState(), null, state.getTitle());
    }

    /**
     * Returns the first action key whose content reference id equals the id of the lead's content
     * type, or null if none does. findContentType is called again for each key. When the lead has
     * no content type, a key with a null id matches.
     */
    public final ContentAction2 findMatchingEntry(FeedLead lead, Map map) {
        for (Object key : map.keySet()) {
            String id = ((ContentAction2) key).getContentReference().getId();
            ComponentContent.CacheKeyPair cacheKeyPair = ContentUtilsKt.findContentType(lead);
            if (ObjectEquality.areEqual(id, cacheKeyPair != null ? cacheKeyPair.getId() : null)) {
                return (ContentAction2) key;
            }
        }
        return null;
    }

    public final EntityLayoutViewState withResult(EntityLayoutViewState state, UiEvent.PersonalizationToast event) {
        EntityLayoutViewState.LoadState loadState = state.getState();
        EntityLayoutViewState.LoadState.Loaded loaded = null;
        if (loadState instanceof EntityLayoutViewState.LoadState.Loaded) {
            loaded = (EntityLayoutViewState.LoadState.Loaded) loadState;
        }
        // A Download action outside the Loading phase takes its toast from the header's stored
        // DownloadState, not from the event's life cycle.
        if (event.getAction() instanceof ContentAction2.Download
                && !ObjectEquality.areEqual(event.getActionLifeCycle(), LoadState.Loading.INSTANCE)) {
            FeedLead header;
            ValueState.AsyncValue value = null;
            // value stays null when the state is not Loaded or has no header.
            if (loaded != null && (header = loaded.getHeader()) != null) {
                value = ContentUtilsKt.findEntry(header, DownloadStateKey.INSTANCE);
            }
            DownloadState downloadState = (DownloadState) ContentUtilsKt.unwrapValue(value);
            // A null download state clears the toast. Otherwise toStatus maps it, and the current
            // toast is kept for any state that toStatus does not map.
            return state.copy(state.getLayoutIdentifier(), state.getState(), downloadState != null ? toStatus(downloadState, event.getAction(), state.getToast(), event.getComponentData()) : null, state.getTitle());
        }
        // keep the current header when it stands for the same item as the event's data
        FeedLead lead = null;
        if (loaded != null) {
            FeedLead header = loaded.getHeader();
            if (header != null && ObjectEquality.areEqual(ContentUtilsKt.findContentId(header), ContentUtilsKt.findContentId(event.getComponentData()))) {
                lead = header;
            }
        }
        // Falls back to the event's own data when there is no Loaded header or when its content id
        // differs.
        if (lead == null) {
            lead = event.getComponentData();
        }
        // Every other case builds the toast from the event's life cycle, and only the toast slot
        // changes. For example, a Download action in the Loading phase skips the branch above and
        // yields PersonalizationStart.
        return state.copy(state.getLayoutIdentifier(), state.getState(), buildStatus(event.getActionLifeCycle(), event.getAction(), lead), state.getTitle());
    }

    /**
     * Only a Loaded state with a header changes: the header takes the update's values and the
     * dialog may close. The header and the dialog field are replaced.
     */
    public final EntityLayoutViewState withUpdate(EntityLayoutViewState state, UiEvent.PersonalizationUpdate personalizationUpdate) {
        EntityLayoutViewState.LoadState.Loaded loaded = (EntityLayoutViewState.LoadState.Loaded) CastUtil.safeCast(state.getState(), ClassRefs.kotlinClass(EntityLayoutViewState.LoadState.Loaded.class));
        if (loaded != null) {
            FeedLead lead = loaded.getHeader();
            if (lead != null) {
                // The header passes through remapSelection with the update map, while the type,
                // sections, selected index and permission state are kept.
                Map actions = personalizationUpdate.getUpdates();
                // hide the dialog when the update holds a download for the header and for the dialog's item
                return state.copy(state.getLayoutIdentifier(), loaded.copy(loaded.getType(), remapSelection(lead, actions), loaded.getSections(), loaded.getSelectedSectionIndex(), findMatchingEntry(lead, actions) instanceof ContentAction2.Download
                                        && loaded.getDownloadDialog() instanceof EntityLayoutViewState.ViewVisibility.Show
                                        && containsId(actions, ContentUtilsKt.findContentType(((EntityLayoutViewState.ViewVisibility.Show) loaded.getDownloadDialog()).getComponentData()))
                                        ? EntityLayoutViewState.ViewVisibility.Hide.INSTANCE
                                        : loaded.getDownloadDialog(), loaded.getPermissionDialogState()), state.getToast(), state.getTitle());
            }
        }
        return state;
    }

    /**
     * With the flag off, ScrollToTop changes nothing. With it on, section 0 is selected through
     * applySelection, which notifies the listener and sends a page view even when section 0 was
     * already selected.
     */
    public final EntityLayoutViewState withRetry(EntityLayoutViewState state) {
        if (this.featureFlags.getSelectFirstSectionOnReselect()) {
            return applySelection(state, loaded -> firstIndex((EntityLayoutViewState.LoadState.Loaded) loaded));
        }
        return state;
    }

    /**
     * The selector works out the index from the Loaded state. A state that is not Loaded, or an
     * index outside 0 to size minus 1, returns the input unchanged with no side effects. For
     * example, with three sections, index 3 or the -1 from indexOfLabel is rejected.
     */
    public final EntityLayoutViewState applySelection(EntityLayoutViewState state, Function1 indexSelector) {
        EntityLayoutViewState.LoadState.Loaded cast = (EntityLayoutViewState.LoadState.Loaded) CastUtil.safeCast(state.getState(), ClassRefs.kotlinClass(EntityLayoutViewState.LoadState.Loaded.class));
        if (cast != null) {
            int intValue = ((Number) indexSelector.invoke(cast)).intValue();
            if (intValue >= 0 && intValue < cast.getSections().size()) {
                String contributionId = cast.getSections().get(intValue).getId();
                // These side effects happen before the new state is built, and reduce then passes
                // that state to the listener as well.
                this.stateSink.setSelectedId(contributionId);
                this.eventBus.send(new PageViewEvent(contributionId));
                // every field but the selected index is kept
                return state.copy(state.getLayoutIdentifier(), cast.copy(cast.getType(), cast.getHeader(), cast.getSections(), intValue, cast.getDownloadDialog(), cast.getPermissionDialogState()), state.getToast(), state.getTitle());
            }
        }
        return state;
    }

    /**
     * A label equal to the selected section id is ignored, so repeating a selection sends no page
     * view. For a state that is not Loaded, the label is compared with null.
     */
    public final EntityLayoutViewState withIdSelection(EntityLayoutViewState state, UiEvent.LabeledEvent labeledEvent) {
        if (ObjectEquality.areEqual(labeledEvent.label(), state.getState() instanceof EntityLayoutViewState.LoadState.Loaded ? selectedSectionId((EntityLayoutViewState.LoadState.Loaded) state.getState()) : null)) {
            return state;
        }
        return applySelection(state, loaded -> indexOfLabel(labeledEvent, (EntityLayoutViewState.LoadState.Loaded) loaded));
    }

    /**
     * Choosing the current index again returns the state unchanged. A state that is not Loaded
     * also passes through unchanged, because applySelection finds no Loaded state.
     */
    public final EntityLayoutViewState withPageSelection(EntityLayoutViewState state, UiEvent.SectionSelectedByIndex sectionSelectedByIndex) {
        EntityLayoutViewState.LoadState.Loaded loaded = (EntityLayoutViewState.LoadState.Loaded) CastUtil.safeCast(state.getState(), ClassRefs.kotlinClass(EntityLayoutViewState.LoadState.Loaded.class));
        if (loaded != null && sectionSelectedByIndex.getWhichIndex() == loaded.getSelectedSectionIndex()) {
            return state;
        }
        return applySelection(state, selected -> requestedIndex(sectionSelectedByIndex, (EntityLayoutViewState.LoadState.Loaded) selected));
    }

    /**
     * Maps a download state to a toast. An error gives PersonalizationError with a Failure that
     * holds no throwable, a pause gives Cancelled, and success gives Success with the lead. Any
     * other state keeps the current toast. Callers pass only non-null states, because a switch on
     * a null enum throws NullPointerException.
     */
    public final EntityLayoutViewState.PersonalizationState toStatus(DownloadState downloadState, ContentAction2 action, EntityLayoutViewState.PersonalizationState personalizationState, FeedLead lead) {
        switch (downloadState) {
            case COMPLETE_ERROR:
                return new EntityLayoutViewState.PersonalizationState.PersonalizationError(action, new LoadState.Failure(null));
            case INCOMPLETE_PAUSED:
                return new EntityLayoutViewState.PersonalizationState.PersonalizationCancelled(action, LoadState.Idle.INSTANCE);
            case COMPLETE_SUCCESS:
                return new EntityLayoutViewState.PersonalizationState.PersonalizationSuccess(lead, action, LoadState.Success.INSTANCE);
            default:
                return personalizationState;
        }
    }

    /**
     * Maps the event's life cycle to a toast, and a Failure is rebuilt around the same throwable.
     * Any other value goes to Unreachable.fail.
     */
    public final EntityLayoutViewState.PersonalizationState buildStatus(LoadState personalizationStatus, ContentAction2 action, FeedLead lead) {
        if (ObjectEquality.areEqual(personalizationStatus, LoadState.Loading.INSTANCE)) {
            return new EntityLayoutViewState.PersonalizationState.PersonalizationStart(action, LoadState.Loading.INSTANCE);
        }
        if (ObjectEquality.areEqual(personalizationStatus, LoadState.Success.INSTANCE)) {
            return new EntityLayoutViewState.PersonalizationState.PersonalizationSuccess(lead, action, LoadState.Success.INSTANCE);
        }
        if (ObjectEquality.areEqual(personalizationStatus, LoadState.Idle.INSTANCE)) {
            return new EntityLayoutViewState.PersonalizationState.PersonalizationCancelled(action, LoadState.Idle.INSTANCE);
        }
        if (personalizationStatus instanceof LoadState.Failure) {
            return new EntityLayoutViewState.PersonalizationState.PersonalizationError(action, new LoadState.Failure(((LoadState.Failure) personalizationStatus).getThrowable()));
        }
        Unreachable.fail();
        return null;
    }

    /**
     * Looks in the update map for the first entry whose action content reference equals the lead's
     * content type pair, and returns withEntry applied to the lead, that action's handler and the
     * entry value. With no match, the lead is returned as it is. When several entries match, the
     * map's iteration order decides which one is used.
     */
    public final FeedLead remapSelection(FeedLead feedLead, Map map) {
        ComponentContent.CacheKeyPair findContentType = ContentUtilsKt.findContentType(feedLead);
        for (Object next : map.entrySet()) {
            Map.Entry entry = (Map.Entry) next;
            if (ObjectEquality.areEqual(findContentType, ((ContentAction2) entry.getKey()).getContentReference())) {
                return ContentUtilsKt.withEntry(feedLead, ((ContentAction2) entry.getKey()).getHandler(), (ValueState.AsyncValue) entry.getValue());
            }
        }
        return feedLead;
    }

    /**
     * Replaces only the permission dialog state. A state that is not Loaded
     * is returned as it is.
     */
    public final EntityLayoutViewState withState(EntityLayoutViewState state, PermissionDialogState targetState) {
        // Used for the three permission events, which pass requested, on screen and dismissed.
        if (state.getState() instanceof EntityLayoutViewState.LoadState.Loaded) {
            EntityLayoutViewState.LoadState.Loaded loaded = (EntityLayoutViewState.LoadState.Loaded) state.getState();
            return state.copy(state.getLayoutIdentifier(), loaded.copy(loaded.getType(), loaded.getHeader(), loaded.getSections(), loaded.getSelectedSectionIndex(), loaded.getDownloadDialog(), targetState), state.getToast(), state.getTitle());
        }
        return state;
    }
}
