/*
 * Empty abstract base class with only a no-argument constructor.
 */
package unnamed;

public abstract class FeatureBase {

    public FeatureBase() {
    }
}
