/*
 * Runs one ad-measurement session bound to an Android view, handing work to a SessionAgent that
 * the constructor picks by creative format. The constructor prepares the agent, adds the session
 * to the shared SessionRegistry, then binds the context. start and finish each take effect once.
 * finish clears the view, tears down and destroys the agent, and removes the session from the
 * registry. registerAdView keeps a view attached to at most one registered session.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

public class AdSession3 extends AdSession2 {
    /**
     * Matches one or more ASCII letters, digits or spaces across the whole string; an empty string
     * does not match.
     */
    public static final Pattern ID_PATTERN = Pattern.compile("^[a-zA-Z0-9 ]+$");
    public SessionAgent agent;

    public ViewRef adViewRef;

    public final List friendlyObstructions = new ArrayList<>();
    public final AdSessionConfig config;
    public final AdSessionContext context;
    public boolean started = false;
    public boolean finished = false;
    public final String sessionId = UUID.randomUUID().toString();

    public AdSession3(AdSessionContext context, AdSessionConfig config) {
        this.context = context;
        this.config = config;
        // Called before the agent exists so that adViewRef is never null, because getAdView and
        // finish dereference it without a check.
        setAdView(null);
        // HTML and JAVASCRIPT formats get a ScriptEnabledWebView over the web content; every other
        // format gets a NativeSessionAgent built from the sources and options.
        this.agent = (config.getFormat() == CreativeFormat.HTML || config.getFormat() == CreativeFormat.JAVASCRIPT) ? new ScriptEnabledWebView(config.getWebContent()) : new NativeSessionAgent(config.getSources(), config.getOptions());
        this.agent.prepare();
        SessionRegistry.getInstance().add(this);
        this.agent.bindContext(context);
    }

    @Override
    public String getVersion() {
        return this.sessionId;
    }

    @Override
    public void registerAdView(View adView) {
        // After finish the agent is null, so this guard keeps getAgent().onAdViewChanged() from
        // being reached.
        if (this.finished) {
            return;
        }
        OmValidation.checkNotNull(adView, "AdView is null");
        // Registering the same view again does nothing: the agent is not notified and other
        // sessions are not touched.
        if (getAdView() == adView) {
            return;
        }
        setAdView(adView);
        getAgent().onAdViewChanged();
        clearDuplicateViews(adView);
    }

    public List getFriendlyObstructions() {
        return this.friendlyObstructions;
    }

    @Override
    public void start() {
        if (this.started) {
            return;
        }
        this.started = true;
        SessionRegistry.getInstance().markActive(this);
        float d = LevelTracker.getInstance().getLevel();
        this.agent.updateLevel(d);
        this.agent.updateState(StateTracker.getInstance().currentState());
        this.agent.begin(this, this.config);
    }

    @Override
    public void finish() {
        if (this.finished) {
            return;
        }
        // Cleanup runs before finished is set because clearFriendlyObstructions returns early once
        // finished is true.
        this.adViewRef.clear();
        clearFriendlyObstructions();
        this.finished = true;
        getAgent().tearDown();
        SessionRegistry.getInstance().remove(this);
        getAgent().destroy();
        this.agent = null;
    }

    public SessionAgent getAgent() {
        return this.agent;
    }

    public boolean isSupported() {
        return false;
    }

    public void checkObstructions(List list) {
        if (!isSupported()) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (ViewRef viewRef : (List<ViewRef>) list) {
            View view = (View) viewRef.get();
            if (view != null) {
                arrayList.add(view);
            }
        }
        throw null;
    }

    public boolean isActive() {
        // True only between start and finish; a session finished without ever being started
        // reports false.
        return this.started && !this.finished;
    }

    public View getAdView() {
        return (View) this.adViewRef.get();
    }

    public final void setAdView(View view) {
        this.adViewRef = new ViewRef(view);
    }

    public void clearFriendlyObstructions() {
        if (this.finished) {
            return;
        }
        this.friendlyObstructions.clear();
    }

    public final void clearDuplicateViews(View adView) {
        Collection sessions = SessionRegistry.getInstance().getAll();
        if (sessions != null && !sessions.isEmpty()) {
            for (AdSession3 adSession : (Collection<AdSession3>) sessions) {
                // Views are compared by reference; another session holding the same view has its
                // ViewRef cleared, which leaves this session as the only holder.
                if (adSession != this && adSession.getAdView() == adView) {
                    adSession.adViewRef.clear();
                }
            }
        }
    }
}
