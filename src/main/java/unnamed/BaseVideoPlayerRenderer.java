/*
 * Renders a video player's controls in Jetpack Compose and turns control taps into player events
 * or component actions. renderControls reads the sink's state, content id and progress, pairs them
 * with the lead's playable item and bookmark flag, and hands a ControlsState to the injected
 * controls factory. Taps go through a handler from createEventHandler, remembered across
 * recompositions, into dispatchEvent. That method either posts an event to the EventSink4 through
 * dispatchTo or emits a ComponentAction carrying a URI to onAction. The non-final hooks let
 * subclasses change how each group of actions is routed.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* compiled from: BaseVideoPlayerRenderer.kt */
public abstract class BaseVideoPlayerRenderer implements Renderer2 {
    /**
     * Builds the control components from the ControlsState, the playable card data and the sink;
     * every renderControls call uses this same factory.
     */
    public final VideoControlsFactory controls;

    public BaseVideoPlayerRenderer(VideoControlsFactory controls) {
        this.controls = controls;
    }

    /**
     * Compose entry point: changed packs three flag bits per parameter in argument order (modifier
     * in bits 1-2, eventSink in 4-5, and so on), and bit 0 forces the body to run.
     */
    public final void renderControls(
        Modifier modifier,
        EventSink4 eventSink,
        FeedLead lead,
        Function1<? super ComponentAction, Unit> onAction,
        Composer composer,
        int changed) {
        int dirty = changed;
        Composer currentComposer = composer.startRestartGroup(-34551174);
        // For each parameter the caller has not settled, record whether it changed (upper bit) or not (lower bit)
        if ((changed & 6) == 0) {
            dirty |= currentComposer.changed(modifier) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= currentComposer.changed(eventSink) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= currentComposer.changed(lead) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= currentComposer.changedInstance(onAction) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= currentComposer.changed(this) ? 16384 : 8192;
        }
        // The body is skipped only when all five slots report unchanged (each lower bit set, so
        // dirty & 9363 equals 9362) and bit 0 is clear; a new eventSink sets 32 instead of 16, the
        // test fails and the body runs.
        if (currentComposer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-34551174, dirty, -1, "com.evtetec.cuento.compose.abcnews.components.video.player.BaseVideoPlayerRenderer.RenderControls (BaseVideoPlayerRenderer.kt:66)");
            }
            PlayerViewState playerState = SnapshotStateKt.collectAsState(eventSink.getState(), null, currentComposer, 0, 1).getValue();
            String id = eventSink.getCurrentContentId();
            // A sink with no current content falls back to an empty id, so ControlsState always
            // receives a non-null string.
            if (id == null) {
                id = "";
            }
            String contentId = id;
            // Resolved from lead on every recomposition that runs the body; neither value is
            // cached.
            AdaptiveCardModel.Element2.CardData cardData = MediaStateUtils.requirePlayableItem(lead);
            boolean isBookmarked = MediaUris.isBookmarked(lead);
            // The remembered handler is rebuilt when eventSink, lead or onAction changed
            boolean eventSinkChanged = (dirty & 112) == 32;
            boolean leadChanged = (dirty & 896) == 256;
            boolean onActionChanged = (dirty & 7168) == 2048;
            Object handler = currentComposer.rememberedValue();
            // Keeping the same handler instance means the controls do not see a new lambda on each
            // recomposition; a change to this alone does not rebuild it.
            if (eventSinkChanged || leadChanged || onActionChanged || handler == Composer.Companion.getEmpty()) {
                handler = createEventHandler(eventSink, lead, onAction);
                currentComposer.updateRememberedValue(handler);
            }
            ControlsState props = new ControlsState(playerState, eventSink.getProgress(), contentId, isBookmarked, (Function1) handler);
            // dirty & 14 forwards the modifier flags as they are, while (dirty << 3) & 896 moves
            // the eventSink flags from bits 4-5 to bits 7-8, the third slot of create, where the
            // sink is the third argument.
            RenderStackComponents.renderStackComponents(modifier, this.controls.create(props, cardData, eventSink, currentComposer, (dirty << 3) & 896), null, currentComposer, dirty & 14, 4);
            // (dirty >> 3) & 14 moves the eventSink flags down into the first slot, since the sink
            // is this call's only parameter.
            ToastMessageKt.ToastMessage(eventSink, currentComposer, (dirty >> 3) & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            currentComposer.skipToGroupEnd();
        }
        // A null scope means nothing read here can restart this group; otherwise the lambda
        // re-enters with the same arguments.
        ScopeUpdateScope scope = currentComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((p1, p2) -> BaseVideoPlayerRenderer.restartRenderControls(this, modifier, eventSink, lead, onAction, changed, p1, p2));
        }
    }

    /**
     * Each call returns a new lambda; renderControls remembers it, so this runs only when
     * eventSink, lead or onAction change.
     */
    public Function1<VideoPlayerAction, Unit> createEventHandler(EventSink4 eventSink, FeedLead lead, Function1<? super ComponentAction, Unit> onAction) {
        return action -> BaseVideoPlayerRenderer.dispatchEvent(this, eventSink, lead, onAction, action);
    }

    /**
     * Player controls become events posted to the sink, Toggle goes through dispatchToggle, and
     * SelectTrack, Next, Previous and OpenUri emit a ComponentAction through onAction instead; any
     * other subtype reaches Unreachable.fail.
     */
    public static Unit dispatchEvent(BaseVideoPlayerRenderer renderer, EventSink4 eventSink, FeedLead lead, Function1 onAction, VideoPlayerAction action) {
        if (action instanceof VideoPlayerAction.Back) {
            renderer.dispatchTo(eventSink, (v1) -> BaseVideoPlayerRenderer.dispatchBack(v1));
        } else if (action instanceof VideoPlayerAction.Forward) {
            renderer.dispatchTo(eventSink, (v1) -> BaseVideoPlayerRenderer.dispatchForward(v1));
        } else if (action instanceof VideoPlayerAction.SeekBy) {
            renderer.dispatchTo(eventSink, (v1) -> BaseVideoPlayerRenderer.dispatchSeekBy(action, v1));
        } else if (action instanceof VideoPlayerAction.Volume) {
            renderer.dispatchTo(eventSink, (v1) -> BaseVideoPlayerRenderer.dispatchVolume(action, v1));
        } else if (action instanceof VideoPlayerAction.Rate) {
            renderer.dispatchTo(eventSink, (v1) -> BaseVideoPlayerRenderer.dispatchRate(action, v1));
        } else if (action instanceof VideoPlayerAction.Replay) {
            renderer.dispatchTo(eventSink, (v1) -> BaseVideoPlayerRenderer.dispatchReplay(v1));
        } else if (action instanceof VideoPlayerAction.SkipForward) {
            renderer.dispatchTo(eventSink, (v1) -> BaseVideoPlayerRenderer.dispatchSkipForward(v1));
        } else if (action instanceof VideoPlayerAction.SkipBack) {
            renderer.dispatchTo(eventSink, (v1) -> BaseVideoPlayerRenderer.dispatchSkipBack(v1));
        } else if (action instanceof VideoPlayerAction.FullScreen) {
            renderer.dispatchTo(eventSink, (v1) -> BaseVideoPlayerRenderer.dispatchFullscreen(v1));
        } else if (action instanceof VideoPlayerAction.Toggle) {
            renderer.dispatchToggle((VideoPlayerAction.Toggle) action, eventSink);
        } else if (action instanceof VideoPlayerAction.SeekTo) {
            renderer.dispatchTo(eventSink, (v1) -> BaseVideoPlayerRenderer.dispatchSeekTo(action, v1));
        } else if (action instanceof VideoPlayerAction.SelectTrack) {
            renderer.emitTrackUri((VideoPlayerAction.SelectTrack) action, lead, onAction);
        } else if (action instanceof VideoPlayerAction.Next) {
            renderer.emitPlaybackUri(true, lead, onAction);
        } else if (action instanceof VideoPlayerAction.Previous) {
            renderer.emitPlaybackUri(false, lead, onAction);
        } else if (action instanceof VideoPlayerAction.OpenUri) {
            renderer.emitUri((VideoPlayerAction.OpenUri) action, lead, onAction);
        } else {
            Unreachable.fail();
            return null;
        }
        return Unit.INSTANCE;
    }

    public static Unit restartRenderControls(BaseVideoPlayerRenderer renderer, Modifier modifier, EventSink4 eventSink, FeedLead lead, Function1 onAction, int changed, Composer composer, int force) {
        // Setting bit 0 of changed forces the restarted call to run its body instead of skipping
        // it.
        renderer.renderControls(modifier, eventSink, lead, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Every sink-bound action passes through here, Toggle by way of dispatchToggle, so an override
     * can intercept all of them in one place.
     */
    public void dispatchTo(EventSink4 eventSink, Function1<? super EventSink4, Unit> event) {
        event.invoke(eventSink);
    }

    public void dispatchToggle(VideoPlayerAction.Toggle action, EventSink4 eventSink) {
        // The action's own data is not read; every toggle posts the same ToggleEvent.
        dispatchTo(eventSink, (v0) -> BaseVideoPlayerRenderer.sendNoOpAction(v0));
    }

    /**
     * The action is not read; the share payload comes from lead, and only the path of its content
     * URL is passed on, so scheme, host and query are dropped, while a missing URL passes null.
     */
    public void emitTrackUri(VideoPlayerAction.SelectTrack action, FeedLead lead, Function1<? super ComponentAction, Unit> onAction) {
        Shareable content = ContentUtilsKt.findPayloadFromState(lead);
        // With nothing to share, the share tap emits nothing.
        if (content != null) {
            ShareData track = content.toShareData();
            onAction.invoke(new ComponentAction(MediaUris.shareUri(lead, track.getTitle(), track.getContentUrl() != null ? Uri.parse(track.getContentUrl()).getPath() : null), lead, null));
        }
    }

    public void emitPlaybackUri(boolean isForward, FeedLead lead, Function1<? super ComponentAction, Unit> onAction) {
        // Next passes true and Previous passes false; both build their URI through
        // MediaUris.bookmarkUri.
        onAction.invoke(new ComponentAction(MediaUris.bookmarkUri(lead, isForward), lead, null));
    }

    public void emitUri(VideoPlayerAction.OpenUri action, FeedLead lead, Function1<? super ComponentAction, Unit> onAction) {
        // The action's URI is forwarded as given, with no parsing or checks.
        onAction.invoke(new ComponentAction(action.getUri(), lead, null));
    }

    /**
     * Event-only actions post singleton events, so repeated taps on one control post the same
     * instance each time.
     */
    public static final Unit dispatchReplay(EventSink4 eventSink) {
        eventSink.postEvent(ReplayEvent.INSTANCE);
        return Unit.INSTANCE;
    }

    public static final Unit dispatchSkipForward(EventSink4 eventSink) {
        eventSink.postEvent(SkipForwardEvent.INSTANCE);
        return Unit.INSTANCE;
    }

    public static final Unit dispatchSkipBack(EventSink4 eventSink) {
        eventSink.postEvent(SkipBackEvent.INSTANCE);
        return Unit.INSTANCE;
    }

    public static final Unit dispatchFullscreen(EventSink4 eventSink) {
        eventSink.postEvent(FullscreenEvent.INSTANCE);
        return Unit.INSTANCE;
    }

    public static Unit sendNoOpAction(EventSink4 eventSink) {
        eventSink.postEvent(ToggleEvent.INSTANCE);
        return Unit.INSTANCE;
    }

    public static final Unit dispatchSeekTo(VideoPlayerAction action, EventSink4 eventSink) {
        // The cast is unchecked: callers must pass a SeekTo, as dispatchEvent does after its
        // instanceof test.
        eventSink.postEvent(new SeekCommand.SeekTo(((VideoPlayerAction.SeekTo) action).getValue()));
        return Unit.INSTANCE;
    }

    public static final Unit dispatchSeekBy(VideoPlayerAction action, EventSink4 eventSink) {
        // SeekBy posts a PlayerAdjustment, like Volume and Rate below, while SeekTo posts a
        // SeekCommand.
        eventSink.postEvent(new PlayerAdjustment.SeekBy(((VideoPlayerAction.SeekBy) action).getValue()));
        return Unit.INSTANCE;
    }

    public static final Unit dispatchVolume(VideoPlayerAction action, EventSink4 eventSink) {
        eventSink.postEvent(new PlayerAdjustment.Volume(((VideoPlayerAction.Volume) action).getValue()));
        return Unit.INSTANCE;
    }

    public static final Unit dispatchRate(VideoPlayerAction action, EventSink4 eventSink) {
        eventSink.postEvent(new PlayerAdjustment.Rate(((VideoPlayerAction.Rate) action).getValue()));
        return Unit.INSTANCE;
    }

    public static final Unit dispatchBack(EventSink4 eventSink) {
        eventSink.postEvent(BackEvent.INSTANCE);
        return Unit.INSTANCE;
    }

    public static final Unit dispatchForward(EventSink4 eventSink) {
        eventSink.postEvent(ForwardEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
