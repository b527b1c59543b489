/*
 * A copyable state that also exposes the source element it came from.
 */
package unnamed;

public interface SourcedItem extends CopyableState {

    SourceElement getSource();
}
