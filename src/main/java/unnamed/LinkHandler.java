package unnamed;

/**
 * Handles the deep link the app was opened with; DeepLinkModule provides it to the bootstrap task.
 */
public interface LinkHandler {
}
