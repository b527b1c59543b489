package unnamed;

import android.view.View;

/**
 * An ad session, created from a session configuration and a session context.
 */
public abstract class AdSession2 {
    /**
     * @return version
     */
    public abstract String getVersion();

    /**
     * Create a new AdSession.
     *
     * @param config - The configuration for the session
     * @param context - The context for the session
     * @return a new AdSession
     */
    public static AdSession2 createSession(SessionConfig config, SessionContext context) {

        // Activation is checked before the arguments, so an inactive state fails even when config
        // and context are valid.
        OmValidation.checkActivated();
        OmValidation.checkNotNull(config, "AdSessionConfiguration is null");
        OmValidation.checkNotNull(context, "AdSessionContext is null");

        // Each call returns a new AdSession3. Nothing is cached or shared between sessions.
        return new AdSession3(config, context);
    }

    /**
     * Register an adView (video player container).
     *
     * @param adView adView
     */
    public abstract void registerAdView(View adView);

    /**
     * Start the AdSession.
     */
    public abstract void start();

    /**
     * Finish the AdSession.
     */
    public abstract void finish();

}
