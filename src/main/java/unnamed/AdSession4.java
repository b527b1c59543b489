/*
 * Abstract ad session with start, finish, view-registration and friendly-obstruction operations.
 * create runs SessionChecks' activation check, then a non-null check with its own message on each
 * argument, and only then builds a DefaultAdSession.
 */
package unnamed;

import android.view.View;

public abstract class AdSession4 {
    public abstract void addFriendlyObstruction(FriendlyObstruction obstruction);

    public abstract void finish();

    public abstract void registerAdView(View view);

    public abstract void start();

    public static AdSession4 create(SessionConfiguration adSessionConfiguration, SessionContext adSessionContext) {
        SessionChecks.checkActivated();
        SessionChecks.checkNotNull(adSessionConfiguration, "AdSessionConfiguration is null");
        SessionChecks.checkNotNull(adSessionContext, "AdSessionContext is null");
        return new DefaultAdSession(adSessionConfiguration, adSessionContext);
    }
}
