/*
 * Adapts the generic CardModel hooks of the player binder to regular cards. Every override casts
 * the card to CardModel.CardContent.RegularCard and delegates to an overridable method whose
 * default reads a card field or returns a constant, so subclasses change behaviour by overriding
 * those methods. The constructor forwards its arguments to the superclass, keeps the sink as
 * mapper and wraps it in a TextFormatter.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.functions.Function1;

public abstract class VideoStackedBinderBase extends VideoComposePlayerComponentBinder {

    /**
     * The same function passed as sink to the superclass.
     */
    public final Function1 mapper;

    /**
     * Built from the sink with null as first and last arguments and 1 in between.
     */
    public final TextFormatter vastTracker;

    /**
     * 6144 is 2^11 + 2^12, the default-mask bits for parameter positions 11 and 12 counting from
     * zero.
     */
    public VideoStackedBinderBase(PlaybackFactory playbackFactory, PlaybackSession2 playbackSession2, BindingContext bindingContext, Function1 sink, PlaybackStatus logger, PlaybackTarget coroutinePool, PlaybackOptions debugTool, ObservableState autoPlayHandler, PlaybackEventLog bus, BehaviorSubject visibleCount, PlayerController dispatcher) {
        // mask 6144 leaves the two trailing nulls to their defaults
        super(playbackFactory, playbackSession2, bindingContext, sink, logger, coroutinePool, debugTool, autoPlayHandler, bus, visibleCount, dispatcher, null, null, 6144, null);
        this.mapper = sink;
        this.vastTracker = new TextFormatter(null, sink, 1, null);
    }

    /**
     * Each override below casts to RegularCard, so a different CardModel subtype throws
     * ClassCastException.
     */
    @Override
    public boolean isAutoplayEnabled(CardModel card) {
        return isAutoplayEnabledForCard((CardModel.CardContent.RegularCard) card);
    }

    @Override
    public String contentId(CardModel card) {
        return getContentId((CardModel.CardContent.RegularCard) card);
    }

    @Override
    public boolean isFullWidth(CardModel card) {
        return isFullWidthContent((CardModel.CardContent.RegularCard) card);
    }

    @Override
    public boolean shouldPreload(CardModel card) {
        return shouldPreloadContent((CardModel.CardContent.RegularCard) card);
    }

    @Override
    public boolean forceShowPlayer(CardModel card) {
        return forceShowPlayerForContent((CardModel.CardContent.RegularCard) card);
    }

    /**
     * Default autoplay hook: true exactly when the card's title is visible.
     */
    public boolean isAutoplayEnabledForCard(CardModel.CardContent.RegularCard regularCard) {
        return regularCard.isTitleVisible();
    }

    @Override
    public boolean isInlineMode(CardModel card) {
        return isInlineModeForContent((CardModel.CardContent.RegularCard) card);
    }

    /**
     * Default is never full width.
     */
    public boolean isFullWidthContent(CardModel.CardContent.RegularCard regularCard) {
        return false;
    }

    /**
     * Default is never preload.
     */
    public boolean shouldPreloadContent(CardModel.CardContent.RegularCard regularCard) {
        return false;
    }

    /**
     * Default always forces the player to show.
     */
    public boolean forceShowPlayerForContent(CardModel.CardContent.RegularCard regularCard) {
        return true;
    }

    /**
     * Inline mode follows the card's hide-header setting.
     */
    public boolean isInlineModeForContent(CardModel.CardContent.RegularCard regularCard) {
        return regularCard.getHideHeader();
    }

    /**
     * Default gives no content id (null).
     */
    public String getContentId(CardModel.CardContent.RegularCard regularCard) {
        return null;
    }

    /**
     * Default gives no player state (null).
     */
    public RangeResult getPlayerState(CardModel.CardContent.RegularCard regularCard) {
        return null;
    }

    @Override
    public RangeResult playerState(CardModel card) {
        return getPlayerState((CardModel.CardContent.RegularCard) card);
    }

    /**
     * Player visibility follows the card's own visibility.
     */
    public boolean isPlayerVisibleForContent(CardModel.CardContent.RegularCard regularCard) {
        return regularCard.isVisible();
    }

    @Override
    public boolean isPlayerVisible(CardModel card) {
        return isPlayerVisibleForContent((CardModel.CardContent.RegularCard) card);
    }

    /**
     * Label is the image's video URL, or null when the card has no image.
     */
    public String getContentLabel(CardModel.CardContent.RegularCard regularCard) {
        Image image = regularCard.getImage();
        if (image != null) {
            return image.getVideoUrl();
        }
        return null;
    }

    @Override
    public String contentLabel(CardModel card) {
        return getContentLabel((CardModel.CardContent.RegularCard) card);
    }

    /**
     * Opens and closes a Compose replace group with a fixed key; the start and end calls must
     * pair, and tracing runs only while a trace is in progress. The ratio is read from the card's
     * aspect-ratio holder inside the group.
     */
    public AspectRatio videoPlayerAspectRatio(CardModel.CardContent.RegularCard regularCard, Composer composer, int i) {
        composer.startReplaceGroup(117357458);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(117357458, i, -1, "com.evtetec.prism.cards.compose.ui.video.VideoComposeRegularStackedComponentBinder.<get-videoPlayerAspectRatio> (VideoComposeRegularStackedComponentBinder.kt:59)");
        }
        AspectRatio value = regularCard.getAspectRatio().getValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return value;
    }

    /**
     * A second autoplay hook, separate from the title-based one above; its default is always
     * false.
     */
    public boolean isAutoPlayEnabledForContent(CardModel.CardContent.RegularCard regularCard) {
        return false;
    }

    @Override
    public AspectRatio aspectRatio(CardModel card, Composer composer, int i) {
        return videoPlayerAspectRatio((CardModel.CardContent.RegularCard) card, composer, i);
    }

    @Override
    public boolean isAutoPlayAllowed(CardModel card) {
        return isAutoPlayEnabledForContent((CardModel.CardContent.RegularCard) card);
    }
}
