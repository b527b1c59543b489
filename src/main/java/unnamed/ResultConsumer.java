/*
 * Pushes the player's current shuffle mode to an EventListener3 passed as the consumed object; any
 * other type fails the cast.
 */
package unnamed;

public final class ResultConsumer implements ValueConsumer {
    @Override
    public final void accept(Object obj) {
        EventListener3 listener = (EventListener3) obj;
        int i = BuildConstants.FLAGS;
        listener.onShuffleModeChanged(this.viewModel.getShuffleMode());
    }

    public ResultConsumer(PlayerImpl viewModel) {
        this.viewModel = viewModel;
    }

    public final PlayerImpl viewModel;
}
