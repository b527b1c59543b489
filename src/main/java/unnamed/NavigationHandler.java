/*
 * View model that reports fullscreen entry or exit to its parent after the base error handling.
 */
package unnamed;

public final class NavigationHandler extends BaseFeatureViewModel {
    public static final int ANIMATION_FLAG = BaseFeatureViewModel.MAX_SIZE;

    @Override
    public void onError(PlayerEvent2 optionKey) {
        optionKey.getClass();
        super.onError(optionKey);
        // Only the two fullscreen singletons send a result: enter sends FullscreenState(true) and
        // exit sends false. Other events get only the base handling.
        if (Equality.areEqual(optionKey, EnterFullscreenAction.INSTANCE)) {
            getParent().onResult(new FullscreenState(true));
        } else if (Equality.areEqual(optionKey, ExitFullscreenAction.INSTANCE)) {
            getParent().onResult(new FullscreenState(false));
        }
    }
}
