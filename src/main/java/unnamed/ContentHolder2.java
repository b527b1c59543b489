/*
 * Interface for objects that expose a ViewHolderBase through getContent.
 */
package unnamed;

public interface ContentHolder2 {

    ViewHolderBase getContent();
}
