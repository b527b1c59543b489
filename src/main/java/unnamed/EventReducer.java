package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Turns UI events into new view states, publishes each result to the state sink and sends
 * analytics events on the bus.
 */
public final class EventReducer implements Reducer {
    public final EntityLayoutConfiguration featureFlags;
    public final CardItem.StateListener stateSink;
    public final Courier eventBus;

    public EventReducer(EntityLayoutConfiguration flags, CardItem.StateListener sink, Courier bus) {
        this.featureFlags = flags;
        this.stateSink = sink;
        this.eventBus = bus;
    }

    /**
     * Always 0; the loaded state is not read.
     */
    public static int firstIndex(EntityLayoutViewState.LoadState.Loaded loaded) {
        return 0;
    }

    /**
     * Position of the first section whose id equals the event label, or -1 when none does.
     * applySelection treats -1 as out of range and ignores it.
     */
    public static int indexOfLabel(UiEvent.LabeledEvent labeledEvent, EntityLayoutViewState.LoadState.Loaded loaded) {
        int i = 0;
        for (Object section : loaded.getSections()) {
            if (string.equal(((Section) section).getId(), labeledEvent.label())) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Id of the selected section, or null when the selected index falls outside the section list.
     */
    public static String selectedSectionId(EntityLayoutViewState.LoadState.Loaded loaded) {
        Section section = (Section) CollectionsKt.elementAtOrNull(loaded.getSections(), loaded.getSelectedSectionIndex());
        if (section != null) {
            return section.getId();
        }
        return null;
    }

    /**
     * Returns the requested index as given; applySelection does the range check.
     */
    public static int requestedIndex(UiEvent.SectionSelectedByIndex sectionSelectedByIndex, EntityLayoutViewState.LoadState.Loaded loaded) {
        return sectionSelectedByIndex.getWhichIndex();
    }

    @Override
    public ViewState apply(ViewState state, UiAction event) {
        return reduce((EntityLayoutViewState) state, (UiEvent) event);
    }

    /**
     * True when any action key refers to the same content id as the pair. False for a null pair or
     * an empty map.
     */
    public final boolean containsId(Map map, ComponentContent.CacheKeyPair cacheKeyPair) {
        for (Object key : map.keySet()) {
            ContentAction action = (ContentAction) key;
            if (cacheKeyPair != null && string.equal(action.getContentReference().getId(), cacheKeyPair.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every handled event publishes its result to the sink, including ShareEntity, Navigate and
     * OpenSettingsPage, which leave the state as it is.
     */
    public EntityLayoutViewState reduce(EntityLayoutViewState currentState, UiEvent uiEvent) {
        EntityLayoutViewState withState;
        if (uiEvent instanceof UiEvent.Error) {
            withState = withSelectAll(currentState, (UiEvent.Error) uiEvent);
        } else if (string.equal(uiEvent, UiEvent.Loading.INSTANCE)) {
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
        } else if (string.equal(uiEvent, UiEvent.DismissToast.INSTANCE)) {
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
            Exhaustive.fail();
            return null;
        }
        // The sink gets the new state before any impression event goes out on the bus.
        this.stateSink.accept(withState);
        if (uiEvent instanceof UiEvent.Initialize) {
            this.eventBus.send(new ImpressionEvent(((UiEvent.Initialize) uiEvent).getLead()));
        }
        return withState;
    }

    /**
     * Sets only the download dialog visibility: mask 47 (1+2+4+8+32) replaces that one field. A
     * state that is not Loaded is returned unchanged.
     */
    public final EntityLayoutViewState withAction(EntityLayoutViewState state, EntityLayoutViewState.ViewVisibility action) {
        EntityLayoutViewState.LoadState.Loaded loaded = (EntityLayoutViewState.LoadState.Loaded) CastUtil.castOrNull(state.getState(), ClassRefs.kotlinClass(EntityLayoutViewState.LoadState.Loaded.class));
        if (loaded != null) {
            return EntityLayoutViewState.copy$default(state, null, EntityLayoutViewState.LoadState.Loaded.copy$default(loaded, null, null, null, 0, action, null, 47, null), null, null, 13, null);
        }
        return state;
    }

    /**
     * Replaces the load state with an Error carrying the attempt count. Mask 13 (1+4+8) keeps the
     * other three fields.
     */
    public final EntityLayoutViewState withSelectAll(EntityLayoutViewState state, UiEvent.Error error) {
        return EntityLayoutViewState.copy$default(state, null, new EntityLayoutViewState.LoadState.Error(error.getAttempts()), null, null, 13, null);
    }

    /**
     * Mask 12 (4+8) replaces both the layout id and the load state. The new Loaded starts at
     * section 0, and mask 48 leaves the dialog and permission fields at their defaults.
     */
    public final EntityLayoutViewState withLoad(EntityLayoutViewState state, UiEvent.Initialize initialize) {
        return EntityLayoutViewState.copy$default(state, initialize.getLayoutIdentifier(),
                new EntityLayoutViewState.LoadState.Loaded(initialize.getType(), initialize.getLead(), IterableConversions.toList((Iterable) initialize.getSections()), 0, null, null, 48, null),
                null, null, 12, null);
    }

    /**
     * Mask 13 replaces only the load state.
     */
    public final EntityLayoutViewState withEmpty(EntityLayoutViewState state) {
        return EntityLayoutViewState.copy$default(state, null, EntityLayoutViewState.LoadState.Loading.INSTANCE, null, null, 13, null);
    }

    /**
     * Mask 11 (1+2+8) replaces only the personalization field, here with null.
     */
    public final EntityLayoutViewState withCleared(EntityLayoutViewState state) {
        return EntityLayoutViewState.copy$default(state, null, null, null, null, 11, null);
    }

    /**
     * Returns the first action key whose content id equals the id of the lead's content type, or
     * null when no key matches or the map is empty.
     */
    public final ContentAction findMatchingEntry(FeedLead lead, Map map) {
        for (Object key : map.keySet()) {
            String id = ((ContentAction) key).getContentReference().getId();
            ComponentContent.CacheKeyPair cacheKeyPair = ContentUtilsKt.findContentType(lead);
            if (string.equal(id, cacheKeyPair != null ? cacheKeyPair.getId() : null)) {
                return (ContentAction) key;
            }
        }
        return null;
    }

    /**
     * A download that is no longer loading takes its status from the header's stored download
     * state. Every other case builds the status from the event's life cycle.
     */
    public final EntityLayoutViewState withResult(EntityLayoutViewState state, UiEvent.PersonalizationToast event) {
        EntityLayoutViewState.LoadState loadState = state.getState();
        EntityLayoutViewState.LoadState.Loaded loaded = null;
        if (loadState instanceof EntityLayoutViewState.LoadState.Loaded) {
            loaded = (EntityLayoutViewState.LoadState.Loaded) loadState;
        }
        if (event.getAction() instanceof ContentAction.Download
                && !string.equal(event.getActionLifeCycle(), ActionLifeCycle.Loading.INSTANCE)) {
            FeedLead header;
            ComponentValue.Holder value = null;
            if (loaded != null && (header = loaded.getHeader()) != null) {
                value = ContentUtilsKt.valueFor(header, DownloadStateKey.INSTANCE);
            }
            // The status becomes null when there is no loaded header or the header holds no
            // download state.
            DownloadState downloadState = (DownloadState) ContentUtilsKt.unwrapValue(value);
            return EntityLayoutViewState.copy$default(state, null, null,
                    downloadState != null ? toStatus(downloadState, event.getAction(), state.getPersonalization(), event.getComponentData()) : null,
                    null, 11, null);
        }
        // keep the current header when it stands for the same item as the event's data
        FeedLead lead = null;
        if (loaded != null) {
            FeedLead header = loaded.getHeader();
            if (header != null && string.equal(ContentUtilsKt.identityOf(header), ContentUtilsKt.identityOf(event.getComponentData()))) {
                lead = header;
            }
        }
        if (lead == null) {
            lead = event.getComponentData();
        }
        return EntityLayoutViewState.copy$default(state, null, null, buildStatus(event.getActionLifeCycle(), event.getAction(), lead), null, 11, null);
    }

    /**
     * Only a Loaded state with a header changes: the header takes the update's values and the
     * dialog may close. Mask 45 (1+4+8+32) replaces the header and the dialog field.
     */
    public final EntityLayoutViewState withUpdate(EntityLayoutViewState state, UiEvent.PersonalizationUpdate personalizationUpdate) {
        EntityLayoutViewState.LoadState.Loaded loaded = (EntityLayoutViewState.LoadState.Loaded) CastUtil.castOrNull(state.getState(), ClassRefs.kotlinClass(EntityLayoutViewState.LoadState.Loaded.class));
        if (loaded != null) {
            FeedLead lead = loaded.getHeader();
            if (lead != null) {
                Map actions = personalizationUpdate.getActions();
                // hide the dialog when the update holds a download for the header and for the dialog's item
                return EntityLayoutViewState.copy$default(state, null,
                        EntityLayoutViewState.LoadState.Loaded.copy$default(loaded, null, remapSelection(lead, actions), null, 0,
                                findMatchingEntry(lead, actions) instanceof ContentAction.Download
                                        && loaded.getDownloadDialog() instanceof EntityLayoutViewState.ViewVisibility.Show
                                        && containsId(actions, ContentUtilsKt.findContentType(((EntityLayoutViewState.ViewVisibility.Show) loaded.getDownloadDialog()).getAction()))
                                        ? EntityLayoutViewState.ViewVisibility.Hide.INSTANCE
                                        : loaded.getDownloadDialog(),
                                null, 45, null),
                        null, null, 13, null);
            }
        }
        return state;
    }

    /**
     * Reselecting jumps back to the first section only when the feature flag is on.
     */
    public final EntityLayoutViewState withRetry(EntityLayoutViewState state) {
        if (this.featureFlags.getSelectFirstSectionOnReselect()) {
            return applySelection(state, loaded -> firstIndex((EntityLayoutViewState.LoadState.Loaded) loaded));
        }
        return state;
    }

    /**
     * The selector's index must lie in [0, size). Only then are the selected id and a page view
     * sent, before the new state is returned. Any other index, including -1, leaves state, sink
     * and bus untouched.
     */
    public final EntityLayoutViewState applySelection(EntityLayoutViewState state, Function1 indexSelector) {
        EntityLayoutViewState.LoadState.Loaded cast = (EntityLayoutViewState.LoadState.Loaded) CastUtil.cast(state.getState(), EntityLayoutViewState.LoadState.Loaded.class);
        if (cast != null) {
            int intValue = ((Number) indexSelector.invoke(cast)).intValue();
            if (intValue >= 0 && intValue < cast.getSections().size()) {
                String contributionId = ((Section) cast.getSections().get(intValue)).getContributionId();
                this.stateSink.setSelectedId(contributionId);
                this.eventBus.send(new PageViewEvent(contributionId));
                // mask 55 keeps every field but the selected index
                return EntityLayoutViewState.copy$default(state, null, EntityLayoutViewState.LoadState.Loaded.copy$default(cast, null, null, null, intValue, null, null, 55, null), null, null, 13, null);
            }
        }
        return state;
    }

    /**
     * Selecting the label that is already selected changes nothing and sends no page view.
     */
    public final EntityLayoutViewState withIdSelection(EntityLayoutViewState state, UiEvent.LabeledEvent labeledEvent) {
        if (string.equal(labeledEvent.label(), CastUtil.castOrElse(state.getState(), EntityLayoutViewState.LoadState.Loaded.class, loaded -> selectedSectionId((EntityLayoutViewState.LoadState.Loaded) loaded)))) {
            return state;
        }
        return applySelection(state, loaded -> indexOfLabel(labeledEvent, (EntityLayoutViewState.LoadState.Loaded) loaded));
    }

    /**
     * Re-selecting the current index returns early, so no repeat page view is sent.
     */
    public final EntityLayoutViewState withPageSelection(EntityLayoutViewState state, UiEvent.SectionSelectedByIndex sectionSelectedByIndex) {
        EntityLayoutViewState.LoadState.Loaded loaded = (EntityLayoutViewState.LoadState.Loaded) CastUtil.cast(state.getState(), EntityLayoutViewState.LoadState.Loaded.class);
        if (loaded != null && sectionSelectedByIndex.getWhichIndex() == loaded.getSelectedSectionIndex()) {
            return state;
        }
        return applySelection(state, selected -> requestedIndex(sectionSelectedByIndex, (EntityLayoutViewState.LoadState.Loaded) selected));
    }

    /**
     * Error, paused and success map to their own states. Any other download state keeps the
     * current personalization state.
     */
    public final EntityLayoutViewState.PersonalizationState toStatus(DownloadState downloadState, ContentAction action, EntityLayoutViewState.PersonalizationState personalizationState, FeedLead lead) {
        switch (downloadState) {
            case COMPLETE_ERROR:
                return new EntityLayoutViewState.PersonalizationState.PersonalizationError(action, null, 2, null);
            case INCOMPLETE_PAUSED:
                return new EntityLayoutViewState.PersonalizationState.PersonalizationCancelled(action, null, 2, null);
            case COMPLETE_SUCCESS:
                return new EntityLayoutViewState.PersonalizationState.PersonalizationSuccess(lead, action, null, 4, null);
            default:
                return personalizationState;
        }
    }

    /**
     * A Failure is copied into a new Failure with the same reason. Any life cycle outside these
     * four reaches Exhaustive.fail.
     */
    public final EntityLayoutViewState.PersonalizationState buildStatus(ActionLifeCycle personalizationStatus, ContentAction action, FeedLead lead) {
        if (string.equal(personalizationStatus, ActionLifeCycle.Loading.INSTANCE)) {
            return new EntityLayoutViewState.PersonalizationState.PersonalizationStart(action, null, 2, null);
        }
        if (string.equal(personalizationStatus, ActionLifeCycle.Success.INSTANCE)) {
            return new EntityLayoutViewState.PersonalizationState.PersonalizationSuccess(lead, action, null, 4, null);
        }
        if (string.equal(personalizationStatus, ActionLifeCycle.Idle.INSTANCE)) {
            return new EntityLayoutViewState.PersonalizationState.PersonalizationCancelled(action, null, 2, null);
        }
        if (personalizationStatus instanceof ActionLifeCycle.Failure) {
            return new EntityLayoutViewState.PersonalizationState.PersonalizationError(action, new ActionLifeCycle.Failure(((ActionLifeCycle.Failure) personalizationStatus).getReason()));
        }
        Exhaustive.fail();
        return null;
    }

    /**
     * The first entry whose content reference equals the lead's content type supplies the handler
     * and value written into the lead. With no match, or an empty map, the lead comes back
     * unchanged.
     */
    public final FeedLead remapSelection(FeedLead feedLead, Map map) {
        ComponentContent.CacheKeyPair findContentType = ContentUtilsKt.findContentType(feedLead);
        for (Object next : map.entrySet()) {
            Map.Entry entry = (Map.Entry) next;
            if (string.equal(findContentType, ((ContentAction) entry.getKey()).getContentReference())) {
                return ContentUtilsKt.withEntry(feedLead, ((ContentAction) entry.getKey()).getHandler(), (ComponentValue.Holder) entry.getValue());
            }
        }
        return feedLead;
    }

    /**
     * Mask 31 (1+2+4+8+16) replaces only the permission dialog state. A state that is not Loaded
     * is returned as it is.
     */
    public final EntityLayoutViewState withState(EntityLayoutViewState state, PermissionDialogState targetState) {
        if (state.getState() instanceof EntityLayoutViewState.LoadState.Loaded) {
            return EntityLayoutViewState.copy$default(state, null, EntityLayoutViewState.LoadState.Loaded.copy$default((EntityLayoutViewState.LoadState.Loaded) state.getState(), null, null, null, 0, null, targetState, 31, null), null, null, 13, null);
        }
        return state;
    }
}
