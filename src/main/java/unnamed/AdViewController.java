/*
 * Wires an ad view to the collaborators it is constructed with. bindAdView registers callbacks on
 * the view's core, installs touch and click listeners, and starts view tracking through two
 * listeners on the given executor. It also registers a message handler that later binds the
 * active-view tracker. onTouch records down events when a config flag allows, then runs the shared
 * touch handler and clicks the view. loadUrlFuture starts a URL load and exposes its outcome as a
 * future.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class AdViewController {
    public final ImpressionListener impressionListener;
    public final ViewabilityListener viewabilityListener;
    public final AdOverlayHost adOverlayHost;
    public final MulticastListener eventDispatcher;
    public final UrlHandler urlHandler;
    public final Executor executor;
    public final ImpressionTracker4 viewTracker;
    public final ActiveViewTracker activeViewTracker;
    public final TouchHandler touchHandler;
    public final TrackingBridge gestureDetector;
    public final SessionProvider sessionProvider;
    public final OverlayState overlayState;
    public final EventQueue2 nativeAdCallback;
    public final PingReporter adMetadata;
    public final AdStateHolder adStateHolder;
    public final LifecycleListenerSet lifecycleListeners;
    public final ClickRecorder clickRecorder;
    public final GestureRecorder gestureRecorder;

    public AdViewController(
            ImpressionListener impressionListener,
            ViewabilityListener viewabilityListener,
            AdOverlayHost adOverlayHost,
            MulticastListener eventDispatcher,
            UrlHandler urlHandler,
            Executor executor,
            ImpressionTracker4 viewTracker,
            ActiveViewTracker activeViewTracker,
            TouchHandler touchHandler,
            TrackingBridge gestureDetector,
            SessionProvider sessionProvider,
            OverlayState overlayState,
            EventQueue2 nativeAdCallback,
            PingReporter adMetadata,
            AdStateHolder adStateHolder,
            LifecycleListenerSet lifecycleListeners,
            ClickRecorder clickRecorder,
            GestureRecorder gestureRecorder
    ) {
        this.impressionListener = impressionListener;
        this.viewabilityListener = viewabilityListener;
        this.adOverlayHost = adOverlayHost;
        this.eventDispatcher = eventDispatcher;
        this.urlHandler = urlHandler;
        this.executor = executor;
        this.viewTracker = viewTracker;
        this.activeViewTracker = activeViewTracker;
        this.touchHandler = touchHandler;
        this.gestureDetector = gestureDetector;
        this.sessionProvider = sessionProvider;
        this.overlayState = overlayState;
        this.nativeAdCallback = nativeAdCallback;
        this.adMetadata = adMetadata;
        this.adStateHolder = adStateHolder;
        this.lifecycleListeners = lifecycleListeners;
        this.clickRecorder = clickRecorder;
        this.gestureRecorder = gestureRecorder;
    }

    public static ViewabilityListener getViewabilityListener(AdViewController controller) {
        return controller.viewabilityListener;
    }

    public static OverlayState getOverlayController(AdViewController controller) {
        return controller.overlayState;
    }

    /**
     * Registers a callback that feeds a fresh CallbackSink on the core before starting the load,
     * so an outcome produced during loadUrl already has a receiver; the sink itself is returned as
     * the future.
     */
    public static final ListenableFuture loadUrlFuture(ViewHolder2 view, String url, String headers) {
        CallbackSink sink = new CallbackSink();
        AdCore core = view.getAdCore();
        core.setCallback(new ResultCallback(sink));
        view.loadUrl(url, headers, null);

        return sink;
    }

    /**
     * Reads the touch-recording flag from ConfigStore on every call, so a flag change applies to
     * the next touch. Only non-null ACTION_DOWN events are recorded. The touch handler runs on
     * every call, and performClick runs whenever the view is non-null. Always returns false.
     */
    public final boolean onTouch(View view, MotionEvent event) {
        ConfigKey<Boolean> configKey =  ConfigKeys.TOUCH_RECORDING_ENABLED;
        ConfigStore configStore =  ConfigStore.getInstance();
        boolean touchRecordingEnabled = (Boolean) configStore.get(configKey);

        TouchHandler localTouchHandler = this.touchHandler;

        if (touchRecordingEnabled && event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            this.gestureRecorder.recordTouch(event);
        }

        localTouchHandler.handle();

        if (view != null) {
            view.performClick();
        }
        return false;
    }

    /**
     * Runs in a fixed order: core callbacks first, then the view's touch and click listeners, the
     * optional session attach, view tracking, and last the active-view message handler and attach.
     */
    public final void bindAdView(ViewHolder2 view, boolean scrollViewEnabled, AdOptions options) {
        AdCore adCore = view.getAdCore();

        // Each lambda forwards one core callback to a held listener: the no-argument click
        // callback goes to impressionListener.onAdClicked, key/value app events go to
        // urlHandler.onAppEvent, and the close callback goes to viewabilityListener.onVisible.
        AdClickListener onImpression = () -> impressionListener.onAdClicked();
        AppEventListener onAction = (key, value) -> urlHandler.onAppEvent(key, value);
        AdClosedListener onClosed = () -> viewabilityListener.onVisible();

        EventForwarder3 eventForwarder = new EventForwarder3(this);

        TrackingBridge gestureDetector =  this.gestureDetector;
        EventQueue2 analyticsQueue =  this.nativeAdCallback;
        PingReporter voltaConfig =  this.adMetadata;
        AdOverlayHost overlayHost =  this.adOverlayHost;
        AdStateHolder adStateHolder =  this.adStateHolder;

        // Four of the positional slots are passed as null; what each slot means is fixed by
        // AdCore.attachListeners.
        adCore.attachListeners(
                onImpression,
                overlayHost,
                eventDispatcher,
                onAction,
                onClosed,
                scrollViewEnabled,
                options,
                touchHandler,
                eventForwarder,
                gestureDetector,
                analyticsQueue,
                voltaConfig,
                adStateHolder,
                null,
                lifecycleListeners,
                null,
                null,
                null,
                clickRecorder
        );

        // The touch listener is given this controller, and a click runs touchHandler.handle
        // directly.
        view.setOnTouchListener(new AdViewTouchListener(this));
        view.setOnClickListener(v -> touchHandler.handle());

        ConfigKey<Boolean> activeViewEnabledKey = ConfigKeys.ACTIVE_VIEW_TRACKING_ENABLED;
        ConfigStore configStore = ConfigStore.getInstance();

        boolean activeViewTrackingEnabled = (Boolean) configStore.get(activeViewEnabledKey);

        // The session attach happens only when the config flag is on and the provider returns a
        // session; otherwise it is skipped without error.
        if (activeViewTrackingEnabled) {
            SessionHandle sessionHandle = sessionProvider.getSession();
            if (sessionHandle != null) {
                sessionHandle.attachView((View) view);
            }
        }

        // The tracker gets two listeners on the same executor, the view and a ViewWrapper around
        // it, before trackView starts tracking the view.
        viewTracker.addListener(view, executor);
        ViewWrapper wrappedView = new ViewWrapper(view);
        viewTracker.addListener(wrappedView, executor);
        viewTracker.trackView((View) view);

        // The handler ignores its arguments and binds the captured view, so the tracker is bound
        // only once the view receives that message.
        view.registerGmsgHandler("/trackActiveViewUnit", (existingView, params) -> {
                activeViewTracker.bind(view);
        });

        activeViewTracker.attach(view);
    }
}
