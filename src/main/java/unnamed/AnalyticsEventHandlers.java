/*
 * Turns six analytics event types into calls on an EventSink. Each handler walks the event context
 * as a sequence and takes the first CardItem and/or LifecycleMarker it finds, then builds names
 * and parameter maps from them. Names are lowercased with Locale.ENGLISH, so results do not depend
 * on the device locale. The factory methods wrap each handler in an ActionFactory keyed by its
 * event class, and allHandlers gathers all six for registration. Every handler returns
 * Unit.INSTANCE so it can be used as a Kotlin function value.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class AnalyticsEventHandlers {

    /**
     * The section name prefers the first LifecycleMarker's title and falls back to the first
     * card's resolved name.
     */
    public static Unit trackPageView(PageViewEvent event, EventContext2 ctx, EventSink sink) {
        Sequence cardSequence = SequencesKt.filter(CollectionsKt.asSequence(ctx), SlotCardFilter.INSTANCE);
        CardItem cardItem = (CardItem) SequencesKt.firstOrNull(cardSequence);
        Sequence contentSequence = SequencesKt.filter(CollectionsKt.asSequence(ctx), SlotContentFilter.INSTANCE);
        LifecycleMarker lifecycleMarker = (LifecycleMarker) SequencesKt.firstOrNull(contentSequence);
        String lowerName = null;
        String name;
        if (lifecycleMarker != null) {
            name = TitleSource.titleOf(lifecycleMarker);
        } else {
            name = null;
        }
        String cardName = cardItem != null ? resolveName(cardItem) : null;
        if (name == null) {
            name = cardName;
        }
        String pageName = event.getName();
        Locale locale = Locale.ENGLISH;
        String lowerPageName = pageName.toLowerCase(locale);
        if (name != null) {
            lowerName = name.toLowerCase(locale);
        }
        // Example: page "Home" with no marker and no card gives PageTag("home", ""); a marker
        // titled "World" gives PageTag("home", "world"). A page view is then also reported to
        // ImpressionTracker.
        String section = lowerName == null ? "" : lowerName;
        PageEventTracker.trackPage(sink, ctx, new PageTag(lowerPageName, section));
        ImpressionTracker.trackPage(sink, ctx);
        return Unit.INSTANCE;
    }

    /**
     * Logs an "error" event with a fixed event_detail; the event's own fields are not read.
     */
    public static Unit trackLoadError(LoadErrorEvent event, EventContext2 ctx, EventSink sink) {
        AnalyticsParamsKt.logEvent$default(sink, "error", ctx, MapsKt.mapOf(TuplesKt.to("event_detail", "load content failed")), null, 8, null);
        return Unit.INSTANCE;
    }

    /**
     * Only actions that actionName labels are logged; update and base actions return null and
     * produce nothing.
     */
    public static Unit trackPageContent(PageContentEvent event, EventContext2 ctx, EventSink sink) {
        String actionName = actionName(event.getAction());
        if (actionName != null) {
            Sequence cardSequence = SequencesKt.filter(CollectionsKt.asSequence(ctx), CardItemFilter.INSTANCE);
            CardItem cardItem = (CardItem) SequencesKt.firstOrNull(cardSequence);
            ComponentContent.CacheKeyPair contentReference;
            if (cardItem != null) {
                contentReference = cardItem.getCacheKey();
            } else {
                contentReference = null;
            }
            String str;
            if (contentReference != null) {
                str = AnalyticsHelper.pageName(contentReference);
            } else {
                str = null;
            }
            String empty = "";
            if (str == null) {
                str = "";
            }
            String id;
            // Example: AddFollow with no card in the context sends
            // ContentInteractionEvent("follow", "", "", "follow", "page", ""); with a card, its
            // cache key supplies the id and page name.
            ClickTracker.trackClick(sink, ctx,
                    new ContentInteractionEvent(actionName, (id = contentReference != null ? contentReference.getId() : null) != null ? id : empty, str, actionName, "page", str));
        }
        return Unit.INSTANCE;
    }

    /**
     * event_detail becomes "<label> failed", for example "download failed", or "" for unlabeled
     * actions; content_type comes from the action's content reference.
     */
    public static Unit trackActionError(ActionErrorEvent event, EventContext2 ctx, EventSink sink) {
        AnalyticsParamsKt.logEvent$default(sink, "error", ctx, MapsKt.toMap(failureDetails(event.getAction())), null, 8, null);
        return Unit.INSTANCE;
    }

    public static Unit trackContentImpression(ImpressionEvent event, EventContext2 ctx, EventSink sink) {
        Sequence cardSequence = SequencesKt.filter(CollectionsKt.asSequence(ctx), LeadCardFilter.INSTANCE);
        CardItem cardItem = (CardItem) SequencesKt.firstOrNull(cardSequence);
        // When the first card holds an article (Article2) or BlogSummary, only a content view with
        // lead_type "no lead type" is sent, and no impression is sent.
        if (hasLeadType(cardItem)) {
            ContentViewTracker.sendContentView(sink, ctx, MapsKt.mapOf(TuplesKt.to("lead_type", "no lead type")));
        } else {
            Sequence itemSequence = SequencesKt.filter(CollectionsKt.asSequence(ctx), ContentItemFilter.INSTANCE);
            LifecycleMarker targetItem = (LifecycleMarker) SequencesKt.firstOrNull(itemSequence);
            Sequence contentParams = null;
            Sequence pageParams;
            // page_name comes from the marker's lowercased title when a marker exists.
            if (targetItem != null) {
                pageParams = pageNameParam(targetItem);
            } else {
                pageParams = null;
            }
            if (pageParams == null) {
                pageParams = SequencesKt.emptySequence();
            }
            ComponentContent.CacheKeyPair contentReference;
            if (cardItem != null) {
                contentReference = cardItem.getCacheKey();
            } else {
                contentReference = null;
            }
            if (targetItem != null) {
                contentParams = contentTypeParam(targetItem);
            }
            Sequence metadata;
            // When the card has a cache key, its metadata replaces the marker's content_type
            // parameter entirely.
            if (contentReference != null && (metadata = pageMetadata(contentReference)) != null) {
                contentParams = metadata;
            } else if (contentParams == null) {
                contentParams = SequencesKt.emptySequence();
            }
            // toMap keeps the last value for a duplicate key, and pageParams comes first, so a
            // card's page_name overrides the marker's page_name.
            Map params = MapsKt.toMap(SequencesKt.plus(pageParams, contentParams));
            CardLayoutType cardLayoutType = focusTypeOf(targetItem);
            String title;
            // Without a marker, the title reported is "na".
            if (targetItem == null || (title = lowerTitle(targetItem)) == null) {
                title = "na";
            }
            ImpressionTracker.trackPage(sink, ctx, params, cardLayoutType, title);
        }
        return Unit.INSTANCE;
    }

    public static Unit trackSettingsOpened(SettingsEvent event, EventContext2 ctx, EventSink sink) {
        NavigationEvents.trackNavInteraction(sink, ctx, "settings");
        return Unit.INSTANCE;
    }

    /**
     * page_name and content_type both hold the same name derived from the cache key, next to its
     * id.
     */
    public static final Sequence pageMetadata(ComponentContent.CacheKeyPair cacheKey) {
        Pair[] pairs = new Pair[3];
        String typeName = AnalyticsHelper.pageName(cacheKey);
        pairs[0] = TuplesKt.to("page_name", typeName);
        pairs[1] = TuplesKt.to("content_id", cacheKey.getId());
        pairs[2] = TuplesKt.to("content_type", typeName);
        return SequencesKt.sequenceOf(pairs);
    }

    public static final Sequence failureDetails(ContentAction2 contentAction) {
        String actionName = actionName(contentAction);
        String str;
        if (actionName != null) {
            str = actionName.concat(" failed");
        } else {
            str = null;
        }
        return SequencesKt.sequenceOf(new Pair[]{TuplesKt.to("event_detail", str == null ? "" : str), TuplesKt.to("content_type", AnalyticsHelper.pageName(contentAction.getContentReference()))});
    }

    public static final Sequence contentTypeParam(LifecycleMarker lifecycleMarker) {
        return SequencesKt.sequenceOf(TuplesKt.to("content_type", lowerTitle(lifecycleMarker)));
    }

    public static final Sequence pageNameParam(LifecycleMarker lifecycleMarker) {
        return SequencesKt.sequenceOf(TuplesKt.to("page_name", lowerTitle(lifecycleMarker)));
    }

    /**
     * A null marker fails both instanceof checks and yields CARD.
     */
    public static final CardLayoutType focusTypeOf(LifecycleMarker lifecycleMarker) {
        if (lifecycleMarker instanceof TextFilterState) {
            return CardLayoutType.IN_FOCUS;
        }
        // The title check is case-insensitive because lowerTitle lowercases it first.
        if ((lifecycleMarker instanceof VertsItem) && Intrinsics.areEqual(lowerTitle(lifecycleMarker), "verts")) {
            return CardLayoutType.IN_FOCUS;
        }
        return CardLayoutType.CARD;
    }

    /**
     * Each factory pairs an event class with EventSink and a lambda that casts its arguments back
     * to the handler's parameter types.
     */
    public static final ActionFactory contentHandler() {
        return new ActionFactory(PageContentEvent.class, EventSink.class, (event, ctx, sink) -> trackPageContent((PageContentEvent) event, (EventContext2) ctx, (EventSink) sink));
    }

    public static final ActionFactory loadErrorHandler() {
        return new ActionFactory(LoadErrorEvent.class, EventSink.class, (event, ctx, sink) -> trackLoadError((LoadErrorEvent) event, (EventContext2) ctx, (EventSink) sink));
    }

    public static final ActionFactory impressionHandler() {
        return new ActionFactory(ImpressionEvent.class, EventSink.class, (event, ctx, sink) -> trackContentImpression((ImpressionEvent) event, (EventContext2) ctx, (EventSink) sink));
    }

    public static final ActionFactory actionErrorHandler() {
        return new ActionFactory(ActionErrorEvent.class, EventSink.class, (event, ctx, sink) -> trackActionError((ActionErrorEvent) event, (EventContext2) ctx, (EventSink) sink));
    }

    public static final ActionFactory settingsHandler() {
        return new ActionFactory(SettingsEvent.class, EventSink.class, (event, ctx, sink) -> trackSettingsOpened((SettingsEvent) event, (EventContext2) ctx, (EventSink) sink));
    }

    public static final ActionFactory pageViewHandler() {
        return new ActionFactory(PageViewEvent.class, EventSink.class, (event, ctx, sink) -> trackPageView((PageViewEvent) event, (EventContext2) ctx, (EventSink) sink));
    }

    /**
     * Set of all six factories, for registering every handler at once.
     */
    public static final Set allHandlers() {
        return SetsKt.setOf(new ActionFactory[]{impressionHandler(), pageViewHandler(), contentHandler(), settingsHandler(), loadErrorHandler(), actionErrorHandler()});
    }

    /**
     * Matches the content class exactly with equals, so subclasses of Article2 or BlogSummary do
     * not count; a null card or cache key gives false.
     */
    public static final boolean hasLeadType(CardItem cardItem) {
        ComponentContent.CacheKeyPair contentReference;
        Class componentClass;
        if (cardItem != null && (contentReference = cardItem.getCacheKey()) != null) {
            componentClass = contentReference.getContentClass();
        } else {
            componentClass = null;
        }
        return Intrinsics.areEqual(componentClass, Article2.class) || Intrinsics.areEqual(componentClass, BlogSummary.class);
    }

    /**
     * Nine user actions map to fixed labels; the listed update and base actions give null.
     */
    public static final String actionName(ContentAction2 contentAction) {
        if (contentAction instanceof ContentAction2.AddBookmark) {
            return "save to library";
        }
        if (contentAction instanceof ContentAction2.RemoveBookmark) {
            return "remove from library";
        }
        if (contentAction instanceof ContentAction2.AddFollow) {
            return "follow";
        }
        if (contentAction instanceof ContentAction2.RemoveFollow) {
            return "unfollow";
        }
        if (contentAction instanceof ContentAction2.MarkProgressCompleted) {
            return "mark as read";
        }
        if (contentAction instanceof ContentAction2.RemoveProgress) {
            return "mark as unread";
        }
        if (contentAction instanceof ContentAction2.Download) {
            return "download";
        }
        if (contentAction instanceof ContentAction2.CancelDownload) {
            return "cancel download";
        }
        if (contentAction instanceof ContentAction2.DeleteDownload) {
            return "remove download";
        }
        // A null action, or any subtype not listed here, reaches Unreachable.noWhenBranchMatched.
        if (!(contentAction instanceof ContentAction2.BaseAction) && !(contentAction instanceof ContentAction2.UpdateProgress) && !(contentAction instanceof ContentAction2.UpdatePlayback) && !(contentAction instanceof ContentAction2.UpdateBookmark)
                && !(contentAction instanceof ContentAction2.UpdateFollow) && !(contentAction instanceof ContentAction2.UpdateDownload) && !(contentAction instanceof ContentAction2.UpdateFollowingCount)
                && !(contentAction instanceof ContentAction2.UpdateInterestBasedRecommendation) && !(contentAction instanceof ContentAction2.UpdatePlayerSchedule)) {
            Unreachable.noWhenBranchMatched();
            return null;
        }
        return null;
    }

    /**
     * A missing title becomes "", so the result is never null.
     */
    public static final String lowerTitle(LifecycleMarker lifecycleMarker) {
        String title = TitleSource.titleOf(lifecycleMarker);
        String str = title == null ? "" : title;
        Locale locale = Locale.ENGLISH;
        String lowerCase = str.toLowerCase(locale);
        return lowerCase;
    }

    /**
     * Prefers the header detail text of a loaded view state when it is a title (Element2.Title2), then the
     * content type name, then null.
     */
    public static final String resolveName(CardItem cardItem) {
        EntityLayoutViewState viewState = cardItem.getLayout();
        EntityLayoutViewState.LoadState state;
        if (viewState != null) {
            state = viewState.getState();
        } else {
            state = null;
        }
        // A missing layout, or one that is not Loaded, skips straight to the cache key.
        if (state instanceof EntityLayoutViewState.LoadState.Loaded) {
            FeedLead header = ((EntityLayoutViewState.LoadState.Loaded) state).getHeader();
            AdaptiveCardModel modelDetail;
            if (header != null) {
                modelDetail = header.detail();
            } else {
                modelDetail = null;
            }
            if (modelDetail instanceof AdaptiveCardModel.Element2.Title2) {
                return ((AdaptiveCardModel.Element2.Title2) modelDetail).getText();
            }
        }
        ComponentContent.CacheKeyPair contentReference = cardItem.getCacheKey();
        if (contentReference != null) {
            return AnalyticsHelper.pageName(contentReference);
        }
        return null;
    }
}
