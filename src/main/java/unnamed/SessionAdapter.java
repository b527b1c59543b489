/*
 * Builds the base core module around the default SessionMessage instance.
 */
package unnamed;

public final class SessionAdapter extends AbstractCoreModule implements CoreModuleContract {
    public SessionAdapter(SessionAdapterToken token) {
        super(SessionMessage.defaultInstance());
    }
}
