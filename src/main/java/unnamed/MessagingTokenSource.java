/*
 * Holds the messaging instance given at construction for use as a registry listener.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingTokenSource implements ListenerRegistry3.Listener {
    public final FirebaseMessaging firebaseMessaging;

    public MessagingTokenSource(final FirebaseMessaging firebaseMessaging) {
        super();
        this.firebaseMessaging = firebaseMessaging;
    }
}
