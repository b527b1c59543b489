package unnamed;

/**
 * Empty implementation of {@link Marker7}.
 */

public final class NoOpCallback implements Marker7 {
}
