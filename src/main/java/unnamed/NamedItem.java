/*
 * Interface for a named item; DEFAULT is one shared instance whose name is null.
 */
package unnamed;

public interface NamedItem {
    String getName();

    NamedItem DEFAULT = new NamedItem() {

        public String getName() {
            return null;
        }

    };

}
