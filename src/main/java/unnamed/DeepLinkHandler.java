package unnamed;

public interface DeepLinkHandler {

    /**
     * Handles one ComponentAction and returns its result.
     */
    public abstract ComponentActionResult handle(ComponentAction componentAction);
}
