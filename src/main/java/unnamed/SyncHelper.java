/*
 * Keeps a shared current-section value in ConfigStore2.instance in step with player and feed
 * events. getRegistrations builds four ActionFactory entries, each binding an event class and the
 * SectionTracker receiver class to a Function3. Each Function3 casts its arguments and calls a
 * static handler here. Handlers set the value through setSectionIfChanged, which notifies
 * onSectionChanged only when the value differs, or clear it, either directly via onSectionCleared
 * or through clearSectionIfCurrent. For lifecycle events the id and title come from
 * resolveIdAndTitle; only that handler holds LOCK.
 */
package unnamed;

import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.sequences.Sequence;

public abstract class SyncHelper {
    /**
     * Monitor returned by getLock; the lifecycle handler holds it while it reads and updates the
     * stored section.
     */
    public static final Object LOCK = new Object();

    public static final Set<ActionFactory> getRegistrations() {
        // The order is lifecycle, video title, section selected, section cleared; each call builds
        // new ActionFactory objects.
        return SetFactory.of(new ActionFactory[]{createLifecycleRegistration(), createVideoTitleRegistration(), createSectionSelectedRegistration(), createSectionClearedRegistration()});
    }

    public static final ActionFactory createSectionClearedRegistration() {
        return new ActionFactory(SectionClearedEvent.class, SectionTracker.class, (Function3)(new Function3() {
            @Override
            public Unit invoke(Object event, Object context, Object receiver) {
                return handleSectionClearedEvent((SectionClearedEvent) event, (EventContext2) context, (SectionTracker) receiver);
            }
        }));
    }

    public static final ActionFactory createSectionSelectedRegistration() {
        return new ActionFactory(SectionSelectedEvent.class, SectionTracker.class, (Function3) (new Function3() {
            @Override
            public Unit invoke(Object event, Object context, Object receiver) {
                return handleSectionSelectedEvent((SectionSelectedEvent) event, (EventContext2) context, (SectionTracker) receiver);
            }
        }));
    }

    public static final ActionFactory createVideoTitleRegistration() {
        return new ActionFactory(PlayerVideoTitleUpdate.class, SectionTracker.class, (Function3)(new Function3() {
            @Override
            public Unit invoke(Object event, Object context, Object receiver) {
                return handleVideoTitleEvent((PlayerVideoTitleUpdate) event, (EventContext2) context, (SectionTracker) receiver);
            }
        }));
    }

    public static final ActionFactory createLifecycleRegistration() {
        return new ActionFactory(LifecycleChangeEvent.class, SectionTracker.class, (Function3)(new Function3() {
            public void handleLifecycleEvent(LifecycleChangeEvent event, EventContext2 context, SectionTracker receiver) {

                synchronized(getLock()) {
                    // STARTED clears the stored section only when it equals the resolved id;
                    // RESUMED stores the resolved id and title; any other state does nothing.
                    // Example: with "home" stored and ("home", null) resolved on STARTED, the
                    // store becomes "" and onSectionCleared fires.
                    switch (event.getState()) {
                        case STARTED -> {
                            clearSection(receiver, (String) getIdAndTitle(context).getFirst());
                        }
                        case RESUMED -> {
                            Pair idAndTitle = SyncHelper.getIdAndTitle(context);
                            // setSection skips a null or blank id, so a context that resolves to
                            // (null, null) leaves the store unchanged.
                            setSection(receiver, (String) idAndTitle.getFirst(), (String) idAndTitle.getSecond());
                        }
                    }
                    Unit done = Unit.INSTANCE;
                }
            }

            @Override
            public Object invoke(Object event, Object context, Object receiver) {
                this.handleLifecycleEvent((LifecycleChangeEvent) event, (EventContext2) context, (SectionTracker) receiver);
                return Unit.INSTANCE;
            }
        }));
    }

    public static final Pair getIdAndTitle(EventContext2 eventContext) {
        return resolveIdAndTitle(eventContext);
    }

    public static Unit handleSectionSelectedEvent(SectionSelectedEvent event, EventContext2 eventContext, SectionTracker receiver) {
        // A null or blank title drops the event entirely, even when its section id differs from
        // the stored one.
        String title = event.getTitle();

        if (!(title == null || StringUtils.isBlank(title))) {
            setSectionIfChanged(receiver, event.getSectionId(), event.getTitle());
        }
        return Unit.INSTANCE;
    }

    public static Unit handleSectionClearedEvent(SectionClearedEvent event, EventContext2 eventContext, SectionTracker receiver) {
        // The listener is told directly, and the stored value in ConfigStore2 is left as it was.
        receiver.onSectionCleared();
        return Unit.INSTANCE;
    }

    public static Unit handleVideoTitleEvent(PlayerVideoTitleUpdate event, EventContext2 eventContext, SectionTracker receiver) {
        // The video id becomes the stored section value; a blank id is ignored, but a null title
        // is passed on.
        setSectionIfChanged(receiver, event.getVideoId(), event.getVideoTitle());
        return Unit.INSTANCE;
    }

