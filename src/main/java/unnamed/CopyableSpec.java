/*
 * Cloneable message source whose copy method returns a MessageSnapshot.
 */
package unnamed;

public interface CopyableSpec extends Cloneable, MessageSource {
    MessageSnapshot copy();
}
