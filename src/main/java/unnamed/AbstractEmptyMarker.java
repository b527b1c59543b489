/*
 * Abstract class with no members beyond a public no-argument constructor.
 */
package unnamed;

public abstract class AbstractEmptyMarker {
    public AbstractEmptyMarker() {
    }
}
