package unnamed;

public interface StateProvider {
    PendingTask getState();
}
