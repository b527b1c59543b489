/*
 * Consumer that passes the held PlayerState's current repeat state to each EventListener3 it
 * receives, through onRepeatStateChanged.
 */
package unnamed;

public final class ModelSetter implements ValueConsumer2 {
    public final PlayerState target;

    public ModelSetter(PlayerState state) {
        this.target = state;
    }

    @Override
    public final void accept(Object object) {
        EventListener3 eventListener3 = (EventListener3)object;
        int n = BuildConstants.LEVEL;
        eventListener3.onRepeatStateChanged(this.target.repeatState);
    }
}
