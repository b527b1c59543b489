/*
 * Interface that maps a ComponentAction to a ComponentAction2 through resolve.
 */
package unnamed;

public interface DeepLinkHandler {

    public abstract ComponentAction2 resolve(ComponentAction componentAction);
}
