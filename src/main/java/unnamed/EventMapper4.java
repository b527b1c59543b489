/*
 * Returns the EnabledFlagSource held by a FragmentComponentDependencies, rejecting null input.
 */
package unnamed;

public final class EventMapper4 {

    public EventMapper4() {
    }

    public final EnabledFlagSource extractTrack(FragmentComponentDependencies track) {
        track.getClass();
        return track.getEnabledFlagSource();
    }
}
