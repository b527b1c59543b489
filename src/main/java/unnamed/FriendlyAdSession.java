/*
 * Tracks one ad session through start, view registration and finish. It uses a bridge chosen from
 * the creative type: a web-view bridge or a native bridge. The constructor prepares the bridge,
 * registers the session with ActiveSessionRegistry and applies the creative configuration. start()
 * then activates the session and pushes volume, time and publisher info. finish() clears the view
 * and obstructions, ends, unregisters and destroys the bridge, then drops the reference. The
 * started and finished flags make start and finish each run at most once.
 */
package unnamed;

import android.view.View;

import java.util.Collection;
import java.util.List;

public final class FriendlyAdSession extends AdSessionBase {
    public boolean finished;
    /**
     * Replaced with a new holder by setAdView rather than changed in place. Another session may
     * clear it when it claims the same view.
     */
    public ViewRef viewRef;
    public final ObstructionList obstructions;
    public final SessionContext publisherInfo;
    public SessionBridge session;
    public final String sessionId;
    public boolean started;
    public final SessionConfiguration creativeConfig;

    public FriendlyAdSession(SessionConfiguration creativeConfig, SessionContext sessionContext, String str) {
        this.obstructions = new ObstructionList();
        this.started = false;
        this.finished = false;
        this.creativeConfig = creativeConfig;
        this.publisherInfo = sessionContext;
        this.sessionId = str;
        // Sets up viewRef before anything calls getAdView.
        setAdView(null);
        // HTML and JavaScript creatives share the web-view bridge; every other type uses the
        // native bridge with the verification scripts.
        if (sessionContext.getCreativeType() == CreativeType.HTML || sessionContext.getCreativeType() == CreativeType.JAVASCRIPT) {
            session = new HtmlSessionBridge(str, sessionContext.getWebView());
        } else {
            session = new NativeSessionBridge(str, sessionContext.getVerificationScripts(), null);
        }

        session.prepare();
        ActiveSessionRegistry.getInstance().register(this);
        session.configure(creativeConfig);
    }

    @Override // unnamed.AdSessionBase
    public final void addFriendlyObstruction(View view, ObstructionType purpose, String str) {
        if (finished) {
            return;
        }
        // The str argument is not stored; each obstruction is recorded with the fixed text "Ad
        // overlay".
        obstructions.add(view, purpose, "Ad overlay");
    }

    @Override // unnamed.AdSessionBase
    public final void finish() {
        if (finished) {
            return;
        }
        // The view and the obstructions are released before the bridge is ended and destroyed.
        viewRef.clear();
        if (!finished) {
            obstructions.clear();
        }
        finished = true;
        session.end();
        ActiveSessionRegistry.getInstance().unregister(this);
        session.destroy();
        session = null;
    }

    @Override // unnamed.AdSessionBase
    public final void registerAdView(View view) {
        // Registering the same view again does nothing, so the bridge hears only about real
        // changes.
        if (finished || getAdView() == view) {
            return;
        }
        setAdView(view);
        session.onViewChanged();
        Collection<FriendlyAdSession> c = ActiveSessionRegistry.getInstance().getSessions();
        if (c != null && !c.isEmpty()) {
            for (FriendlyAdSession omidAdSession : c) {
                // A view stays with at most one session: any other session in the registry that
                // holds the same view has its reference cleared.
                if (omidAdSession != this && omidAdSession.getAdView() == view) {
                    omidAdSession.viewRef.clear();
                }
            }
        }
    }

    @Override // unnamed.AdSessionBase
    public final void start() {
        if (started) {
            return;
        }
        started = true;
        ActiveSessionRegistry.getInstance().activate(this);
        // Volume and time reach the bridge before startSession, so the session starts with current
        // values.
        float volume = VolumeTracker.getInstance().getVolume();
        SessionBridge bridge = session;
        bridge.setVolume(volume);
        session.setTime(SessionClock.getInstance().currentTime());
        session.startSession(this, publisherInfo);
    }

    public final View getAdView() {
        return (View) viewRef.get();
    }

    public final SessionBridge getSession() {
        return session;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final List getObstructions() {
        return obstructions.getAll();
    }

    public final boolean isActive() {
        // True only between start() and finish().
        return started && !finished;
    }

    public final void setAdView(View view) {
        viewRef = new ViewRef(view);
    }
}
