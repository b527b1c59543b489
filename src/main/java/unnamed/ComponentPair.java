/*
 * Exposes two components, a FirstComponent and a SecondComponent, through separate getters.
 */
package unnamed;

public interface ComponentPair {
    FirstComponent getFirstComponent();

    SecondComponent getSecondComponent();
}
