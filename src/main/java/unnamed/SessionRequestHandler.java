/*
 * Flushes the request's session, logs its id and returns the shared SESSION_KEY constant whatever
 * the request holds.
 */
package unnamed;

public final class SessionRequestHandler implements KeyManagerFactory {
    @Override
    public final Object createKey(PrimitiveInput sessionRequest) {
        SessionRequest2 sessionRequest2 = (SessionRequest2) sessionRequest;
        SessionKey sessionKey = SessionConstants.SESSION_KEY;
        String id = sessionRequest2.getSession().getId();
        sessionRequest2.getSession().flush();
        SessionLog.log(id);
        return sessionKey;
    }
}
