/*
 * Interface that exposes a primary EventBuilder and a SecondaryBuilder through two getters.
 */
package unnamed;

public interface SourcePair2 {
    EventBuilder getPrimary();

    SecondaryBuilder getSecondary();
}