    public static final Pair resolveIdAndTitle(EventContext2 event) {
        String section = null;
        String title = null;

        // The event context is iterated twice, once for the first ComponentFeedContext and once
        // for the first CardItem; either may be absent, which leaves the state derived from it
        // null.
        Sequence feedContextSequence = CollectionsKt.asSequence(event);
        Sequence filteredFeedContextSequence = SequencesKt.filter(feedContextSequence, CardTypeFilter.INSTANCE);
        ComponentFeedContext feedContext = (ComponentFeedContext) SequencesKt.firstOrNull(filteredFeedContextSequence);
        
        ComponentFeedState feedState = null;
        if (feedContext != null) {
            feedState = feedContext.getFeedState();
        }

        Sequence cardItemSequence = CollectionsKt.asSequence(event);
        Sequence filteredCardItemSequence = SequencesKt.filter(cardItemSequence, CardFilter.INSTANCE);
        CardItem cardItem = (CardItem) SequencesKt.firstOrNull(filteredCardItemSequence);

        EntityLayoutViewState viewState = null;
        if (cardItem != null) {
            viewState = cardItem.getViewState();
        }

        EntityLayoutViewState.LoadState loadState = null;
        if (viewState != null) {
            loadState = viewState.getState();
        }

        Object phase = null;
        if (feedState != null) {
            phase = feedState.getPhase();
        }

        // Values are resolved only when the feed phase is Current and the card has Loaded;
        // otherwise (null, null) is returned.
        if (phase instanceof ComponentFeedState.Phase.Current &&
                loadState instanceof EntityLayoutViewState.LoadState.Loaded) {
            
            AdaptiveCardModel feedLead = ((EntityLayoutViewState.LoadState.Loaded) loadState).getHeader();
            
            CardDetail header = null;
            if (feedLead != null) {
                header = feedLead.getDetail();
            }

            // ArticleCard and BlogItem headers give an id and title only when their content is
            // VideoContent wrapping an Article2 or a BlogSummary; any other content leaves both
            // null.
            if (header instanceof ArticleCard) {
                ArticleCard articleCard = (ArticleCard) header;
                ComponentContent content = articleCard.getContent();
                
                if (content instanceof ComponentContent.VideoContent) {
                    Identifiable item = ((ComponentContent.VideoContent) content).getItem();
                    Article2 article2 = item instanceof Article2 ? (Article2) item : null;
                    
                    String idSection = article2 != null ? article2.getId() : null;
                    section = idSection;
                    
                    String titleSection = article2 != null ? article2.getDisplayTitle() : null;
                    title = titleSection;
                }
            } else if (!(header instanceof BlogItem)) {
                // TextValue headers supply their key and title directly.
                if (header instanceof TextValue) {
                    TextValue textValue = (TextValue) header;

                    String idSection = textValue.getKey();
                    section = idSection;

                    String titleSection = textValue.getTitle();
                    title = titleSection;
                } else {
                    // Any other header, including a null one, falls back to the layout's route id
                    // mapped through mapTabName, with no title; viewState is non-null here because
                    // a Loaded state was read from it.
                    NavKey layoutIdentifier = viewState.getLayoutIdentifier();
                    NavKey.IdNavKey idNavKey = layoutIdentifier instanceof NavKey.IdNavKey ? (NavKey.IdNavKey) layoutIdentifier : null;

                    section = idNavKey != null ? mapTabName(idNavKey.getRouteId()) : null;
                }
            } else {
                BlogItem blogItem = (BlogItem) header;

                ComponentContent blogContent = blogItem.getContent();
                
                if (blogContent instanceof ComponentContent.VideoContent) {
                    Identifiable identifiable = ((ComponentContent.VideoContent) blogContent).getItem();
                    BlogSummary blogSummary = identifiable instanceof BlogSummary ? (BlogSummary) identifiable : null;

                    String summaryId = blogSummary != null ? blogSummary.getId() : null;
                    section = summaryId;

                    String summaryTitle = blogSummary != null ? blogSummary.getDisplayTitle() : null;
                    title = summaryTitle;
                }
            }
        }

        return PairFactory.of(section, title);
    }

    /**
     * Tests the route id for each tab keyword in a fixed order, and the first match wins; for
     * example, "watch/home" yields "home" because home is tested first. Returns null when no
     * keyword occurs.
     */
    public static final String mapTabName(String routeID) {
        if (StringUtils.contains(routeID, "home", false, 2, (Object)null)) {
            return "home";
        } else if (StringUtils.contains(routeID, "watch", false, 2, (Object)null)) {
            return "watch";
        } else if (StringUtils.contains(routeID, "listen", false, 2, (Object)null)) {
            return "listen";
        }
        return StringUtils.contains(routeID, "my-news", false, 2, (Object)null) ? "my-news" : null;
    }

    public static final void clearSection(SectionListener receiver, String tabName) {
        clearSectionIfCurrent(receiver, tabName);
    }

    public static final void clearSectionIfCurrent(SectionListener listener, String tabName) {
        ConfigStore2 configStore = ConfigStore2.instance;
        
        // Clearing writes an empty string, and the listener hears about it only when the stored
        // value equalled tabName.
        if (ObjectEquality.areEqual(configStore.getCurrentValue(), tabName)) {
            configStore.setCurrentValue("");
            listener.onSectionCleared();
        }
    }

    public static final void setSection(SectionListener receiver, String tabName, String title) {
        setSectionIfChanged(receiver, tabName, title);
    }

    public static final void setSectionIfChanged(SectionListener listener, String tabName, String title) {
        // Example: with "home" stored, tabName "home" changes nothing, while "watch" is stored and
        // reported along with its title; a null or blank tabName is ignored.
        if (!(tabName == null || StringUtils.isBlank(tabName))) {
            ConfigStore2 configStore = ConfigStore2.instance;

            if (!ObjectEquality.areEqual(tabName, configStore.getCurrentValue())) {
                configStore.setCurrentValue(tabName);
                listener.onSectionChanged(tabName, title);
            }
        }
    }

    public static final Object getLock() {
        return LOCK;
    }
}
