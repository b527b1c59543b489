package unnamed;

/**
 * Hears a start and a stop; written from NoOpListener, its implementer.
 */
public interface StartStopListener {
    void onStart();

    void onStop();
}
