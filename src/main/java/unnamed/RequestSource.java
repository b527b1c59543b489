package unnamed;

/**
 * The module UiActionProvider calls: getUiAction.
 */
public interface RequestSource {
    UiAction2 getUiAction();
}
